/*
 * Adds a no-argument success callback to BaseConfig. It stays null until setSuccess is called.
 */
package com.bytedance.awemeopen.domain.base;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public class VoidConfig extends BaseConfig {
    private Function0<Unit> success;

    public final Function0<Unit> getSuccess() {
        return this.success;
    }

    public final void setSuccess(Function0<Unit> success) {
        this.success = success;
    }
}
