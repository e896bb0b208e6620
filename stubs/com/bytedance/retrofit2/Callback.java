// Stand-in for the closed TTNet retrofit library: the result of an enqueued Call, delivered on a worker thread.
package com.bytedance.retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, SsResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
