/*
 * Holds the fixed playback speeds as two lists in the same order, one of multipliers and one of
 * their label resources, and converts between a list index and a speed.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playspeed

import com.bytedance.awemeopen.biz.carplay.R

class PlaySpeed(
    val speed: Float,
    val desc: Int
) {
    companion object {
        const val SPEED_0_5 = 0.5f
        const val SPEED_0_75 = 0.75f
        const val SPEED_1_0 = 1.0f
        const val SPEED_1_25 = 1.25f
        const val SPEED_1_5 = 1.5f
        const val SPEED_2_0 = 2f
        val listenSpeedList: List<Float> = listOf(
            SPEED_0_5, SPEED_0_75, SPEED_1_0, SPEED_1_25, SPEED_1_5, SPEED_2_0
        )
        /**
         * Must stay index-aligned with listenSpeedList, since options are built by reading both
         * lists at the same index.
         */
        val listenSpeedDescList: List<Int> = listOf(
            R.string.aoc_voice_speed_0_5,
            R.string.aoc_voice_speed_0_75,
            R.string.aoc_voice_speed_1_0,
            R.string.aoc_voice_speed_1_25,
            R.string.aoc_voice_speed_1_5,
            R.string.aoc_voice_speed_2_0,
        )
        /**
         * Index 3 gives 1.25f and the text "1.25x"; index 2 gives "1.0x" because Float.toString
         * keeps the decimal.
         */
        fun indexToString(index: Int): String {
            val speed = indexToSpeed(index)
            return String.format("%sx", speed.toString())
        }

        /**
         * An index outside 0..5 throws IndexOutOfBoundsException.
         */
        fun indexToSpeed(index: Int): Float {
            return listenSpeedList[index]
        }

        /**
         * Uses exact float equality, so any speed not in the list yields -1.
         */
        fun speedToIndex(speed: Float): Int {
            return listenSpeedList.indexOf(speed)
        }
    }
}
