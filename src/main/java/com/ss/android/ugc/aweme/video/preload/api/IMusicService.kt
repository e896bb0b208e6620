/*
 * Exposes one value to the preloader: a music play retry count.
 */
package com.ss.android.ugc.aweme.video.preload.api


interface IMusicService {
    fun getMusicPlayRetryCount(): Int

}
