/*
 * Supplies vehicle identity from system properties through a single shared instance. The uuid and
 * vehicle type are read lazily through SystemPropertyReader with a fallback value and cached in
 * static fields. A cached value that is null or empty is read again on the next call. getCsdId
 * uses the interface's default implementation.
 */
package com.bytedance.auto.lite.adaption.platform;

import com.bytedance.auto.lite.adaption.common.IVehicle;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;

import com.bytedance.auto.lite.base.util.SystemPropertyReader;

public final class A12Vehicle implements IVehicle {
    private static final String TAG = "A12Vehicle";

    private static String uuid = null;
    private static String vehicleType = null;

    public static final A12Vehicle INSTANCE = new A12Vehicle();

    private A12Vehicle() {
    }

    @Override
    public int getCsdId() {
        return IVehicle.DefaultImpls.getCsdId(this);
    }

    @Override
    public String getUuid() {
        String cachedUuid = uuid;
        if (cachedUuid == null || cachedUuid.length() == 0) {
            // The read happens only while the cache is null or empty, so a non-empty value is
            // fetched once and reused on later calls.
            uuid = SystemPropertyReader.getProperty("persist.sys.lp.vin", "evrarix_a12");
            CubeLogger.i(TAG, "init uuid = " + uuid);
        }
        // This log runs on every call, including cache hits.
        CubeLogger.i(TAG, "sdk uuid = " + uuid);
        String result = uuid;
        // A null result from the property read is turned into an empty string, so callers never
        // receive null.
        return result == null ? "" : result;
    }

    @Override
    public String getVehicleType() {
        String type = vehicleType;
        if (type == null || type.length() == 0) {
            vehicleType = SystemPropertyReader.getProperty("persist.sys.lp.config.KEY_VEHICLE_TYPE", "0");
            CubeLogger.i(TAG, "init vehicleType = " + vehicleType);
        }
        String result = vehicleType;
        return result == null ? "" : result;
    }
}
