/*
 * Adds to BaseConfig a success callback that receives a list of T.
 */
package com.bytedance.awemeopen.domain.base;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

public class ListConfig<T> extends BaseConfig {
    private Function1<? super List<? extends T>, Unit> success;

    public final Function1<List<? extends T>, Unit> getSuccess() {
        // The cast goes through the raw Function1 to narrow the stored wildcard type. Generics are
        // erased, so nothing checks it at runtime.
        return (Function1<List<? extends T>, Unit>) (Function1) this.success;
    }

    public final void setSuccess(Function1<? super List<? extends T>, Unit> success) {
        this.success = success;
    }
}
