/*
 * Hands out player wrappers: obtain creates an empty IAoPlayerWrapper, copy builds a new one from
 * an existing wrapper, and onRecycle does nothing.
 */
package com.bytedance.awemeopen.biz.carplay.whole.service.player

import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper

class AoPlayerWrapperService : IAoPlayerWrapperService {
    override fun onRecycle() {

    }

    override fun copy(from: IAoPlayerWrapper): IAoPlayerWrapper {
        return IAoPlayerWrapper(from)
    }

    override fun obtain(): IAoPlayerWrapper {
        return IAoPlayerWrapper()
    }
}
