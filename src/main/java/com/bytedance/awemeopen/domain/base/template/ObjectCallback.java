package com.bytedance.awemeopen.domain.base.template;

/**
 * Result of a request for one object.
 */
public interface ObjectCallback<T> {
    void onSuccess(T data);

    void onFail(Exception e);
}
