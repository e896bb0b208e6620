// Stand-in for the closed TTNet retrofit library: adapts calls to RxJava 2 types (Single, Observable, Flowable,
// Maybe, Completable). Each subscription runs a fresh copy of the call on the subscribing thread.
package com.bytedance.retrofit2.rxjava2.adapter;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
    private RxJava2CallAdapterFactory() {
    }

    public static RxJava2CallAdapterFactory create() { return new RxJava2CallAdapterFactory(); }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = returnType instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) returnType).getRawType()
                : returnType instanceof Class ? (Class<?>) returnType : null;
        if (raw != Single.class && raw != Observable.class && raw != Flowable.class && raw != Maybe.class && raw != Completable.class) {
            return null;
        }
        Type inner = raw == Completable.class ? Void.class : parameter(returnType);
        boolean wantsResponse = false;
        if (inner instanceof ParameterizedType && ((ParameterizedType) inner).getRawType() == SsResponse.class) {
            wantsResponse = true;
            inner = parameter(inner);
        }
        return new RxAdapter(raw, inner, wantsResponse);
    }

    private static Type parameter(Type type) {
        if (!(type instanceof ParameterizedType)) return Object.class;
        Type t = ((ParameterizedType) type).getActualTypeArguments()[0];
        return t instanceof WildcardType ? ((WildcardType) t).getUpperBounds()[0] : t;
    }

    private static final class RxAdapter implements CallAdapter<Object, Object> {
        private final Class<?> rxType;
        private final Type responseType;
        private final boolean wantsResponse;

        RxAdapter(Class<?> rxType, Type responseType, boolean wantsResponse) {
            this.rxType = rxType;
            this.responseType = responseType;
            this.wantsResponse = wantsResponse;
        }

        @Override
        public Type responseType() { return responseType; }

        @Override
        public Object adapt(final Call<Object> call) {
            Callable<Object> run = () -> {
                SsResponse<Object> response = call.clone().execute();
                return wantsResponse ? response : response.body();
            };
            if (rxType == Single.class) return Single.fromCallable(run);
            if (rxType == Observable.class) return Observable.fromCallable(run);
            if (rxType == Flowable.class) return Flowable.fromCallable(run);
            if (rxType == Maybe.class) return Maybe.fromCallable(run);
            return Completable.fromCallable(run);
        }
    }
}
