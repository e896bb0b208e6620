/*
 * Decides for the player when the buffered media is enough to start or resume playback, and
 * supplies buffer stack sizes per track type. shouldStartPlayback picks one of two policies. If
 * the settings config is present and enabled, it uses a rate check that samples how fast the
 * buffer grows during a rebuffer. Otherwise it uses a watermark check whose threshold rises with
 * each stall. Both policies keep per-playback state in fields across repeated polls. reset()
 * clears that state but keeps the values given through the setters.
 */
package com.ss.android.ugc.aweme.player.sdk.impl;

import android.os.SystemClock;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.LoadControlConfig;
import com.ss.ttm.player.LoadControl;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Extends the player's LoadControl; its overridden callbacks return the start decision and
 * per-track buffer sizes.
 */
public class LoadControlImpl extends LoadControl {
    private static final String TAG = "LoadControlImpl";
    /**
     * Marks mWaterMark as not computed; the speed-sample fields use the same -1 as their unset
     * value.
     */
    private static final int INVALID = -1;

    // water mark growth per net block: linear (1) or power (2)
    private static final int WATER_MARK_EXPRESSION_1 = 0;
    /**
     * setWaterMarkExpression maps an argument of 1 to this power form and any other value to the
     * linear form.
     */
    private static final int WATER_MARK_EXPRESSION_2 = 1;

    /**
     * Set for the length of one rebuffer stall under the watermark policy, so mNetBlockCount grows
     * once per stall rather than once per poll.
     */
    private boolean mIsBufferring;
    /**
     * Same role for a start-up wait, so mNetStartingBlockCount grows once per wait.
     */
    private boolean mIsInteractionBuffering;
    private boolean mPreloaded;
    private int mInteractionBlockDurationPreloaded = 200;
    private int mInteractionBlockDurationNonPreloaded = 1000;
    /**
     * Stalls since the last reset; each one raises the next rebuffer watermark.
     */
    private int mNetBlockCount;
    private int mNetBlockDurationMax = 5000;
    private float mNetBlockIncFactor = 9;
    private int mNetBlockDurationInitial = 200;
    private int mNetStartingBlockCount;
    private int mNetStartingBlockDurationInitial = 100;
    /**
     * Threshold in ms that the watermark policy compares against. Both the start-up and rebuffer
     * paths share it, and the rebuffer path recomputes it when it is -1.
     */
    private long mWaterMark = -1;
    private int mWaterMarkExp = WATER_MARK_EXPRESSION_1;
    private int mVideoCodecBufferStackSize = 0;
    private int mAudioCodecBufferStackSize = 0;
    private int mAudioFilterStackSize = 0;

    private boolean mEnableOnTrackSelectedBufferPolicy;
    private int mOnTrackSelectedBufferLength;

    /**
     * Sliding window of recent start-up levels; setDynamicStartingLevel averages it.
     */
    private Queue<Long> mWaterLevelCache;
    private int mWaterLevelCacheSize = 0;

    /**
     * Reference sample taken when a rebuffer begins; the average speed is measured from it.
     */
    private double averageBufferSpeed = -1;
    private long firstBufferDurationMs = -1;
    private long firstBufferTime = -1;

    /**
     * Previous sample in the current rebuffer; it is the base for the next latest speed.
     */
    private double latestBufferSpeed = -1;
    private long lastBufferedDurationMs = -1;
    private long lastBufferedTime = -1;

    /**
     * Samples in this rebuffer whose latest speed beat the threshold. Slow samples never lower it;
     * only a playback start or reset() clears it.
     */
    private int speedFilterCnt = 0;
    /**
     * While true and enableAdjustAfterSeek is set, the net-speed policy uses only the seek
     * threshold; it stays true until setHasSeek(false) or reset().
     */
    private boolean hasSeek;

    /**
     * Read once per instance; null sends every decision to the watermark policy.
     */
    private LoadControlConfig loadControlConfig = PlayerSettingCenter.INSTANCE.getPLAYER_LOAD_CONTROL_CONFIG();
    private int mVideoBitrate;
    private int mVideoDuration;

    public LoadControlImpl() {
        mWaterLevelCache = new LinkedList<>();
    }

