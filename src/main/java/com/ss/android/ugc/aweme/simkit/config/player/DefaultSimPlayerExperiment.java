/*
 * Fixed player experiment values. Booleans are false, and integer switches and thresholds are 0.
 * The cache duration is the whole video. The CDN url expiry offset is zero, and loudness unity is
 * unset.
 */
package com.ss.android.ugc.aweme.simkit.config.player;

import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;

/**
 * The player experiment values SimKit uses when the host sets none: every experiment off, the
 * fixed defaults below otherwise.
 */
public class DefaultSimPlayerExperiment implements IPlayerExperiment {

    @Override
    public boolean Bytevc1PlayAddrPolicyUnifyExperiment() {
        return false;
    }

    @Override
    public int PlayeAbEnableCustomizeThreadPoolExp() {
        return 0;
    }

    @Override
    public int PlayeAbFixPrepareSeqTmpEnableExp() {
        return 0;
    }

    @Override
    public int PlayeAbVIDDashHijackRetryEnableExp() {
        return 0;
    }

    @Override
    public boolean PreloadProcessDataExperiment() {
        return false;
    }

    /** Seconds of a video kept in cache: all of it. */
    @Override
    public int cacheDuration(int videoDuration) {
        // The video duration is returned unchanged, for example 30 gives 30.
        return videoDuration;
    }

    @Override
    public int cacheDuration(long videoDuration) {
        // The narrowing cast wraps values past Integer.MAX_VALUE: 3000000000L becomes -1294967296.
        return (int) videoDuration;
    }

    @Override
    public long cdnUrlExpiredOffset() {
        // Zero means expiry times are used without an offset.
        return 0L;
    }

    @Override
    public boolean enableBufferTimeControl() {
        return false;
    }

    @Override
    public boolean enableCdnUrlExpiredExperiment() {
        return false;
    }

    @Override
    public int enableIntertrust() {
        return 0;
    }

    @Override
    public int enableIntertrustDemotion() {
        return 0;
    }

    @Override
    public boolean enableLazyInitMdl() {
        return false;
    }

    @Override
    public boolean enableSplitVideoAudioPlayback() {
        return false;
    }

    @Override
    public int frameWait() {
        return 0;
    }

    @Override
    public int get265DecodeType() {
        return 0;
    }

    /** -1: loudness unification not set. */
    @Override
    public float getVolLoudUnity() {
        return -1f;
    }

    @Override
    public boolean isAsyncInit() {
        return false;
    }

    @Override
    public boolean isDirectUrlCheckInfoEnable() {
        return false;
    }

    @Override
    public int memCacheVideoDurationThreshold() {
        return 0;
    }

    @Override
    public int resumeFileIoBlockDurationThreshold() {
        return 0;
    }
}
