/*
 * Default IMusicService fixing the music play retry count at three.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.video.preload.api.IMusicService

object DefMusicService : IMusicService {
    override fun getMusicPlayRetryCount(): Int {
        return 3
    }
}
