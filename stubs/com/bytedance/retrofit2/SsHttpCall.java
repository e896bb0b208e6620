// Stand-in for the closed TTNet retrofit library: the Call behind every API method; runs the interceptor chain,
// hands the request to the HTTP client (com.bytedance.ttnet.HttpClient, OkHttp) and converts the body.
package com.bytedance.retrofit2;

import android.os.SystemClock;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.client.SsCall;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.ttnet.HttpClient;

import java.io.IOException;
import java.util.List;

final class SsHttpCall<T> implements Call<T>, IMetricsCollect, IRequestInfo {
    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private final Request request;
    private volatile boolean canceled;
    private boolean executed;
    private volatile SsCall rawCall;

    SsHttpCall(ServiceMethod serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args;
        try {
            this.request = serviceMethod.toRequest(args);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        RetrofitMetrics metrics = new RetrofitMetrics();
        metrics.appLevelRequestStart = System.currentTimeMillis();
        request.setMetrics(metrics);
    }

    @Override
    public Request request() { return request; }

    @SuppressWarnings("unchecked")
    @Override
    public SsResponse<T> execute() throws Exception {
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
        }
        RetrofitMetrics metrics = request.getMetrics();
        metrics.beforeAllInterceptors = System.currentTimeMillis();
        metrics.executeCallStartTime = uptime();
        try {
            return (SsResponse<T>) new RealChain(serviceMethod.retrofit.interceptors(), 0, request).proceed(request);
        } finally {
            metrics.executeCallEndTime = uptime();
            metrics.requestEnd = System.currentTimeMillis();
        }
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        Retrofit.CALLBACK_EXECUTOR.execute(() -> {
            SsResponse<T> response;
            try {
                response = execute();
            } catch (Throwable t) {
                callback.onFailure(this, t);
                return;
            }
            callback.onResponse(this, response);
        });
    }

    /** The last step of the chain: the network exchange and the body conversion. */
    private SsResponse<?> network(Request finalRequest) throws IOException {
        if (canceled) throw new IOException("request canceled");
        SsCall call = HttpClient.getHttpClient(finalRequest.getUrl()).newSsCall(finalRequest);
        rawCall = call;
        if (canceled) call.cancel();
        Response raw = call.execute();
        // A non-2xx status arrives here only when the request context forces the response to be handled.
        if (!raw.isSuccessful()) return SsResponse.error(raw.getBody(), raw);
        return SsResponse.success(serviceMethod.convertBody(raw.getBody()), raw);
    }

    @Override
    public synchronized boolean isExecuted() { return executed; }

    @Override
    public void cancel() {
        canceled = true;
        SsCall call = rawCall;
        if (call != null) call.cancel();
    }

    @Override
    public boolean isCanceled() { return canceled; }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public Call<T> clone() { return new SsHttpCall<>(serviceMethod, args); }

    @Override
    public void doCollect() {
        SsCall call = rawCall;
        if (call instanceof IMetricsCollect) ((IMetricsCollect) call).doCollect();
    }

    @Override
    public Object getRequestInfo() {
        SsCall call = rawCall;
        return call instanceof IRequestInfo ? ((IRequestInfo) call).getRequestInfo() : null;
    }

    /** SystemClock.uptimeMillis, or a monotonic clock where the Android clock is not available. */
    static long uptime() {
        try {
            return SystemClock.uptimeMillis();
        } catch (Throwable t) {
            return System.nanoTime() / 1_000_000L;
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> E sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }

    private final class RealChain implements Interceptor.Chain {
        private final List<Interceptor> interceptors;
        private final int index;
        private final Request current;

        RealChain(List<Interceptor> interceptors, int index, Request current) {
            this.interceptors = interceptors;
            this.index = index;
            this.current = current;
        }

        @Override
        public Request request() { return current; }

        @Override
        public SsResponse proceed(Request next) throws IOException {
            if (index >= interceptors.size()) return network(next);
            Interceptor interceptor = interceptors.get(index);
            SsResponse<?> response;
            try {
                response = interceptor.intercept(new RealChain(interceptors, index + 1, next));
            } catch (Exception e) {
                throw SsHttpCall.<IOException>sneakyThrow(e);
            }
            if (response == null) throw new NullPointerException("interceptor " + interceptor + " returned null");
            return response;
        }
    }
}
