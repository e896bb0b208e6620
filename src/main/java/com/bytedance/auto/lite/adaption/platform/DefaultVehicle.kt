/*
 * Reports vehicle identity from the app logger's device id and Build.MODEL; getCsdId only returns
 * the interface's default.
 */
package com.bytedance.auto.lite.adaption.platform

import android.os.Build
import com.bytedance.auto.lite.adaption.common.IVehicle
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger

class DefaultVehicle: IVehicle {
    override fun getUuid(): String {
        return CubeAppLogger.deviceId()
    }

    override fun getVehicleType(): String {
        return Build.MODEL
    }

    override fun getCsdId(): Int {
        return super.getCsdId()
    }
}
