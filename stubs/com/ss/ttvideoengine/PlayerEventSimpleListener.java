// Stand-in for the closed TTVideoEngine SDK's detail-event listener; all callbacks default to nothing.
package com.ss.ttvideoengine;

public class PlayerEventSimpleListener {
    public void onAudioInputFormatChanged(VideoFormatInfo info) {}

    public void onVideoInputFormatChanged(VideoFormatInfo info) {}

    public void onMediaOpened(VideoFormatInfo info, long mediaOpenedTimeMs, long mediaOpenedTimeUs) {}

    public void onAudioDecoderOpened(int decoderType, long openedTimeMs, long openedTimeUs) {}

    public void onVideoDecoderOpened(int decoderType, long openedTimeMs, long openedTimeUs) {}

    public void onAudioRenderOpened(int renderType, long openedTimeMs, long openedTimeUs) {}

    public void onVideoRenderOpened(int renderType, long openedTimeMs, long openedTimeUs) {}

    public void onVideoDecodedFirstFrame(long decodedFirstFrameTimeMs) {}
}
