/*
 * Posts the start and stop calls for thumbnail loading and play-progress sampling to
 * TTAsyncSimPlayer's work handler, so they run in order with that player's queued commands.
 * Everything else is inherited from TTVideoInfoProvider unchanged.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt

import android.os.Handler
import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer
import com.ss.android.ugc.aweme.video.simplayer.KeepState

class TTAsyncVideoInfoProvider constructor(
    player: ISimplifyPlayer, simPlayer: TTAsyncSimPlayer, keepState: KeepState,
    private val workHandler: Handler
) : TTVideoInfoProvider(player, simPlayer, keepState) {
    override fun startLoadProgressThumbRx() {
        workHandler.post { super.startLoadProgressThumbRx() }
    }

    override fun startSamplePlayProgress() {
        workHandler.post { super.startSamplePlayProgress() }
    }

    override fun startSamplePlayProgress(interval: Int) {
        workHandler.post { super.startSamplePlayProgress(interval) }
    }

    /**
     * A stop posted after a start runs after that start, because both go through the same queue.
     */
    override fun stopSamplePlayProgress() {
        workHandler.post { super.stopSamplePlayProgress() }
    }
}
