/*
 * Converts milliseconds to whole seconds and formats seconds as clock strings.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils

/**
 * 对input时间的处理
 */
class TimeConvertUtil private constructor() {
    companion object {

        /**
         * 将毫秒转为秒
         *
         * @param millis 当前毫秒
         * @return 秒数
         */
        fun convertMillis2Seconds(millis: Int): Int {
            // Input of zero or below gives 0, and integer division truncates, so 1999 gives 1.
            return if (millis <= 0) {
                0
            } else {
                millis / 1000
            }
        }

        /**
         * 秒数转为展示结构
         *
         * @param seconds 必须为秒
         * @return 00:00格式的字符串
         */
        fun formatSeconds(seconds: Int): String {
            // Example: 3725 gives h=1 and s=125, then "01:" + "02:05" = "01:02:05"; 59 gives
            // "00:59".
            return if (seconds < 60 * 60) {
                format(seconds / 60) + ":" + format(seconds % 60)
            } else {
                val h: Int = seconds / 3600
                val s = seconds % 3600
                format(h) + ":" + formatSeconds(s)
            }
        }

        /**
         * Pads only single digits with a zero, so 100 hours or more prints three digits.
         */
        private fun format(seconds: Int): String {
            return if (seconds < 10) {
                "0$seconds"
            } else {
                "$seconds"
            }
        }
    }
}
