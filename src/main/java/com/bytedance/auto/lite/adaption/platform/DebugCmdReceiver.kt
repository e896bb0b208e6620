/*
 * Turns debug broadcasts into command strings for VoiceManager, and into speed emulation for the
 * limit monitor. init registers one receiver for a single action, and only senders holding
 * android.permission.DUMP can deliver to it. onReceive reads the int extra "cmd" and maps it to
 * one call, and some commands also read a string or int extra "arg1". Registration goes through
 * registerReceiverSafely. If the platform call throws, it falls back to
 * ReceiverRegisterCrashOptimizer when that is enabled and rethrows otherwise.
 */
package com.bytedance.auto.lite.adaption.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.adaption.framework.VoiceManager
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer

object DebugCmdReceiver {

    private const val TAG = "DebugCmdReceiver"

    /**
     * 调试工具命令action
     */
    private const val MOCK_VOICE_CMD_ACTION = "com.bytedance.auto.debug_action"

    /**
     * Values of the int extra "cmd". Each one maps to exactly one branch in onReceive.
     */
    private const val CMD_PLAY = 1
    private const val CMD_PAUSE = 2
    private const val CMD_NEXT = 3
    private const val CMD_PREVIOUS = 4
    private const val CMD_COLLECT = 5
    private const val CMD_COLLECT_CANCEL = 6
    private const val CMD_FOLLOW = 7
    private const val CMD_FOLLOW_CANCEL = 8
    private const val CMD_OPEN_COMMENTS = 9
    private const val CMD_CLOSE_COMMENTS = 10
    private const val CMD_OPEN_APP = 11
    private const val CMD_CLOSE_APP = 12
    private const val CMD_SEARCH = 13
    private const val CMD_PLAY_SPEED = 14
    private const val CMD_PLAY_MODE_LOOP = 15 // 列表循环
    private const val CMD_PLAY_MODE_SINGLE = 16 // 单曲循环
    private const val CMD_PLAY_MODE_RANDOM = 17 // 随机播放
    private const val CMD_LIKE = 18
    private const val CMD_DISLIKE = 19
    private const val CMD_PLAY_MODE_SEQ = 20

    /**
     * Not a voice command: this value drives DefaultLimitMonitor's speed emulation instead.
     */
    private const val CMD_EMULATE_SPEED = 100 // 设置车速

    /**
     * 模拟执行语音命令
     */
    private val receiver = object : BroadcastReceiver() {
        // A null intent or any other action matches no branch, so only the log line runs. Unknown
        // cmd values are ignored, including the default -1 that getIntExtra returns when the extra
        // is missing.
        override fun onReceive(context: Context?, intent: Intent?) {
            AdaptionLogger.d(TAG, "onReceive: ${intent?.action} cmd: ${intent?.getIntExtra("cmd", -1)}")
            when (intent?.action) {
                MOCK_VOICE_CMD_ACTION -> when (intent.getIntExtra("cmd", -1)) {
                    CMD_CLOSE_APP -> VoiceManager.execute("CLOSE_车鱼视听")
                    CMD_OPEN_APP -> VoiceManager.execute("OPEN_车鱼视听")
                    CMD_PLAY -> VoiceManager.execute("PLAY")
                    CMD_PAUSE -> VoiceManager.execute("PAUSE")
                    CMD_NEXT -> VoiceManager.execute("NEXT")
                    // The previous-track command is sent as the string PAST.
                    CMD_PREVIOUS -> VoiceManager.execute("PAST")
                    CMD_COLLECT -> VoiceManager.execute("COLLECT")
                    CMD_COLLECT_CANCEL -> VoiceManager.execute("CANCEL_COLLECT")
                    CMD_FOLLOW -> VoiceManager.execute("FOLLOW")
                    CMD_FOLLOW_CANCEL -> VoiceManager.execute("CANCEL_FOLLOW")
                    CMD_OPEN_COMMENTS -> VoiceManager.execute("OPEN_COMMENTS")
                    CMD_CLOSE_COMMENTS -> VoiceManager.execute("CLOSE_COMMENTS")
                    CMD_PLAY_MODE_LOOP -> VoiceManager.execute("PLAY_MODE_LOOP")
                    CMD_PLAY_MODE_SINGLE -> VoiceManager.execute("PLAY_MODE_SINGLE")
                    CMD_PLAY_MODE_RANDOM -> VoiceManager.execute("PLAY_MODE_RANDOM")
                    CMD_LIKE -> VoiceManager.execute("LIKE") // 赞
                    CMD_DISLIKE -> VoiceManager.execute("DISLIKE") // 踩
                    CMD_PLAY_MODE_SEQ -> VoiceManager.execute("PLAY_MODE_SEQ") // 顺序播放

                    // When arg1 is missing, getStringExtra yields null and the template produces
                    // the text SEARCH_#null.
                    CMD_SEARCH -> { // 测试搜索，使用参数arg1
                        val key = intent.getStringExtra("arg1")
                        VoiceManager.execute("SEARCH_#$key")
                    }
                    CMD_PLAY_SPEED -> { // 测试播放速度，使用参数arg1
                        val key = intent.getStringExtra("arg1")
                        VoiceManager.execute("PLAY_SPEED_#$key")
                    }

                    // arg1 defaults to 0 when absent. The cast throws ClassCastException if the
                    // platform's limitMonitor is another implementation.
                    CMD_EMULATE_SPEED -> {
                        val speed = intent.getIntExtra("arg1", 0)
                        val monitor = PlatformLoader.getPlatform().limitMonitor as DefaultLimitMonitor
                        monitor.emulateSpeed(speed)
                    }
                }
            }
        }
    }

    /**
     * Passes no scheduler handler, so onReceive runs on the main thread. If registerReceiver
     * throws, the exception is either handed to ReceiverRegisterCrashOptimizer when fixedOpen() is
     * true or rethrown unchanged. Returns whatever the successful path returns.
     */
    fun registerReceiverSafely(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, permission: String? = null): Intent? {
        try {
            return context.registerReceiver(receiver, filter, permission, null)
        } catch (e: Exception) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter, permission, null)
            } else {
                throw e
            }
        }
    }

    /**
     * The receiver only starts getting commands after this call. The permission argument limits
     * delivery to broadcasters holding DUMP.
     */
    fun init(context: Context) {
        AdaptionLogger.d(TAG, "init()")
        registerReceiverSafely(
            context,
            receiver,
            IntentFilter(MOCK_VOICE_CMD_ACTION),
            "android.permission.DUMP"
        )
    }
}