    public static int logDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    /**
     * Start threshold in ms that grows with video length: D minus 1/(A·seconds^B + C), times 1000.
     */
    private double getMinBufferDuration() {
        // parameters for minBufferFactor, gradually adjusts variation of the curve.
        if (loadControlConfig != null) {
            // Example with A=1, B=1, C=1, D=2 and a 3000 ms video: 3 s gives 1/(3+1)=0.25, so the
            // factor is 1.75 and the result is 1750 ms.
            double minBufferFactor = -1 / (loadControlConfig.videoDurationParamA * Math.pow((double) mVideoDuration / 1000, loadControlConfig.videoDurationParamB) + loadControlConfig.videoDurationParamC) + loadControlConfig.videoDurationParamD;
            return 1000 * minBufferFactor;
        }
        return mInteractionBlockDurationNonPreloaded;
    }

    /**
     * Recomputes the start-up watermark on each poll. It adds one level derived from the start-up
     * wait count and sets mWaterMark to the window's average.
     */
    private void setDynamicStartingLevel() {
        long waterLevel;
        long duration = (mPreloaded ? mInteractionBlockDurationPreloaded : mInteractionBlockDurationNonPreloaded);
        // Example with initial 100, factor 9 and a 1000 ms cap: count 0 gives 100, and count 1
        // gives 100+9·100=1000.
        waterLevel = (long) Math.min(mNetStartingBlockDurationInitial + mNetStartingBlockCount * mNetBlockIncFactor * mNetStartingBlockDurationInitial, duration);

        // Evicts the oldest entry once the window is full, so at most mWaterLevelCacheSize levels
        // are kept, and always at least the newest one.
        if (!mWaterLevelCache.isEmpty() && mWaterLevelCache.size() >= mWaterLevelCacheSize) {
            mWaterLevelCache.remove();
        }
        mWaterLevelCache.add(waterLevel);

        long waterLevelSum = 0;
        for (long level : mWaterLevelCache) {
            waterLevelSum += level;
        }

        // The size is at least 1 here because an entry was just added; e.g. a window of 100 and
        // 1000 averages to 550.
        mWaterMark = Math.min(waterLevelSum / mWaterLevelCache.size(), duration);
    }

    /**
     * The net-speed policy needs both a non-null config and its enable flag.
     */
    @Override
    protected boolean shouldStartPlayback(long bufferedDurationMs, float playbackSpeed, boolean isRebuffering) {
        if (loadControlConfig != null && loadControlConfig.enable) {
            return shouldStartPlaybackNetSpeed(bufferedDurationMs, playbackSpeed, isRebuffering);
        }
        return shouldStartPlaybackWaterMark(bufferedDurationMs, playbackSpeed, isRebuffering);
    }

