package com.bytedance.awemeopen.domain.base;

import functions.ValueSupplier;

import kotlin.Unit;

public class VoidConfig extends BaseConfig {
    /**
     * Takes no value and is null until set.
     */
    private ValueSupplier<Unit> success;

    public final ValueSupplier<Unit> getSuccess() {
        return this.success;
    }

    public final void setSuccess(ValueSupplier<Unit> success) {
        this.success = success;
    }
}
