// Stand-in for the closed TTNet retrofit library: adapts a Call to the return type an API method declares.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    /** The body type the converter must produce (for Single<Foo>: Foo). */
    Type responseType();

    T adapt(Call<R> call);

    abstract class Factory {
        /** Null when this factory does not handle the return type. */
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);
    }
}
