/*
 * Adds to BaseConfig a success callback that receives one T. The getter's cast is erased, so it is
 * never checked at runtime.
 */
package com.bytedance.awemeopen.domain.base;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public class ObjectConfig<T> extends BaseConfig {
    private Function1<? super T, Unit> success;

    public final Function1<T, Unit> getSuccess() {
        return (Function1<T, Unit>) this.success;
    }

    public final void setSuccess(Function1<? super T, Unit> success) {
        this.success = success;
    }
}
