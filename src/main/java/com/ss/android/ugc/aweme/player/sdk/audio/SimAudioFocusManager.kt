/*
 * Arbitrates one system audio focus grant among many in-process callers identified by arbitrary
 * keys, and tells each caller through its listener whether it holds focus. Public calls only queue
 * messages to one background handler thread that checkStart starts, and every cache change and
 * dispatch runs there in message order. A request makes its key pending in requestingFocusCache
 * and asks AudioManager for focus if it is not already held. doOnAudioFocusChange then promotes
 * the key into gainFocusCache and pushes earlier holders onto lossFocusCache, or tells everyone
 * they lost when focus is missing. Abandoning removes a key everywhere, and the
 * listener-and-request overloads track other parties in requestAudioFocusMap, which feeds the
 * fromInternal flag.
 */
package com.ss.android.ugc.aweme.player.sdk.audio

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.ss.android.ugc.aweme.player.sdk.PlayerLog
import com.ss.android.ugc.playerkit.model.Config
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.WeakHashMap
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class SimAudioFocusManager private constructor(): ISimAudioFocusManager {
    companion object {
        @JvmStatic
        val simAudioFocusManager: SimAudioFocusManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SimAudioFocusManager()
        }
        const val TAG = "SimAudioFocusManager"
        /**
         * Codes 1 and 2 come from keyed callers, 3 from the system focus listener, and 4 and 5
         * from the listener-and-request overloads.
         */
        const val REQUEST_AUDIO_FOCUS = 1
        const val ABANDON_AUDIO_FOCUS = 2
        const val AUDIO_FOCUS_CHANGE = 3
        const val REQUEST_AUDIO_FOCUS_FROM_OTHERS = 4
        const val ABANDON_AUDIO_FOCUS_FROM_OTHERS = 5
    }

    /**
     * Created once by checkStart. It stays null until the first keyed request or abandon.
     */
    private var audioFocusHandler: Handler? = null

    /**
     * Read on caller threads. Until a keyed request sets it, the listener-and-request overloads
     * return early.
     */
    @Volatile
    private var hasRequestFocus = false
    private var audioManager: AudioManager? = null
    internal var onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * Whether the system grant is believed held. Only the message handlers write it.
     */
    private var hasFocus = false
    /**
     * Holds the newest pending request. A dispatch pass empties it whenever it is non-empty.
     */
    private val requestingFocusCache = WeakHashMap<Any, AudioFocusCacheMsg>()
    private val gainFocusCache = WeakHashMap<Any, AudioFocusCacheMsg>()
    /**
     * Keys told they lost focus, oldest first. The last one gets focus back first when focus
     * returns with nothing pending.
     */
    private val lossFocusCache = LinkedList<AudioFocusCacheMsg>()

    /**
     * Objects from other parties that asked for focus and have not abandoned it. Only key
     * membership matters: a system grant clears it, and any entry makes later notices report
     * fromInternal as true.
     */
    internal val requestAudioFocusMap = WeakHashMap<Any, Any>()

    private fun logD(tag: String, message: String) {
        LogLancet.printLog(Level.D, tag, message)
    }

    /**
     * The listener is used as the key when given, otherwise the request, so a caller must pass the
     * same object it passed to requestAudioFocus for the entry to be removed.
     */
    override fun abandonAudioFocus(
        listener: AudioManager.OnAudioFocusChangeListener?,
        request: AudioFocusRequest?
    ) {
        if (PlayerLog.DEBUG) {
            PlayerLog.d("AudioFocus", getStackTrace("abandonAudioFocus"))
        }
        if (listener == null && request == null) {
            return
        }
        if (!hasRequestFocus) {
            return
        }
        val msg = Message.obtain()
        msg.what = ABANDON_AUDIO_FOCUS_FROM_OTHERS
        msg.obj = listener ?: request!!
        audioFocusHandler!!.sendMessage(msg)
    }

    /**
     * checkStart runs first so the handler exists. abandonAudioFocusInternal reads only the key
     * from this message.
     */
    override fun abandonAudioFocus(key: Any, listener: ISimAudioFocusChangeListener?, handler: Handler?) {
        checkStart()
        val msg = Message.obtain()
        msg.what = ABANDON_AUDIO_FOCUS
        msg.obj = AudioFocusMsg(ABANDON_AUDIO_FOCUS, key, listener, handler)
        audioFocusHandler!!.sendMessage(msg)
    }

    override fun requestAudioFocus(
        listener: AudioManager.OnAudioFocusChangeListener?,
        request: AudioFocusRequest?
    ) {

        if (PlayerLog.DEBUG) {
            PlayerLog.d("AudioFocus", getStackTrace("requestAudioFocus"))
        }
        if (listener == null && request == null) {
            return
        }
        if (!hasRequestFocus) {
            return
        }
        val msg = Message.obtain()
        msg.what = REQUEST_AUDIO_FOCUS_FROM_OTHERS
        msg.obj = (listener ?: request!!)
        audioFocusHandler!!.sendMessage(msg)
    }

    /**
     * The listener later gets onAudioFocusChange(hasFocus, fromInternal). It is posted to handler
     * when one is given, otherwise it is called on the focus thread.
     */
    override fun requestAudioFocus(key: Any, listener: ISimAudioFocusChangeListener?, handler: Handler?) {
        checkStart()
        // The flag is set after checkStart, so the overloads that read it never see true while
        // audioFocusHandler is still null.
        hasRequestFocus = true
        val msg = Message.obtain()
        msg.what = REQUEST_AUDIO_FOCUS
        msg.obj = AudioFocusMsg(REQUEST_AUDIO_FOCUS, key, listener, handler)
        audioFocusHandler!!.sendMessage(msg)
    }

    /**
     * Loss entries whose key was collected print as null.
     */
    private fun printFocusStatus() {
        logD(TAG, "requesting: " + requestingFocusCache.keys + " gain: " + gainFocusCache.keys)
        var iterator = lossFocusCache.iterator()
        while (iterator.hasNext()) {
            val l = iterator.next()
            logD(TAG, "loss " + l.keyRef.get())
        }
    }

    private fun <T: Any> obj2WeakRefOrNull(obj: T?): WeakReference<T>? {
        return obj?.let {
            WeakReference(it)
        }
    }

    /**
     * The key is always wrapped. A null listener or handler stays a null reference.
     */
    private fun audioFocusMsgToCacheMsg(msg: AudioFocusMsg): AudioFocusCacheMsg {
        return AudioFocusCacheMsg(msg.what, WeakReference(msg.key),
            obj2WeakRefOrNull(msg.simAudioFocusChangeListener),
            obj2WeakRefOrNull(msg.handler))
    }

    /**
     * The index only advances when nothing was removed, so consecutive dead entries are all
     * dropped.
     */
    private fun trimEmptyMsg(list: LinkedList<AudioFocusCacheMsg>) {
        var i = 0
        while (i < list.size) {
            if (list[i].keyRef.get() == null) {
                list.removeAt(i)
            } else {
                i++
            }
        }
    }

    private fun trimEmptyMsg(map: WeakHashMap<Any, AudioFocusCacheMsg>) {
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.value == null) {
                logD(TAG, "remove empty msg")
                iterator.remove()
            }
        }
    }

    /**
     * Runs before each request and abandon so that collected keys do not count as holders.
     */
    private fun trimEmptyMsg() {
        trimEmptyMsg(requestingFocusCache)
        trimEmptyMsg(gainFocusCache)
        trimEmptyMsg(lossFocusCache)
    }

    /**
     * Compares with equals against the dereferenced key.
     */
    private fun listContains(list: LinkedList<AudioFocusCacheMsg>, key: Any?): Boolean {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().keyRef.get() == key) {
                return true
            }
        }
        return false
    }

    /**
     * Besides entries equal to something, this also drops entries whose key was collected.
     */
    private fun listRemove(list: LinkedList<AudioFocusCacheMsg>, something: Any?) {
        var i = 0
        while (i < list.size) {
            val key = list[i].keyRef.get()
            if (key == null || key == something) {
                list.removeAt(i)
            } else {
                i++
            }
        }
    }

    /**
     * Returns null once the key is collected, and callers then skip the entry. A collected
     * listener or handler only becomes null: the call is then skipped, or runs on the focus thread
     * when only the handler is gone.
     */
    private fun cacheMsgToAudioFocusMsg(msg: AudioFocusCacheMsg): AudioFocusMsg? {
        val key = msg.keyRef.get()
        return key?.let {
            AudioFocusMsg(msg.what, it, msg.listenerRef?.get(), msg.handlerRef?.get())
        }
    }

    /**
     * Each live holder is appended to lossFocusCache and told false, with someThing passed on for
     * the fromInternal test. The map is cleared afterward, dropping dead entries too.
     */
    private fun notifyFocusLossInGainFocusCache(someThing: Any?) {
        val iterator = gainFocusCache.entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val audioFocusMsg = cacheMsgToAudioFocusMsg(next.value)
            if (audioFocusMsg != null) {
                lossFocusCache.add(next.value)
                sendAudioFocusChange(false, audioFocusMsg, someThing)
            }
        }
        gainFocusCache.clear()
    }

    private fun doOnAudioFocusChange() {
        //把requestingFocusCache中的消息存入gainFocusCache, 然后分发焦点状态
        //如果requestingFocusCache为空, 则从lossFocusCache中找到一个
        if (hasFocus) {
            // 此时可以分发焦点，requestingFocusCache中存在但gainFocusCache中不存在的消息从lossFocusCache中移除
            if (requestingFocusCache.isNotEmpty()) {
                // Example: A holds focus and B requests. Any old B entry leaves lossFocusCache, A
                // is appended to lossFocusCache and told false, and B enters gainFocusCache and is
                // told true. The map was just cleared, so A's fromInternal is true only when B's
                // key is a PlaySessionAudioFocusHelper.
                val iterator = requestingFocusCache.entries.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (!gainFocusCache.containsKey(next.key)) {
                        if (listContains(lossFocusCache, next.key)) {
                            listRemove(lossFocusCache, next.key)
                        }
                    }
                    val audioFocusMsg = cacheMsgToAudioFocusMsg(next.value)
                    if (audioFocusMsg != null) {
                        //防止同一个key重复加入lossFocusCache
                        gainFocusCache.remove(next.key)
                        notifyFocusLossInGainFocusCache(next.key)
                        gainFocusCache.put(next.key, next.value)

                        sendAudioFocusChange(true, audioFocusMsg, next.key)
                    }
                }
                requestingFocusCache.clear()
            } else if (lossFocusCache.isNotEmpty()) {
                // Focus came back with nothing pending, so the most recently demoted key regains
                // it. If that key was collected, nothing is granted on this pass.
                val last = lossFocusCache.last
                val audioFocusMsg = cacheMsgToAudioFocusMsg(last)
                if (audioFocusMsg != null) {
                    listRemove(lossFocusCache, audioFocusMsg.key)
                    gainFocusCache.put(audioFocusMsg.key, last)
                    sendAudioFocusChange(true, audioFocusMsg, audioFocusMsg.key)
                }
            }

        } else {
            // A fresh object is never a PlaySessionAudioFocusHelper, so fromInternal for these
            // losses depends only on requestAudioFocusMap.
            val someThing =Any()
            val iterator = requestingFocusCache.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Current holders are skipped here. notifyFocusLossInGainFocusCache below tells
                // them of the loss.
                if (gainFocusCache.containsKey(next.key)) {
                    continue
                }
                if (listContains(lossFocusCache, next.key)) {
                    // 如果在loss队列中，那么此次requesting过时了，直接告诉他没焦点
                    val audioFocusMsg = cacheMsgToAudioFocusMsg(next.value)
                    if (audioFocusMsg != null) {
                        sendAudioFocusChange(false, audioFocusMsg, someThing)
                    }
                } else {
                    val audioFocusMsg = cacheMsgToAudioFocusMsg(next.value)
                    if (audioFocusMsg != null) {
                        // Keeping the key in lossFocusCache lets it be granted later, when focus
                        // returns with no pending request.
                        lossFocusCache.add(next.value)
                        sendAudioFocusChange(false, audioFocusMsg, someThing)
                    }
                }
            }
            requestingFocusCache.clear()
            notifyFocusLossInGainFocusCache(someThing)
        }
        printFocusStatus()
    }

    /**
     * A grant empties requestAudioFocusMap, so notices sent in this pass take fromInternal only
     * from the type of someThing.
     */
    private fun doOnAudioFocusChange(hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            requestAudioFocusMap.clear()
        }
        doOnAudioFocusChange()
    }

    private fun sendAudioFocusChange(hasFocus: Boolean, msg: AudioFocusMsg, someThing: Any?) {
        // Example: with one other listener in requestAudioFocusMap and someThing a plain object,
        // fromInternal is true. With the map empty, it is true only for a
        // PlaySessionAudioFocusHelper.
        val fromInternal = someThing is PlaySessionAudioFocusHelper || !requestAudioFocusMap.isEmpty()
        logD(TAG, "sendAudioFocusChange $hasFocus to ${msg.key} ${msg.handler}")
        if (msg.handler == null) {
            msg.simAudioFocusChangeListener?.onAudioFocusChange(hasFocus, fromInternal)
        } else {
            msg.handler.post(object : Runnable {
                override fun run() {
                    msg.simAudioFocusChangeListener?.onAudioFocusChange(hasFocus, fromInternal)
                }
            })
        }
    }

    /**
     * Messages whose obj is not an AudioFocusMsg are ignored. Nothing happens when no AudioManager
     * could be obtained.
     */
    internal fun requestAudioFocusInternal(msg: Message) {
        val audioFocusMsg = msg.obj as? AudioFocusMsg ?: return
        ensureAudioManager()
        if (audioManager == null) {
            return
        }

        trimEmptyMsg()
        logD(TAG, "requestAudioFocus from ${audioFocusMsg.key}")
        // 新的key请求时，之前requesting中的消息转入gainFocusCache
        if (!requestingFocusCache.containsKey(audioFocusMsg.key)) {
            gainFocusCache.putAll(requestingFocusCache)
        }

        requestingFocusCache.clear()
        requestingFocusCache[audioFocusMsg.key] = audioFocusMsgToCacheMsg(audioFocusMsg)
        if (!hasFocus) {
            // Asks for STREAM_MUSIC with AUDIOFOCUS_GAIN through the shared system listener, so
            // later changes arrive as AUDIO_FOCUS_CHANGE messages. A throw or a null manager
            // counts as AUDIOFOCUS_NONE.
            val requestResult = try {
                audioManager?.requestAudioFocus(onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                        ?: AudioManager.AUDIOFOCUS_NONE
            } catch (e: Throwable) {
                AudioManager.AUDIOFOCUS_NONE
            }
            hasFocus = requestResult.isAudioFocused()
        }
        // Dispatch runs even when focus is refused, so the requester and current holders are told
        // false.
        doOnAudioFocusChange(hasFocus)
    }

    internal fun abandonAudioFocusInternal(msg: Message) {
        val audioFocusMsg = msg.obj as? AudioFocusMsg ?: return
        ensureAudioManager()
        if (audioManager == null) {
            return
        }

        trimEmptyMsg()

        logD(TAG, "abandonAudioFocus from ${audioFocusMsg.key}")
        // Unknown keys are ignored, and no listener is notified here. System focus is released and
        // hasFocus cleared only when no key remains in any cache, so a demoted key left in
        // lossFocusCache keeps the grant held.
        if (requestingFocusCache.containsKey(audioFocusMsg.key) ||
                gainFocusCache.containsKey(audioFocusMsg.key) ||
                listContains(lossFocusCache, audioFocusMsg.key)) {
            requestingFocusCache.remove(audioFocusMsg.key)
            gainFocusCache.remove(audioFocusMsg.key)
            listRemove(lossFocusCache, audioFocusMsg.key)
            if (!requestingFocusCache.isEmpty() || !gainFocusCache.isEmpty() || !lossFocusCache.isEmpty()) {
                return
            }
            try {
                audioManager?.abandonAudioFocus(onAudioFocusChangeListener)
            } catch (e: Throwable) {
            }
            hasFocus = false
        }
    }

    private fun getStackTrace(beforeStr: String): String {
        // The exception is created only to read the current stack for debug logging, and it is
        // never thrown.
        val stackTrace = RuntimeException(TAG).stackTrace
        val stringBuilder = StringBuilder()
        stringBuilder.append(beforeStr).append(" ")
        for (traceElement in stackTrace) {
            stringBuilder.append(traceElement).append("\n\t")
        }
        return stringBuilder.toString()
    }

    /**
     * Failures are swallowed, leaving audioManager null so the internal handlers return early and
     * retry on the next message. The system listener turns each change into a boolean
     * AUDIO_FOCUS_CHANGE message, which serializes it with the other work.
     */
    private fun ensureAudioManager() {
        if (audioManager == null) {
            try {
                audioManager = Config.getInstance().context().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                onAudioFocusChangeListener = object : AudioManager.OnAudioFocusChangeListener {
                    override fun onAudioFocusChange(focusChange: Int) {
                        val msg = Message.obtain()
                        msg.what = AUDIO_FOCUS_CHANGE
                        msg.obj = focusChange.isAudioFocused()
                        audioFocusHandler!!.sendMessage(msg)
                    }
                }
            } catch (e: Throwable) {
            }

        }
    }

    /**
     * Synchronized so that concurrent first calls start only one HandlerThread.
     */
    @Synchronized
    private fun checkStart() {
        if (audioFocusHandler == null) {
            val audioFocusHandlerThread = HandlerThread(TAG)
            audioFocusHandlerThread.start()
            audioFocusHandler = object : Handler(audioFocusHandlerThread.looper) {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        REQUEST_AUDIO_FOCUS -> {
                            requestAudioFocusInternal(msg)
                        }
                        ABANDON_AUDIO_FOCUS -> {
                            abandonAudioFocusInternal(msg)
                        }
                        AUDIO_FOCUS_CHANGE -> {
                            doOnAudioFocusChange(msg.obj as Boolean)
                        }
                        REQUEST_AUDIO_FOCUS_FROM_OTHERS -> {
                            // The manager's own system listener is ignored, so its own requests
                            // never count as another party's.
                            if (msg.obj == onAudioFocusChangeListener) {
                                return
                            }
                            requestAudioFocusMap[msg.obj] = 1
                        }
                        ABANDON_AUDIO_FOCUS_FROM_OTHERS -> {
                            if (msg.obj == onAudioFocusChangeListener) {
                                return
                            }
                            requestAudioFocusMap.remove(msg.obj)
                        }
                    }
                }
            }
        }
    }

    /**
     * Cached form holding key, listener and handler weakly, so the caches never keep a caller
     * alive.
     */
    private class AudioFocusCacheMsg(
        val what: Int,
        val keyRef: WeakReference<Any>,
        val listenerRef: WeakReference<ISimAudioFocusChangeListener>?,
        val handlerRef: WeakReference<Handler>?) {
    }

    /**
     * Strong form carried in messages and used for dispatch. It is rebuilt from a cache entry only
     * while that entry's key is reachable.
     */
    internal class AudioFocusMsg(val what: Int, val key: Any, val simAudioFocusChangeListener: ISimAudioFocusChangeListener?, val handler: Handler?)
}
