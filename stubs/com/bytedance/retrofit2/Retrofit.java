// Stand-in for the closed TTNet retrofit library: turns an annotated API interface into a dynamic proxy whose
// methods build a Request, run the interceptors and the network (OkHttp) and convert the body.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Retrofit {
    static final ExecutorService CALLBACK_EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ttnet-call");
        t.setDaemon(true);
        return t;
    });

    private final String baseUrl;
    private final List<Interceptor> interceptors;
    private final List<Converter.Factory> converterFactories;
    private final CallAdapter.Factory callAdapterFactory;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    /**
     * The interceptor list is kept by reference, so interceptors the caller adds to it later apply to
     * later calls. Global interceptors (RetrofitUtils.addInterceptor) run after these.
     */
    public Retrofit(String baseUrl, List<Interceptor> interceptors, List<Converter.Factory> converterFactories,
                    CallAdapter.Factory callAdapterFactory) {
        this.baseUrl = baseUrl;
        this.interceptors = interceptors == null ? Collections.<Interceptor>emptyList() : interceptors;
        this.converterFactories = converterFactories == null ? Collections.<Converter.Factory>emptyList() : converterFactories;
        this.callAdapterFactory = callAdapterFactory;
    }

    public String baseUrl() { return baseUrl; }

    public List<Converter.Factory> converterFactories() { return converterFactories; }

    CallAdapter.Factory callAdapterFactory() { return callAdapterFactory; }

    /** A snapshot of this Retrofit's interceptors followed by the global ones. */
    public List<Interceptor> interceptors() {
        List<Interceptor> all;
        synchronized (interceptors) {
            all = new ArrayList<>(interceptors);
        }
        all.addAll(RetrofitUtils.getGlobalInterceptors());
        return all;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) throw new IllegalArgumentException("API declarations must be interfaces: " + service);
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        case "toString": return service.getName() + "@" + baseUrl;
                        default: return method.invoke(this, args);
                    }
                }
                if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
                return loadServiceMethod(method).invoke(args == null ? new Object[0] : args);
            }
        };
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler);
    }

    ServiceMethod loadServiceMethod(Method method) {
        ServiceMethod sm = serviceMethods.get(method);
        if (sm == null) {
            sm = new ServiceMethod(this, method);
            serviceMethods.put(method, sm);
        }
        return sm;
    }
}
