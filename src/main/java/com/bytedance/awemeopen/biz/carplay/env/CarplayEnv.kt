/*
 * Returns carplay services by class, passing each request straight to ServiceManager.getService.
 */
package com.bytedance.awemeopen.biz.carplay.env

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService
import com.bytedance.awemeopen.servicesapi.ServiceManager

object CarplayEnv {

    fun <T : AoCarplayService> getService(clazz: Class<T>): T {
        return ServiceManager.getService(clazz)
    }
}
