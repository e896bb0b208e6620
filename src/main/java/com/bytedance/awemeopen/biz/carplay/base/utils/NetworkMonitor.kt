/*
 * Tracks network connectivity for the app and notifies registered listeners when availability or
 * network type changes. Each connectivity broadcast restarts a 500 ms timer on the main handler,
 * so only the last broadcast in a burst leads to a check. The check compares the current state
 * with the last one it saw: a non-empty type is sent at once, and an empty type is sent after
 * TIME_INTERVAL. `sendNetworkStatus` then re-reads the state and notifies listeners only if it
 * differs from what was last delivered. The first `register` call also registers the receiver.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.util.NetworkUtils
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import java.util.concurrent.atomic.AtomicBoolean

object NetworkMonitor {
    /**
     * Modified by the synchronized `register`/`unregister` and iterated under the same lock, so
     * adding a listener twice has no effect.
     */
    val mListener = hashSetOf<OnNetworkChangeListener>()

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Stays null until the first check, and that first check only records a baseline without
     * notifying anyone.
     */
    private var mLastNetworkType: String? = null
    private var mLastChangeTime = 0L
    private var mLastAvailable = false // 上次是否可用
    /**
     * Together with `mLastSendNetworkType`, this holds the last delivered state, which
     * `sendNetworkStatus` uses to drop duplicate events.
     */
    private var mLastSendAvailable = false // 上次发射事件前网络是否可用的状态
    private const val TIME_INTERVAL = 1000L

    // AtomicBoolean，用于注册监听器
    private val hasRegistered = AtomicBoolean(false)
    private var mRunnable: Runnable? = null
    private var mLastSendNetworkType = ""

    /**
     * If registration throws, falls back to `ReceiverRegisterCrashOptimizer` only when
     * `fixedOpen()` is true, and otherwise rethrows the original exception.
     */
    fun registerReceiverSafely(application: Application, receiver: BroadcastReceiver, intentFilter: IntentFilter) : Intent? {
        try {
            return application.registerReceiver(receiver, intentFilter)
        } catch (e: Exception) {
            val fixeOpen = ReceiverRegisterCrashOptimizer.fixedOpen()
            if (fixeOpen) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, intentFilter)
            } else {
                throw e
            }
        }

    }

    /**
     * 注册广播接收器：如果没注册，才进行注册
     */
    private fun registerListener() {
        // `getAndSet` makes registration happen at most once per process, even with many
        // `register` calls, and nothing resets the flag.
        if (!hasRegistered.getAndSet(true)) {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiverSafely(AoContext.getApplication(), NetworkBroadcastReceiver(), filter)
        }
    }

    private fun onNetworkChanged() {
        val context = AoContext.getApplication()
        val isAvailable = isNetworkAvailable(context)
        val netType = getNetworkType(context)
        val currentTime = System.currentTimeMillis()

        val isAvailableChanged = isAvailable != mLastAvailable
        val isNetTypeChanged = mLastNetworkType != netType
        val isIntervalValid = currentTime - mLastChangeTime > TIME_INTERVAL


        // Example: if the type and availability are unchanged and the last change was 400 ms ago,
        // the else branch only refreshes the timestamp, so identical broadcasts arriving less than
        // a second apart never trigger a send.
        if (isAvailableChanged || isNetTypeChanged || isIntervalValid) {
            val lastNetType = mLastNetworkType
            mLastAvailable = isAvailable
            mLastNetworkType = netType
            if (lastNetType != null) {
                mLastChangeTime = currentTime
                if (!TextUtils.equals(netType, "")) { //有网络，立即发送
                    // Cancels any pending delayed send, so a quick reconnection replaces the
                    // earlier empty-type event.
                    mRunnable?.let { mHandler.removeCallbacks(it) }
                    sendNetworkStatus()
                } else { // 无网络，延迟发送
                    mRunnable?.let { mHandler.removeCallbacks(it) }
                    val runnable = Runnable {
                        sendNetworkStatus()
                    }
                    // If a non-empty type arrives within this 1000 ms window, the pending send is
                    // removed and the empty state is never delivered.
                    mHandler.postDelayed(runnable, TIME_INTERVAL)
                    mRunnable=runnable
                }
            }
        } else {
            mLastChangeTime = currentTime
        }
    }

    // Runnables to trigger network change events.
    private var sNetChangeRunnable = NetChangeRunnable()

    class NetChangeRunnable() : Runnable {
        override fun run() {
            onNetworkChanged()
        }

    }

    class NetworkBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Removing the callback before posting it again debounces bursts into a single check,
            // made 500 ms after the last broadcast.
            mHandler.removeCallbacks(sNetChangeRunnable)
            mHandler.postDelayed(sNetChangeRunnable, 500)
        }
    }


    /**
     * 发送当前网络状态给所有监听器。
     */
    private fun sendNetworkStatus() {
        // Reads the state fresh at send time, because a delayed run may happen a second after the
        // check that scheduled it.
        val context = AoContext.getApplication()
        val isAvailable = isNetworkAvailable(context)
        val netType = getNetworkType(context)
        // 检查网络状态是否发生变化。
        if (mLastSendAvailable != isAvailable || !TextUtils.equals(
                mLastSendNetworkType,
                netType
            )
        ) {
            mLastSendAvailable = isAvailable
            mLastSendNetworkType = netType
            onNetworkChanged(isAvailable, netType)
        }
    }

    /**
     * 查询Android系统端网络类型
     *
     * @param context [Context]
     * @return 返回网络类型
     *
     */
    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context): String {
        return NetworkUtils.getNetworkAccessType(context)
    }

    /**
     * 网络是否可用
     *
     * @param context [Context]
     * @return result
     */
    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(context: Context): Boolean {
        return NetworkUtils.isNetworkAvailable(context)
    }

    /**
     * Calls listeners on the caller's thread while holding the `NetworkMonitor` lock, which is the
     * same lock `register` and `unregister` take.
     */
    @Synchronized
    fun onNetworkChanged(isAvailable: Boolean, networkType: String) {
        mListener.forEach {
            it.onNetworkChange(isAvailable, networkType)
        }
    }

    @Synchronized
    fun register(l: OnNetworkChangeListener) {
        mListener.add(l)
        // Registers the broadcast receiver lazily, on the first listener.
        registerListener()
    }

    @Synchronized
    fun unregister(l: OnNetworkChangeListener) {
        // The broadcast receiver stays registered even after the last listener is removed.
        mListener.remove(l)
    }

    interface OnNetworkChangeListener {
        fun onNetworkChange(isAvailable: Boolean, netType: String)
    }

}
