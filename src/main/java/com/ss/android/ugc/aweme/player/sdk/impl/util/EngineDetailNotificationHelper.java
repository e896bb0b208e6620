/*
 * Reports the engine's first-frame phases to the player listener. onAfterEnsurePlayer attaches
 * mPlayerEventListener only when playerInfo's option 59 is 1. Each phase callback then wraps its
 * two timestamps in a FirstFramePhaseInfo and sends it as JSON through onPlayerInternalEvent,
 * using the stage as the event code. The codes are: media opened 1, audio decoder 2, audio render
 * 3, video decoder 4, first decoded frame 5, video render 6.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.playerkit.model.FirstFramePhaseInfo;
import com.ss.ttvideoengine.PlayerEventSimpleListener;
import com.ss.ttvideoengine.VideoFormatInfo;

public class EngineDetailNotificationHelper extends BaseTTPlayerHelper {

    /**
     * One listener per helper, reused on every onAfterEnsurePlayer; the two input-format callbacks
     * are empty, so only the six phase callbacks report anything.
     */
    private PlayerEventSimpleListener mPlayerEventListener = new PlayerEventSimpleListener() {
        @Override
        public void onAudioInputFormatChanged(VideoFormatInfo videoFormatInfo) {
        }

        @Override
        public void onVideoInputFormatChanged(VideoFormatInfo videoFormatInfo) {
        }

        @Override
        public void onMediaOpened(VideoFormatInfo videoFormatInfo, long mediaOpenedTimeMs, long mediaOpenedTimeUs) {
            // setStart gets the value passed as the ms time and setEnd the one passed as the us
            // time, and the other phases follow the same pattern; decoderType and renderType are
            // not reported.
            FirstFramePhaseInfo firstFramePhaseInfo = new FirstFramePhaseInfo();
            firstFramePhaseInfo.setStage(1);
            firstFramePhaseInfo.setStart(mediaOpenedTimeMs);
            firstFramePhaseInfo.setEnd(mediaOpenedTimeUs);
            playerInfo.getPlayerListener().onPlayerInternalEvent(1,
                    FirstFramePhaseInfo.toJSON(firstFramePhaseInfo));
        }

        @Override
        public void onAudioDecoderOpened(int decoderType, long audioDecoderOpenedTimeMs,
                long audioDecoderOpenedTimeUs) {
            FirstFramePhaseInfo firstFramePhaseInfo = new FirstFramePhaseInfo();
            firstFramePhaseInfo.setStage(2);
            firstFramePhaseInfo.setStart(audioDecoderOpenedTimeMs);
            firstFramePhaseInfo.setEnd(audioDecoderOpenedTimeUs);
            playerInfo.getPlayerListener().onPlayerInternalEvent(2,
                    FirstFramePhaseInfo.toJSON(firstFramePhaseInfo));
        }

        @Override
        public void onVideoDecoderOpened(int decoderType, long videoDecoderOpenedTimeMs,
                long videoDecoderOpenedTimeUs) {
            FirstFramePhaseInfo firstFramePhaseInfo = new FirstFramePhaseInfo();
            firstFramePhaseInfo.setStage(4);
            firstFramePhaseInfo.setStart(videoDecoderOpenedTimeMs);
            firstFramePhaseInfo.setEnd(videoDecoderOpenedTimeUs);
            playerInfo.getPlayerListener().onPlayerInternalEvent(4,
                    FirstFramePhaseInfo.toJSON(firstFramePhaseInfo));
        }

        @Override
        public void onAudioRenderOpened(int renderType, long audioRenderOpenedTimeMs, long audioRenderOpenedTimeUs) {
            FirstFramePhaseInfo firstFramePhaseInfo = new FirstFramePhaseInfo();
            firstFramePhaseInfo.setStage(3);
            firstFramePhaseInfo.setStart(audioRenderOpenedTimeMs);
            firstFramePhaseInfo.setEnd(audioRenderOpenedTimeUs);
            playerInfo.getPlayerListener().onPlayerInternalEvent(3,
                    FirstFramePhaseInfo.toJSON(firstFramePhaseInfo));
        }

        @Override
        public void onVideoRenderOpened(int renderType, long videoRenderOpenedTimeMs, long videoRenderOpenedTimeUs) {
            FirstFramePhaseInfo firstFramePhaseInfo = new FirstFramePhaseInfo();
            firstFramePhaseInfo.setStage(6);
            firstFramePhaseInfo.setStart(videoRenderOpenedTimeMs);
            firstFramePhaseInfo.setEnd(videoRenderOpenedTimeUs);
            playerInfo.getPlayerListener().onPlayerInternalEvent(6,
                    FirstFramePhaseInfo.toJSON(firstFramePhaseInfo));
        }

        @Override
        public void onVideoDecodedFirstFrame(long videoDecodedFirstFrameTimeMs) {
            // Only one timestamp is passed here, so start and end hold the same value.
            FirstFramePhaseInfo firstFramePhaseInfo = new FirstFramePhaseInfo();
            firstFramePhaseInfo.setStage(5);
            firstFramePhaseInfo.setStart(videoDecodedFirstFrameTimeMs);
            firstFramePhaseInfo.setEnd(videoDecodedFirstFrameTimeMs);
            playerInfo.getPlayerListener().onPlayerInternalEvent(5,
                    FirstFramePhaseInfo.toJSON(firstFramePhaseInfo));
        }
    };

    public EngineDetailNotificationHelper(ITTPlayerInfoProvider playerInfo) {
        super(playerInfo);
    }

    @Override
    public void onAfterEnsurePlayer() {
        MTTVideoEngine mTTVideoEngine = playerInfo.getPlayer();
        if (mTTVideoEngine == null) {
            return;
        }

        // An absent option falls back to 0, which leaves the listener unattached; the value is
        // written to engine option 664 in every case.
        int playerEventValue = playerInfo.getOptions().get(59, 0);
        mTTVideoEngine.setIntOption(664, playerEventValue);
        // Only exactly 1 attaches the listener.
        if (1 == playerEventValue) {
            mTTVideoEngine.setPlayerEventListener(mPlayerEventListener);
        }
    }
}
