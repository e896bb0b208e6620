/*
 * Supplier that, on each get, returns the wrapped setting's value from the debug override cache by
 * calling PlayerSetting.readCachedValue.
 */
package com.ss.android.ugc.playerkit.exp;

import com.ss.android.ugc.playerkit.api.SupplierC;

public final class CacheValueSupplier implements SupplierC {
    public final PlayerSetting setting;

    public CacheValueSupplier(PlayerSetting setting) {
        this.setting = setting;
    }

    @Override
    public final Object get() {
        return PlayerSetting.readCachedValue(this.setting);
    }
}
