/*
 * Contract for preloading items of type T, given either as varargs or as a list of T or any
 * subtype of T.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface IAosDataPreload<T> {

    /**
     * 预加载
     */
    void preload(T ...params);

    /**
     * 预加载
     */
    void preload(List<? extends T> params);
}
