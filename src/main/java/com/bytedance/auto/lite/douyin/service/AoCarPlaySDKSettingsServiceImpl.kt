/*
 * Settings service that adds the vehicle type from DeviceUtils under the ao_car_model key to the
 * query params built by the base settings implementation.
 */
package com.bytedance.auto.lite.douyin.service

import com.bytedance.auto.lite.launch.DeviceUtils
import com.bytedance.awemeopen.infra.plugs.settings.service.data.AoSDKSettingsServiceImpl
import com.bytedance.awemeopen.servicesapi.setting.AoSDKSettingsService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * 配置服务实现
 */
@BdpServiceImpl(services = [AoSDKSettingsService::class], priority = 10000, desc = "", owner = "jane.doe", title = "settings实现")
class AoCarPlaySDKSettingsServiceImpl: AoSDKSettingsServiceImpl() {
    override fun onQueryParams(bdpAppId: String): MutableMap<String, String> {
        // The base params are built first, so ao_car_model overwrites any key of the same name
        // from super.
        val params = super.onQueryParams(bdpAppId)
        (params as HashMap)["ao_car_model"] = DeviceUtils.getVehicleType()
        return params
    }
}
