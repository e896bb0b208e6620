package com.bytedance.auto.lite.adaption.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.bytedance.auto.lite.adaption.framework.VoiceManager
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger

/**
 * Lets other apps on the car (launcher widgets, steering-wheel services) control playback through
 * the broadcast actions in FuncConst. Each action is turned into the matching voice command and
 * run through VoiceManager, so it takes the same path as the spoken command. Commands with a
 * parameter (search, play speed) read it from the string extra "param".
 */
object ExternalController {
    private const val TAG = "ExternalController"
    private const val EXTRA_PARAM = "param"

    private val actionToCommand = mapOf(
        FuncConst.ACTION_PLAYER_PREV to FuncConst.SEMANTIC_PREVIOUS,
        FuncConst.ACTION_PLAYER_NEXT to FuncConst.SEMANTIC_NEXT,
        FuncConst.ACTION_PLAYER_PAUSE to FuncConst.SEMANTIC_PAUSE,
        FuncConst.ACTION_PLAYER_RESUME to FuncConst.SEMANTIC_PLAY,
        FuncConst.ACTION_APP_EXIT to FuncConst.SEMANTIC_CLOSE,
        FuncConst.ACTION_APP_SEARCH to FuncConst.SEMANTIC_SEARCH,
        FuncConst.ACTION_APP_PLAY_SPEED to FuncConst.SEMANTIC_PLAY_SPEED,
        FuncConst.ACTION_APP_PLAY_MODE_LOOP to FuncConst.SEMANTIC_PLAY_MODE_LOOP,
        FuncConst.ACTION_APP_PLAY_MODE_SINGLE to FuncConst.SEMANTIC_PLAY_MODE_SINGLE,
        FuncConst.ACTION_APP_PLAY_MODE_RANDOM to FuncConst.SEMANTIC_PLAY_MODE_RANDOM,
        FuncConst.ACTION_UGC_STAR to FuncConst.SEMANTIC_COLLECT,
        FuncConst.ACTION_UGC_UNSTAR to FuncConst.SEMANTIC_CANCEL_COLLECT,
        FuncConst.ACTION_UGC_FOLLOW to FuncConst.SEMANTIC_FOLLOW,
        FuncConst.ACTION_UGC_UNFOLLOW to FuncConst.SEMANTIC_CANCEL_FOLLOW,
        FuncConst.ACTION_UGC_LIKE to FuncConst.SEMANTIC_LIKE,
        FuncConst.ACTION_UGC_DISLIKE to FuncConst.SEMANTIC_DISLIKE,
        FuncConst.ACTION_UGC_COMMENT_OPEN to FuncConst.SEMANTIC_OPEN_COMMENTS,
        FuncConst.ACTION_UGC_COMMENT_CLOSE to FuncConst.SEMANTIC_CLOSE_COMMENTS
    )

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            val command = actionToCommand[action] ?: return
            // A command ending in "#" takes its parameter after the "#".
            val key = if (command.endsWith("#")) {
                command + (intent.getStringExtra(EXTRA_PARAM) ?: "")
            } else {
                command
            }
            AdaptionLogger.d(TAG, "onReceive: $action -> $key")
            VoiceManager.execute(key)
        }
    }

    /**
     * Registers once with the application context; later calls do nothing.
     */
    fun register(context: Context) {
        if (registered) return
        val filter = IntentFilter()
        actionToCommand.keys.forEach { filter.addAction(it) }
        context.applicationContext.registerReceiver(receiver, filter)
        registered = true
        AdaptionLogger.d(TAG, "register()")
    }
}
