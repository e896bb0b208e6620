package com.bytedance.auto.lite20.uishell.ui.seek

/**
 * 进度条需要展示的数据
 */
class SeekBarViewData(
        /**
         * 当前媒体文件的持续时间
         */
        var duration: Long = 0L,

        /**
         * 起始试听点
         */
        var startAuditionViewData: ChorusViewData? = null,
        /**
         * 结束试听点
         */
        var endAuditionViewData: ChorusViewData? = null,
        /**
         * 是否可拖动
         */
        var canSeek: Boolean = false,

        /**
         * 播放进度
         */
        var progressPercent: Float = 0f,
        /**
         * 缓冲进度
         */
        var secondaryProgressPercent: Float = 0f
) {}
