package com.bytedance.auto.lite.serviceapi.config.lbs

/**
 * Latitude comes before longitude, both as strings, unlike the KDoc order.
 */
interface NavigationCallback {

    /**
     * 导航请求
     *
     * @param name 目的地名称
     * @param address 目的地详细地址
     * @param longitude 目的地经度
     * @param latitude 目的地纬度
     */
    fun onNavigationTo(name: String, address: String, latitude: String, longitude: String, scheme: String, extras: Map<String, Any> = mapOf())

}
