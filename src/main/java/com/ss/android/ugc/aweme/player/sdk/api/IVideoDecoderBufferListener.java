package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Told when the video decoder's buffer runs low or fills again.
 */
public interface IVideoDecoderBufferListener {
}