    private boolean shouldStartPlaybackNetSpeed(long bufferedDurationMs, float playbackSpeed, boolean isRebuffering) {
        logDebug(TAG, this + " shouldStartPlaybackNetSpeed rebuffering " + isRebuffering + " bufferedDurationMs " + bufferedDurationMs + " playbackSpeed " + playbackSpeed);

        // After a seek this fixed threshold takes precedence over both the rebuffering and
        // start-up branches.
        if (hasSeek && loadControlConfig != null && loadControlConfig.enableAdjustAfterSeek) {
            logDebug(TAG, this + " shouldStartPlaybackNetSpeed hasSeek " + hasSeek + " minBufferThresholdAfterSeek " + loadControlConfig.minBufferThresholdAfterSeek);
            return bufferedDurationMs >= loadControlConfig.minBufferThresholdAfterSeek;
        }

        if (isRebuffering) {
            // Once sampling has begun, an empty buffer waits without touching the stored samples.
            if (bufferedDurationMs == 0 && firstBufferTime != -1) {
                logDebug(TAG, this + " shouldStartPlaybackNetSpeed bufferedDurationMs = 0 && firstBufferTime != -1");
                return false;
            }

            long currentTime = SystemClock.elapsedRealtime();

            // The first poll of a rebuffer becomes the reference for the average speed.
            if (firstBufferTime == -1 && firstBufferDurationMs == -1) {
                firstBufferTime = currentTime;
                firstBufferDurationMs = bufferedDurationMs;
            }

            boolean speedCondition = false;
            boolean speedParamDecision = false;
            boolean minBufferThresholdDecision = false;
            // Speed is measured only against a previous sample and only when the buffer has not
            // shrunk.
            if (lastBufferedDurationMs != -1 && lastBufferedTime != -1 && bufferedDurationMs >= lastBufferedDurationMs) {
                long latestTimeDur = currentTime - lastBufferedTime;
                long bufferDurDif = bufferedDurationMs - lastBufferedDurationMs;

                // Media ms gained per wall ms; e.g. going from 300 to 500 ms buffered over 200 ms
                // gives 1.0, which is below a threshold of 1.2 at playback speed 1.0 with
                // speedThreshold 1.2.
                latestBufferSpeed = bufferDurDif * 1.0 / latestTimeDur;
                long averageTimeDur = currentTime - firstBufferTime;
                long bufferDurDifFromFirst = bufferedDurationMs - firstBufferDurationMs;
                averageBufferSpeed = bufferDurDifFromFirst * 1.0 / averageTimeDur;

                double threshold = playbackSpeed * loadControlConfig.speedThreshold;

                if (loadControlConfig != null && loadControlConfig.enable) {
                    if (loadControlConfig.enableLatestSpeedParam) {
                        speedParamDecision = latestBufferSpeed > threshold;
                        if (speedParamDecision) {
                            speedFilterCnt++;
                        }
                    }
                }

                logDebug(TAG, this + " shouldStartPlaybackNetSpeed latest bufferSpeed " + latestBufferSpeed
                        + "average bufferSpeed " + averageBufferSpeed
                        + " threshold " + threshold
                        + " speedFilterCnt " + speedFilterCnt);
            }

            logDebug(TAG, this + " shouldStartPlaybackNetSpeed speedFilterCnt " + speedFilterCnt);
            // Needs strictly more fast samples than latestSpeedFilterCnt; with a limit of 2, the
            // third fast sample passes.
            speedCondition =  loadControlConfig != null && speedFilterCnt > loadControlConfig.latestSpeedFilterCnt;

            // When enabled, enough fast samples are still not sufficient and the length-based
            // floor must also be met.
            if (speedCondition && loadControlConfig != null && loadControlConfig.enableMinBufferThreshold) {
                double minBufferThreshold = getMinBufferDuration();

                logDebug(TAG, this + " shouldStartPlaybackNetSpeed rebuffering loadControlConfig.minBufferThreshold " + minBufferThreshold
                        + " mVideoDuration " + mVideoDuration
                        + " bufferedDurationMs " + bufferedDurationMs);
                minBufferThresholdDecision = bufferedDurationMs >= minBufferThreshold;
                speedCondition &= minBufferThresholdDecision;
            }

            if (speedCondition) {
                logDebug(TAG, this + " shouldStartPlaybackNetSpeed start playback speedCondition true");
                // Clears all sampling state so the next rebuffer measures from scratch.
                averageBufferSpeed = -1;
                firstBufferDurationMs = -1;
                firstBufferTime = -1;

                latestBufferSpeed = -1;
                lastBufferedDurationMs = -1;
                lastBufferedTime = -1;
                speedFilterCnt = 0;
                return true;
            }

            // Kept even when the buffer shrank, so the next speed is measured from this lower
            // point.
            lastBufferedDurationMs = bufferedDurationMs;
            lastBufferedTime = currentTime;

            logDebug(TAG, this + " shouldStartPlaybackNetSpeed start playback speedCondition false");
            return false;
        } else {
            // Outside a rebuffer the start threshold is either length-based or the fixed
            // preloaded/non-preloaded duration.
            if(loadControlConfig != null && loadControlConfig.enableAdjustWhenNotRebuffering) {
                double minBufferThreshold = getMinBufferDuration();

                logDebug(TAG, this + " shouldStartPlaybackNetSpeed not rebuffering loadControlConfig.minBufferThreshold " + minBufferThreshold
                        + " mVideoDuration " + mVideoDuration
                        + " bufferedDurationMs " + bufferedDurationMs);

                return bufferedDurationMs >= minBufferThreshold;
            }
            logDebug(TAG, this + " shouldStartPlaybackNetSpeed" + " preloaded " + mPreloaded + " InteractionBlockWhenPreloaded "
                    + mInteractionBlockDurationPreloaded + " InteractionBlockWhenNonPreloaded "
                    + mInteractionBlockDurationNonPreloaded);
            return bufferedDurationMs >= (mPreloaded ? mInteractionBlockDurationPreloaded : mInteractionBlockDurationNonPreloaded);
         }
    }

