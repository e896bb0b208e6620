package com.ss.android.ugc.aweme.video.config;

/**
 * The player's experiment values, read fresh for every prepare. Flags named ...Exp() are ints
 * where only 1 turns the feature on.
 */
public interface IPlayerExperiment {

    /** Whether the play address is chosen by the unified bytevc1 policy. */
    boolean Bytevc1PlayAddrPolicyUnifyExperiment();

    int PlayeAbEnableCustomizeThreadPoolExp();

    int PlayeAbFixPrepareSeqTmpEnableExp();

    int PlayeAbVIDDashHijackRetryEnableExp();

    /** Whether url processing results are prepared ahead (preload) and reused. */
    boolean PreloadProcessDataExperiment();

    /** How long (ms) of a video of this duration (ms) the player caches ahead. */
    int cacheDuration(int videoDuration);

    int cacheDuration(long videoDuration);

    /** How long (s) before a CDN url expires it is already treated as expired. */
    long cdnUrlExpiredOffset();

    boolean enableBufferTimeControl();

    boolean enableCdnUrlExpiredExperiment();

    /** The Intertrust DRM type to play with, and the one to fall back to; 0 means none. */
    int enableIntertrust();

    int enableIntertrustDemotion();

    boolean enableLazyInitMdl();

    boolean enableSplitVideoAudioPlayback();

    /** How many frames the renderer waits for before the first frame is shown. */
    int frameWait();

    /** Decoder for H.265: 0 software, 1 hardware. */
    int get265DecodeType();

    /** The loudness (LUFS) volume balancing aims at. */
    float getVolLoudUnity();

    boolean isAsyncInit();

    boolean isDirectUrlCheckInfoEnable();

    /** Videos at most this long (ms) are cached in memory. */
    int memCacheVideoDurationThreshold();

    /** A file IO block at least this long (ms) makes a resumed play reopen the file. */
    int resumeFileIoBlockDurationThreshold();

    /**
     * The longest video (seconds) super resolution is used for; zero or less means no limit.
     */
    default int PlayerAbSuperResolutionVideoDurationExp() {
        return 0;
    }
}
