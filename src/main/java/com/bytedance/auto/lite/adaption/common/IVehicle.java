/*
 * Vehicle identity: a non-null UUID, a vehicle type, and a CsdId that defaults to 0 through
 * DefaultImpls.
 */
package com.bytedance.auto.lite.adaption.common;

import androidx.annotation.NonNull;

public interface IVehicle {

    @NonNull
    String getUuid();

    default int getCsdId() {
        return DefaultImpls.getCsdId(this);
    }

    String getVehicleType();

    final class DefaultImpls {

        public static int getCsdId(IVehicle vehicle) {
            return 0;
        }
    }
}
