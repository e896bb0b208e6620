/*
 * Player debug hook that discards every reported status and its params.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.debug

import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPlayerDebugService

class AoPlayerDebugServiceImpl : AoPlayerDebugService {
    override fun onPlayerStatus(status: String, params: Map<String, Any?>?) {
    }
}