    /**
     * Start-up polls use a fixed or averaged threshold; rebuffer polls use a threshold that rises
     * with the stall count. A poll starts playback only when the buffer is strictly above the
     * threshold.
     */
    private boolean shouldStartPlaybackWaterMark(long bufferedDurationMs, float playbackSpeed, boolean isRebuffering) {
        if (!isRebuffering) {
            if (!PlayerSettingCenter.getEnableDynamicStartingWaterLevel()) {
                // Strictly greater: a buffer equal to the duration still waits.
                if (bufferedDurationMs > (mPreloaded ? mInteractionBlockDurationPreloaded : mInteractionBlockDurationNonPreloaded)) {
                    if (mIsInteractionBuffering) {
                        shouldStartPlaybackWaterMarkLog("end interaction buffering ", bufferedDurationMs, playbackSpeed, isRebuffering);
                    }

                    mIsInteractionBuffering = false;
                    return true;
                }

                if (!mIsInteractionBuffering) {
                    mIsInteractionBuffering = true;
                    shouldStartPlaybackWaterMarkLog("start interaction buffering ", bufferedDurationMs, playbackSpeed, isRebuffering);
                }
                return false;
            } else {
                // Runs on every start-up poll, so the window fills with one entry per poll.
                setDynamicStartingLevel();

                if (bufferedDurationMs <= mWaterMark) {
                    if (!mIsInteractionBuffering) {
                        // Counted once per wait, which raises the level added on later polls.
                        mNetStartingBlockCount++;
                        mIsInteractionBuffering = true;
                        shouldStartPlaybackWaterMarkLog("start interaction buffering, hit exp", bufferedDurationMs, playbackSpeed, isRebuffering);
                    }
                    return false;
                }

                if (mIsInteractionBuffering) {
                    shouldStartPlaybackWaterMarkLog("end interaction buffering, hit exp", bufferedDurationMs, playbackSpeed, isRebuffering);
                }

                mIsInteractionBuffering = false;
                // Marks the watermark invalid so the rebuffer path computes its own value.
                mWaterMark = -1;
                return true;
            }
        }

        // Computed once at the start of a stall and held until the buffer exceeds it.
        if (mWaterMark == INVALID) {
            if (mWaterMarkExp == WATER_MARK_EXPRESSION_1) {
                // Example with initial 200, factor 9 and max 5000: counts 0, 1, 2 and 3 give 200,
                // 2000, 3800 and 5000 (5600 capped).
                mWaterMark = (long) Math.min(mNetBlockDurationInitial + mNetBlockCount * mNetBlockIncFactor * mNetBlockDurationInitial, mNetBlockDurationMax);
            } else {
                // Power form: count 0 gives 200, while count 1 gives 200·2^9=102400, which is
                // capped to 5000.
                mWaterMark = (long) Math.min(mNetBlockDurationInitial * Math.pow(mNetBlockCount + 1, mNetBlockIncFactor), mNetBlockDurationMax);
            }
        }

        // Checked before the stall counter changes, so the watermark for this stall uses the count
        // from before it.
        if (bufferedDurationMs <= mWaterMark) {
            if (!mIsBufferring) {
                mNetBlockCount++;
                shouldStartPlaybackWaterMarkLog("start net buffering", bufferedDurationMs, playbackSpeed, isRebuffering);
            }
            mIsBufferring = true;
            return false;
        }

        if (mIsBufferring) {
            shouldStartPlaybackWaterMarkLog("end net buffering", bufferedDurationMs, playbackSpeed, isRebuffering);
        }

        mIsBufferring = false;
        // Forces a fresh, higher watermark for the next stall.
        mWaterMark = -1;
        return true;
    }

    private void shouldStartPlaybackWaterMarkLog(String flag, long bufferedDurationMs, float playbackSpeed, boolean isRebuffering) {
        logDebug(TAG, "flag:" + flag + ", bufferedDurationMs" + bufferedDurationMs
                + ", playbackSpeed:" + playbackSpeed
                + ", rebuffering:" + isRebuffering
                + ", mWaterMark:" + mWaterMark
                + ", mWaterMarkExp:" + mWaterMarkExp
                + ", mNetBlockCount:" + mNetBlockCount
                + ", mNetBlockDurationInitial:" + mNetBlockDurationInitial
                + ", mNetBlockIncFactor：" + mNetBlockIncFactor
                + ", mNetBlockDurationMax:" + mNetBlockDurationMax
                + ", mPreloaded:" + mPreloaded
                + ", mInteractionBlockDurationPreloaded:" + mInteractionBlockDurationPreloaded
                + ", mInteractionBlockDurationNonPreloaded：" + mInteractionBlockDurationNonPreloaded);
    }

    /**
     * Types other than 1 and 2 get 0.
     */
    @Override
    protected int onCodecStackSelected(int type) {
        switch (type) {
            case 1: // video track
                return mVideoCodecBufferStackSize;
            case 2: // audio track
                return mAudioCodecBufferStackSize;
        }

        return 0;
    }

