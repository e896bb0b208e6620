// Stand-in for the closed TTNet retrofit library: return types without an adapter factory: Call<T>, SsResponse<T>
// (runs synchronously) or a plain body type (runs synchronously, returns the body).
package com.bytedance.retrofit2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

final class DefaultCallAdapter implements CallAdapter<Object, Object> {
    private static final int CALL = 0, RESPONSE = 1, BODY = 2;
    private final Type responseType;
    private final int kind;

    private DefaultCallAdapter(Type responseType, int kind) {
        this.responseType = responseType;
        this.kind = kind;
    }

    static CallAdapter<?, ?> get(Type returnType) {
        Class<?> raw = rawType(returnType);
        if (raw == Call.class) return new DefaultCallAdapter(parameter(returnType), CALL);
        if (raw == SsResponse.class) return new DefaultCallAdapter(parameter(returnType), RESPONSE);
        return new DefaultCallAdapter(returnType, BODY);
    }

    static Class<?> rawType(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof WildcardType) return rawType(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    /** The first type argument (upper bound of a wildcard); Object when the type is raw. */
    static Type parameter(Type type) {
        if (!(type instanceof ParameterizedType)) return Object.class;
        Type t = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (t instanceof WildcardType) t = ((WildcardType) t).getUpperBounds()[0];
        return t;
    }

    @Override
    public Type responseType() { return responseType; }

    @Override
    public Object adapt(Call<Object> call) {
        if (kind == CALL) return call;
        try {
            SsResponse<Object> response = call.execute();
            return kind == RESPONSE ? response : response.body();
        } catch (Exception e) {
            throw SsHttpCall.<RuntimeException>sneakyThrow(e);
        }
    }
}
