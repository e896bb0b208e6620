/*
 * Exposes the service registry as a singleton that forwards clearing, lookup and registration to
 * AoServiceManagerInner, so callers reach it through the IAoServiceManager interface alone.
 */
package com.bytedance.awemeopen.appservice

import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.common.service.IAoServiceManager

object AoServiceManager : IAoServiceManager {
    private val aoServiceManager = AoServiceManagerInner

    override fun clear() = aoServiceManager.clear()

    override fun <T : IAoService> get(serviceCls: Class<T>): T = aoServiceManager.get(serviceCls)

    override fun <T : IAoService> register(serviceCls: Class<T>, impl: T) {
        aoServiceManager.register(serviceCls, impl)
    }
}