    /**
     * Only audio has a filter stack size; any other type gets 0.
     */
    @Override
    protected int onFilterStackSelected(int type) {
        switch (type) {
            case 2: // audio track
                return mAudioFilterStackSize;
        }

        return 0;
    }

    /**
     * Gives the same length for every track type while the policy is enabled.
     */
    @Override
    protected int onTrackSelected(int type) {
        return mEnableOnTrackSelectedBufferPolicy ? mOnTrackSelectedBufferLength : 0;
    }

    /**
     * Clears per-playback state only. Block durations, stack sizes, cache size, expression, video
     * duration and bitrate keep their set values.
     */
    public void reset() {
        mNetBlockCount = 0;
        mPreloaded = false;
        mIsBufferring = false;
        mIsInteractionBuffering = false;
        mWaterMark = -1;
        mOnTrackSelectedBufferLength = 0;
        mEnableOnTrackSelectedBufferPolicy = false;
        mNetStartingBlockCount = 0;
        // Replaces any queue given through setWaterLevelCache with an empty one.
        mWaterLevelCache = new LinkedList<>();

        averageBufferSpeed = -1;
        firstBufferDurationMs = -1;
        firstBufferTime = -1;

        latestBufferSpeed = -1;
        lastBufferedDurationMs = -1;
        lastBufferedTime = -1;
        speedFilterCnt = 0;
        hasSeek = false;
    }

    public void setAudioCodecBufferStackSize(int audioBufferStackSize) {
        mAudioCodecBufferStackSize = audioBufferStackSize;
    }

    public void setAudioFilterStackSize(int audioBufferStackSize) {
        mAudioFilterStackSize = audioBufferStackSize;
    }

    public void setEnableOnTrackSelectedBufferPolicy(boolean enableOnTrackSelectedBufferPolicy) {
        mEnableOnTrackSelectedBufferPolicy = enableOnTrackSelectedBufferPolicy;
    }

    /**
     * Also read on every net-speed decision until cleared.
     */
    public void setHasSeek(boolean hasSeek) {
        this.hasSeek = hasSeek;

        logDebug(TAG, "setHasSeek " + hasSeek);
    }

    public void setInteractionBlockDurationNonPreloaded(int interactionBlockDurationNonPreloaded) {
        mInteractionBlockDurationNonPreloaded = interactionBlockDurationNonPreloaded;
    }

    public void setInteractionBlockDurationPreloaded(int interactionBlockDurationPreloaded) {
        mInteractionBlockDurationPreloaded = interactionBlockDurationPreloaded;
    }

    public void setNetBlockDurationInitial(int netBlockDurationInitial) {
        mNetBlockDurationInitial = netBlockDurationInitial;
    }

    public void setNetBlockDurationMax(int netBlockDurationMax) {
        mNetBlockDurationMax = netBlockDurationMax;
    }

    public void setNetBlockIncFactor(float netBlockIncFactor) {
        mNetBlockIncFactor = netBlockIncFactor;
    }

    public void setNetStartingBlockDurationInitial(int netStartingBlockDurationInitial) {
        mNetStartingBlockDurationInitial = netStartingBlockDurationInitial;
    }

    public void setOnTrackSelectedBufferLength(int onTrackSelectedBufferLength) {
        mOnTrackSelectedBufferLength = onTrackSelectedBufferLength;
    }

    public void setPreloaded() {
        mPreloaded = true;
    }

    public void setVideoBitrate(int bitrate) {
        mVideoBitrate = bitrate;
    }

    public void setVideoCodecBufferStackSize(int videoBufferStackSize) {
        mVideoCodecBufferStackSize = videoBufferStackSize;
    }

    /**
     * In ms; getMinBufferDuration divides it by 1000 to get seconds.
     */
    public void setVideoDuration(int videoDuration) {
        mVideoDuration = videoDuration;
    }

    public void setWaterLevelCache(Queue<Long> waterLevelCache) {
        mWaterLevelCache = waterLevelCache;
    }

    /**
     * A size of 0 or 1 makes the start-up watermark just the latest level.
     */
    public void setWaterLevelCacheSize(int waterLevelCacheSize) {
        mWaterLevelCacheSize = waterLevelCacheSize;
    }

    public void setWaterMarkExpression(int waterMarkExp) {
        if (waterMarkExp == 1) {
            mWaterMarkExp = WATER_MARK_EXPRESSION_2;
        } else {
            mWaterMarkExp = WATER_MARK_EXPRESSION_1;
        }
    }
}
