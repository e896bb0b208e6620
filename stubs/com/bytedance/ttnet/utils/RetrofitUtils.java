// Stand-in for the closed TTNet library: creates Retrofit instances and services, and keeps the global
// interceptors that run on every call (after a Retrofit's own interceptors).
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.intercept.Interceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RetrofitUtils {
    private static final CopyOnWriteArrayList<Interceptor> GLOBAL_INTERCEPTORS = new CopyOnWriteArrayList<>();
    private static final Map<String, Retrofit> SS_RETROFITS = new ConcurrentHashMap<>();

    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) GLOBAL_INTERCEPTORS.add(interceptor);
    }

    public static void removeInterceptor(Interceptor interceptor) { GLOBAL_INTERCEPTORS.remove(interceptor); }

    public static List<Interceptor> getGlobalInterceptors() { return GLOBAL_INTERCEPTORS; }

    public static Retrofit createSsRetrofit(String baseUrl, List<Interceptor> interceptors, Converter.Factory converterFactory,
                                            CallAdapter.Factory callAdapterFactory) {
        List<Converter.Factory> converters = converterFactory == null ? new ArrayList<Converter.Factory>()
                : new ArrayList<>(Collections.singletonList(converterFactory));
        return new Retrofit(baseUrl, interceptors, converters, callAdapterFactory);
    }

    public static Retrofit createSsRetrofit(String baseUrl, List<Interceptor> interceptors, Converter.Factory converterFactory) {
        return createSsRetrofit(baseUrl, interceptors, converterFactory, null);
    }

    /** A Retrofit per base URL with no own interceptors and the default converters. */
    public static Retrofit getSsRetrofit(String baseUrl) {
        Retrofit r = SS_RETROFITS.get(baseUrl);
        if (r == null) {
            r = createSsRetrofit(baseUrl, null, null, null);
            Retrofit prev = SS_RETROFITS.putIfAbsent(baseUrl, r);
            if (prev != null) r = prev;
        }
        return r;
    }

    public static <S> S createService(Retrofit retrofit, Class<S> service) {
        return retrofit == null || service == null ? null : retrofit.create(service);
    }

    /** Null for an empty base URL. */
    public static <S> S createSsService(String baseUrl, Class<S> service) {
        if (baseUrl == null || baseUrl.isEmpty()) return null;
        return createService(getSsRetrofit(baseUrl), service);
    }
}
