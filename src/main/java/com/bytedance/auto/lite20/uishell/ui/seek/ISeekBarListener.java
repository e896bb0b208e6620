package com.bytedance.auto.lite20.uishell.ui.seek;

/**
 * 进度条行为监听接口
 */
public interface ISeekBarListener {


    /**
     * 将会在 SeekBarView 中开始拖动手动跟手进行seek操作时被调用
     *
     * @param fromRatio 拖动的起始位置
     */
    default void onStartDragSeekBar(float fromRatio) {
        DefaultImpls.onStartDragSeekBar(this, fromRatio);
    }

    /**
     * 将会在 SeekBarView 中滑动 seek 开始后调用
     *
     * @param fromRatio 起始进度
     * @param toRatio   结束进度
     * @param durationMs    播放时长
     */
    default void onStartSlideSeek(float fromRatio, float toRatio, long durationMs) {
        DefaultImpls.onStartSlideSeek(this, fromRatio, toRatio, durationMs);
    }

    /**
     * 将会在 ISeekBar click 时被调用
     */
    default void onClickSeek(float fromRatio, long videoDuration, boolean isBack2Current, SeekBarViewData seekBarViewData) {
        DefaultImpls.onClickSeek(this, fromRatio, videoDuration, isBack2Current, seekBarViewData);
    }

    /**
     * 将会在 SeekBarView 中滑动 seek 结束调用
     */
    default void onStopSlideSeek(float startProgress, float stopProgress, long slideDuration, boolean needPlayVideo, SeekBarViewData seekBarViewData) {
        DefaultImpls.onStopSlideSeek(this, startProgress, stopProgress, slideDuration, needPlayVideo, seekBarViewData);
    }

    /**
     * 将会在 SeekBarView 中滑动更新 seek 时被调用
     *
     * @param startRatio   起始的进度 0 ~ 1
     * @param currentRatio 结束的进度 0 ~ 1
     */
    default void onSlideSeek(float startRatio, float currentRatio, long videoDuration) {
        DefaultImpls.onSlideSeek(this, startRatio, currentRatio, videoDuration);
    }

    /**
     * 将会在 {@link ISeekBar#isSeekingManually()} 返回 true 且进度更新被禁止时回调
     */
    default void onForbidSeek() {
        DefaultImpls.onForbidSeek(this);
    }

    /**
     * 空默认实现
     */
    final class DefaultImpls {
        /**
         * 空默认实现
         */
        public static void onStartDragSeekBar(ISeekBarListener listener, float progress) {

        }

        /**
         * 空默认实现
         */
        public static void onStartSlideSeek(ISeekBarListener listener, float fromRatio, float toRatio, long videoDuration) {

        }

        /**
         * 空默认实现
         */
        public static void onClickSeek(ISeekBarListener listener, float fromRatio, long videoDuration, boolean isBack2Current, SeekBarViewData seekBarViewData) {

        }

        /**
         * 空默认实现
         */
        public static void onStopSlideSeek(ISeekBarListener listener, float startProgress, float stopProgress, long videoDuration, boolean needPlayVideo, SeekBarViewData seekBarViewData) {

        }

        /**
         * 空默认实现
         */
        public static void onSlideSeek(ISeekBarListener listener, float curRatio, float currentRatio, long videoDuration) {

        }

        /**
         * 空默认实现
         */
        public static void onForbidSeek(ISeekBarListener listener) {

        }
    }
}
