/*
 * Models player requests as typed command objects: Getter queries a value, Setter passes data and
 * Exec runs an action, each with an async flag and an error slot. When a command fails,
 * getDefResult records the error and returns a fallback. For Getter that fallback is its own
 * default value; for Setter and Exec it is false. Commands that deliver callbacks use ui to run
 * listener code on the main thread.
 */
package com.ss.android.ugc.aweme.player.sdk.api

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.ss.android.ugc.playerkit.api.ConsumerC
import java.nio.ByteBuffer

/**
 * Description:
 * 播放器命令：Getter 用于查询数据，Setter 用于设置数据，Exec 用于执行操作
 * 命令执行失败时通过 getDefResult 返回默认结果并记录错误信息
 */
sealed class PlayerCommand<T>(val async: Boolean = true) {
    /**
     * Holds the message last passed to getDefResult, and is null until then or after a call made
     * without one.
     */
    var error: String? = null

    /**
     * The base fallback is null; Getter, Setter and Exec override it to return a typed default
     * instead.
     */
    open fun getDefResult(error: String? = null): T? {
        this.error = error
        return null
    }

    /**
     * Each command instance creates its own handler bound to the main looper.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // 一些辅助函数
    fun ui(block: () -> Unit) {
        // Posts the block to the main thread queue and returns without waiting for it to run.
        mainHandler.post(block)
    }

    /**
     * Queries default to synchronous; defValue is what a failed query returns, so a failed
     * AudioCodecProfile yields -1.
     */
    sealed class Getter<T : Any?>(private val defValue: T, val mocName: String, async: Boolean = false)
        : PlayerCommand<T>(async) {
        override fun getDefResult(error: String?): T {
            this.error = error
            return defValue
        }

        object MediaFileFormat : Getter<String>("Unknown", "media_file_format")

        class AidPlaying(val aid: String) : Getter<Boolean>(false, "is_playing")

        object AudioBitrate : Getter<Long>(0L, "audio_bitrate")

        object AudioCodecType : Getter<Int>(0, "audio_codec_type")

        object AudioCodecName : Getter<String>("other", "audio_codec_name")

        object AudioCodecProfile : Getter<Int>(-1, "audio_codec_profile")

        object AudioCodecProfileName : Getter<String>("Unknown", "audio_codec_profile_name")

        object Looping : Getter<Boolean>(true, "looping")

        object SRPerEffectAverageTime : Getter<Float>(0f, "sr_per_effect_average_time")

        object SREffectErrorCode : Getter<Int>(0, "sr_effect_error_code")

        object SREffectErrorStr : Getter<String>("", "sr_effect_error_str")

        /**
         * The default map is created once with the object, so every failed query returns that same
         * instance.
         */
        object DebugInfoMap : Getter<HashMap<String, String>>(hashMapOf(), "debug_info_map")

        object SRAlgorithmType : Getter<Float>(1f, "super_resolution_type")

        object VideoPlayQualityExtMocMap : Getter<Map<String, String>>(hashMapOf(), "video_play_quality_ext_moc_map")

        object VideoBlockExtMocMap : Getter<Map<String, String>>(hashMapOf(), "video_block_ext_moc_map")

        object VideoPlayEndExtMocMap : Getter<Map<String, String>>(hashMapOf(), "video_play_end_ext_moc_map")

        object VideoPlayFailExtMocMap : Getter<Map<String, String>>(hashMapOf(), "video_play_fail_ext_moc_map")

        object VRFreezeDirector : Getter<Boolean>(true, "vr_freeze_director")

    }

    /**
     * The result is Boolean whatever T is: data is the payload and a failure returns false. Every
     * subclass shown passes async = false.
     */
    sealed class Setter<T : Any?>(val data: T, async: Boolean = true) : PlayerCommand<Boolean>(async) {
        override fun getDefResult(error: String?): Boolean {
            this.error = error
            return false
        }

        class FrameCallback(val callback: Setter.FrameCallback.Callback) : Setter<Setter.FrameCallback.Callback>(callback, async = false) {
            interface Callback {
                fun onFrame(buffer: ByteBuffer?, width: Int, height: Int)
            }
        }

        class SetTouchEvent(touchEvent: MotionEvent) : Setter<MotionEvent>(touchEvent, async = false) {

            // 必须复制否则MotionEvent可能被回收
            val event = MotionEvent.obtain(touchEvent)
        }

        class VRFreezeDirector(val freeze: Boolean) : Setter<Boolean>(freeze, async = false)

        object VRReCenter : Setter<Boolean>(false, async = false)

        class VRHeadposeChangedCallback(val interval: Int = 10, callback: ConsumerC<Double>) : Setter<ConsumerC<Double>>(callback, async = false) {
            /**
             * Wraps the caller's consumer so each value is delivered on the main thread, while
             * data still holds the unwrapped consumer.
             */
            val callback = ConsumerC<Double> {
                ui {
                    callback.accept(it)
                }
            }
        }

        class BarrageMaskStatus(val isOpen: Boolean) : Setter<Boolean>(isOpen, async = false)
        class SetTextureBackground(val bg: Boolean) : Setter<Boolean>(bg, async = false)
    }

    /**
     * Actions report their result as a Boolean and return false on failure; SessionClean opts out
     * of the async default.
     */
    sealed class Exec(async: Boolean = true) : PlayerCommand<Boolean>(async) {
        override fun getDefResult(error: String?): Boolean {
            this.error = error
            return false
        }

        object SessionClean : Exec(false)
    }
}
