/*
 * Holds preload tuning values as mutable static fields, which are read and written through
 * instance getters and setters on the single INSTANCE. Because the fields are static, a setter
 * call through INSTANCE changes the value for every reader, and writing a public field directly
 * has the same effect without going through the setters.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.settings;

public final class AosPreloadSettings {
    /**
     * This is the only instance, since the constructor is private; callers reach the accessors
     * through it.
     */
    public static final AosPreloadSettings INSTANCE = new AosPreloadSettings();

    /*
     * 单个预加载失败，最大能重新预加载最大次数
     */
    public static int maxFailedRetryTimes = 2;

    /*
     * 用户的状态发生变化后用户【已预加载但未消费】try重新预加载的最大数
     */
    public static int userLoginChangedMaxRePreloadCount = 20;

    /*
     * 一次预加载的最大数
     */
    public static int onceMaxConsumeCount = 20;

    /*
     * 每次消费Queue中数据的最小时间间隔
     */
    public static long consumeQueueDataMinSpanTime = 1000;

    /*
    * 缓存池最大容量
    */
    public static int cachePoolMaxCacheCount = 500;

    /*
     * 缓存池收缩系数
     */
    public static float cachePoolShrinkFactor = 0.2F;

    /*
     * 数据最大有效时间
     */
    public static int maxValidateTime = 3600000;

    private AosPreloadSettings(){}

    /**
     * A plain read of the static field. Neither the getters nor the setters validate anything, so
     * a zero or negative count is stored and returned exactly as given.
     */
    public final int getCachePoolMaxCacheCount() {
        return cachePoolMaxCacheCount;
    }

    public final float getCachePoolShrinkFactor() {
        return cachePoolShrinkFactor;
    }

    public final long getConsumeQueueDataMinSpanTime() {
        return consumeQueueDataMinSpanTime;
    }

    public final int getMaxFailedRetryTimes() {
        return maxFailedRetryTimes;
    }

    public final int getMaxValidateTime() {
        return maxValidateTime;
    }

    public final int getOnceMaxConsumeCount() {
        return onceMaxConsumeCount;
    }

    public final int getUserLoginChangedMaxRePreloadCount() {
        return userLoginChangedMaxRePreloadCount;
    }

    public final void setCachePoolMaxCacheCount(int count) {
        cachePoolMaxCacheCount = count;
    }

    public final void setCachePoolShrinkFactor(float factor) {
        cachePoolShrinkFactor = factor;
    }

    /**
     * The span is a long, unlike the int settings, so it is not limited to the int range.
     */
    public final void setConsumeQueueDataMinSpanTime(long spanTime) {
        consumeQueueDataMinSpanTime = spanTime;
    }

    public final void setMaxFailedRetryTimes(int times) {
        maxFailedRetryTimes = times;
    }

    /**
     * The parameter is an int like the field, so values above 2147483647 cannot be set; the
     * default of 3600000 fits well inside that range.
     */
    public final void setMaxValidateTime(int time) {
        maxValidateTime = time;
    }

    public final void setOnceMaxConsumeCount(int count) {
        onceMaxConsumeCount = count;
    }

    public final void setUserLoginChangedMaxRePreloadCount(int count) {
        userLoginChangedMaxRePreloadCount = count;
    }
}
