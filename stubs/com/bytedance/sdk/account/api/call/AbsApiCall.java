// Stand-in for the closed passport account SDK: the callback of a passport request, called on the main thread.
package com.bytedance.sdk.account.api.call;

public abstract class AbsApiCall<T> {
    private volatile boolean canceled;

    public abstract void onResponse(T response);

    public void cancel() { canceled = true; }

    public boolean isCanceled() { return canceled; }
}
