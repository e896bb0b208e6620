/*
 * A bound and started Android service that lets other components start audio playback from a URI.
 * Clients bind and get a Messenger backed by a ServiceHandler on the main looper. They send a
 * message with the URI under "uri". The handler launches a coroutine on GlobalAudio's scope that
 * runs StartPlayKt.playImmediately, replies to msg.replyTo with a result code, and then resumes
 * the player if it is paused. The onStartCommand path instead calls the blocking
 * playImmediatelySync and sends no reply.
 */
package com.bytedance.mediaservice.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

import androidx.core.app.NotificationCompat

import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePause

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AudioContentPlayService : Service() {

    /**
     * Each bind builds a fresh handler and Messenger, so every binding has its own handler and its
     * own job.
     */
    override fun onBind(intent: Intent?): IBinder? {
        CubeLogger.d(TAG, "service onBind call")
        val messengerHandler = ServiceHandler(Looper.getMainLooper())
        val messenger = Messenger(messengerHandler)
        mMessenger = messenger
        return messenger.binder
    }

    private var mMessenger: Messenger? = null

    override fun onCreate() {
        super.onCreate()
        CubeLogger.d(TAG, "onCreate...")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CubeLogger.d(TAG, "onStartCommand intent:$intent")
        // Only ACTION_PLAY is handled; the result code is dropped, and an intent without the URI
        // extra does nothing.
        when (intent?.action) {
            ACTION_PLAY -> {
                intent?.extras?.getString(KEY_PLAY_URI)?.let {
                    StartPlayKt.playImmediatelySync(it)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun Service.setForegroundService() {
        val channelId = "${packageName}.channel"
        val builder = NotificationCompat.Builder(this, channelId)
        val notificationId = System.currentTimeMillis().toInt()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(channelId, CubeEnv.getDisplayName(), NotificationManager.IMPORTANCE_NONE)
                channel.enableLights(false)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(channel)
            }
        }
        startForeground(notificationId, builder.build())
    }

    private inner class ServiceHandler(looper: Looper) : Handler(looper) {

        /**
         * Holds the coroutine of the latest request sent through this handler, so a newer request
         * can cancel an unfinished one.
         */
        private var job: Job? = null

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ACTION_PLAY_IMMEDIATELY -> {
                    val uri = msg.data.getString(KEY_PLAY_URI)
                    // Cancelling first keeps two play requests from this handler from running side
                    // by side.
                    if (job?.isActive == true) {
                        job?.cancel()
                    }
                    CubeLogger.d(TAG, "playImmediately uri: $uri")
                    // replyTo is read now because the Message is recycled once handleMessage
                    // returns; a null replyTo means no reply is sent.
                    val messenger = msg.replyTo
                    job = GlobalAudio.coroutineScope.launch(Dispatchers.Main) {
                        // A LoaderException becomes code -6 so the client still gets a reply;
                        // other exceptions are not caught here.
                        val code = try {
                            StartPlayKt.playImmediately(uri)
                        } catch (e: LoaderException) {
                            StartPlayKt.CODE_PLAY_IMMEDIATELY_RESULT_LOAD_EXCEPTION
                        }
                        CubeLogger.d(TAG, "playImmediately code: $code messenger:$messenger")
                        if (messenger != null) sendMsg(messenger, code)
                        val playState = GlobalAudio.obtainAudioPlay().playState
                        CubeLogger.d(TAG, "playState: $playState")
                        // Runs after the reply: if the player is paused at this point, play()
                        // resumes it.
                        if (playState is PlayStatePause) {
                            GlobalAudio.obtainAudioPlay().play()
                        }
                    }
                    // Logged as soon as the coroutine is launched, before any result is known,
                    // since launch does not wait.
                    CubeLogger.d(TAG, "playImmediately finish")
                }
            }
        }

        /**
         * The reply uses what = REPLY_PLAY_IMMEDIATELY and carries the code; a null errorMsg is
         * sent as an empty string.
         */
        private fun sendMsg(messenger: Messenger, code: Int, errorMsg: String? = null) {
            val sendMsg = Message.obtain()
            sendMsg.what = REPLY_PLAY_IMMEDIATELY
            sendMsg.data = Bundle().apply {
                putInt(KEY_PLAY_IMMEDIATELY_RESULT, code)
                putString(KEY_PLAY_IMMEDIATELY_MSG, errorMsg ?: "")
            }
            messenger.send(sendMsg)
        }

    }

    companion object {
        private const val TAG = "AudioContentPlayService"
        private const val ACTION_PLAY_IMMEDIATELY = 0
        private const val REPLY_PLAY_IMMEDIATELY = 0

        private const val KEY_PLAY_URI = "uri"
        private const val KEY_PLAY_IMMEDIATELY_RESULT = "play_immediately_result"
        private const val KEY_PLAY_IMMEDIATELY_MSG = "play_immediately_msg"

        private const val ACTION_PLAY = "com.bytedance.byteautoservice.service.play"
    }

}
