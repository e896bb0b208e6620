/*
 * Keeps a fixed set of voice commands registered with the voice control service while the host is
 * resumed, and removes them when it pauses. The observer returned by lifecycleObservers is the
 * only thing that triggers registration or removal. Every command reaches the page through
 * Wrapper. A command is dropped at the moment it fires if Wrapper reports a speed limit.
 * registerKeySet records each registered key, so pausing removes exactly those keys and then
 * empties the set.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.voice

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.voice.AoVoiceCallback
import com.bytedance.awemeopen.biz.carplay.env.def.voice.AoVoiceControlService
import com.bytedance.awemeopen.biz.carplay.env.def.voice.AoVoiceResult

/**
 * Description Voice 控制器，随Fragment生命周期注册/注销语音指令
 */
abstract class BaseWatchVoiceController(
    private val wrapper: Wrapper
) : IViewController {

    /**
     * Resume registers and pause unregisters, so commands are live only between the two; all other
     * events are ignored.
     */
    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    registerVoiceActions()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    unregisterVoiceActions()
                }

                else -> {}
            }
        }
    }

    /**
     * Looked up on first use, which is the first resume.
     */
    private val voiceControlService by lazy {
        CarplayEnv.getService(AoVoiceControlService::class.java)
    }

    /**
     * Holds the keys registered since the last pause; being a set, a key added twice is stored
     * once.
     */
    private var registerKeySet = HashSet<String>()

    private fun registerVoiceAction(key: String, action: () -> Unit) {
        registerKeySet.add(key)
        voiceControlService.registerVoiceAction(key) {
            // The speed limit is checked when the command fires, not when it is registered, so a
            // limit that starts later still blocks it.
            if (!wrapper.isCarSpeedLimited()) {
                action()
            }
        }
    }

    private fun registerVoiceActionWithCallback(
        key: String,
        action: () -> Unit
    ) {
        registerKeySet.add(key)
        // The params string is ignored. The result is SUCCESS after the action runs, or FAILED
        // when speed-limited, and nothing is reported if callback is null.
        voiceControlService.registerVoiceActionWithCallback(key) { params: String, callback: AoVoiceCallback? ->
            if (!wrapper.isCarSpeedLimited()) {
                action()
                callback?.callbackResult(AoVoiceResult.SUCCESS)
            } else {
                callback?.callbackResult(AoVoiceResult.FAILED)
            }
        }
    }

    /**
     * Registers seven keys; only OPEN_COMMENTS and CLOSE_COMMENTS report a result back through the
     * callback.
     */
    private fun registerVoiceActions() {
        registerVoiceAction("FOLLOW") {
            wrapper.follow()
        }
        registerVoiceActionWithCallback("OPEN_COMMENTS") {
            wrapper.openCommentList()
        }
        registerVoiceActionWithCallback("CLOSE_COMMENTS") {
            wrapper.closeCommentList()
        }
        registerVoiceAction("LIKE") {
            wrapper.like()
        }
        registerVoiceAction("COLLECT") {
            wrapper.collect()
        }
        registerVoiceAction("CANCEL_COLLECT") {
            wrapper.cancelCollect()
        }
        registerVoiceAction("DISLIKE") {
            wrapper.dislike()
        }
    }

    private fun unregisterVoiceAction(key: String) {
        voiceControlService.unregisterVoiceAction(key)
    }

    private fun unregisterVoiceActions() {
        // Walks a copy of the keys, then clears the set so the next resume starts empty.
        for (key in registerKeySet.toList()) {
            unregisterVoiceAction(key)
        }
        registerKeySet.clear()
    }

    /**
     * Nothing is bound here; the controller acts only through its lifecycle observer.
     */
    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {}

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(lifecycleObserver)
    }

    /**
     * isCarSpeedLimited gates every command; the other methods are the actions the commands map
     * to.
     */
    interface Wrapper {
        fun isCarSpeedLimited(): Boolean
        fun follow()
        fun openCommentList()
        fun closeCommentList()
        fun like()
        fun collect()
        fun cancelCollect()
        fun dislike()
    }
}
