/*
 * Supplier that, on each get, asks the setting service for the wrapped setting's value through
 * PlayerSetting.readServiceValue, passing the setting's default and flags.
 */
package com.ss.android.ugc.playerkit.exp;

import com.ss.android.ugc.playerkit.api.SupplierC;

public final class NetValueSupplier implements SupplierC {
    public final PlayerSetting setting;

    public NetValueSupplier(PlayerSetting setting) {
        this.setting = setting;
    }

    @Override
    public final Object get() {
        return PlayerSetting.readServiceValue(this.setting);
    }
}
