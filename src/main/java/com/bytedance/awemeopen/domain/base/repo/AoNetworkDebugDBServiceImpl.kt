/*
 * Registers an implementation of the network debug database service through the service
 * annotation, with priority -9. Its insert accepts every field of a request record and stores
 * nothing.
 */
package com.bytedance.awemeopen.domain.base.repo

import com.bytedance.awemeopen.servicesapi.network.debug.AoNetworkDebugDBService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * @ClassName AoNetworkDebugDBServiceImpl
 */
@BdpServiceImpl(
    owner = "dev.owner",
    priority = -9,
    services = [AoNetworkDebugDBService::class],
    title = "debug环境数据库",
    desc = ""
)
internal class AoNetworkDebugDBServiceImpl : AoNetworkDebugDBService() {

    override fun insert(
        type: String,
        reason: String,
        url: String,
        logid: String,
        code: Int,
        errormsg: String,
        exception: String
    ) {
        // 不做任何记录
    }
}
