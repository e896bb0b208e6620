/*
 * Decides when to prompt a logged-out user to log in. Once a business callback is registered, the
 * user is logged out and the stored next-show time has passed, a one-minute countdown starts. If
 * the user is still logged out when it ends, the callback is told to show the guide and the next
 * allowed time moves seven days ahead. Login changes arrive through a dispatcher shared by all
 * instances. Logging in cancels the countdown and tells the callback to hide the guide.
 * Registering null unsubscribes and cancels.
 */
package com.bytedance.auto.lite20.uishell.loginguide

import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo

import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginGuide(private val coroutineScope: CoroutineScope) {

    companion object {
        private const val TAG = "LoginGuide"

        private const val KEY_EXPECTED_NEXT_SHOW_TIME = "expected_next_show_time"

        /**
         * Wait between a passing check and the guide being shown.
         */
        private val COUNT_DOWN_TIME = TimeUnit.MINUTES.toMillis(1)
        /**
         * Minimum gap between two showings of the guide.
         */
        private val SHOW_TIME_INTERVAL = TimeUnit.DAYS.toMillis(7)

        private val kv: CubeStorageRepo by lazy {
            CubeStorage.getSettingManager()
        }

        /**
         * Companion-level, so every LoginGuide instance registers its own loginCallback on this
         * one dispatcher.
         */
        private val loginObserverDispatcher by lazy {
            GlobalLoginObserveDispatcher()
        }

        /**
         * Kept in settings storage rather than in memory; a missing value reads as 0L, so the
         * first check is past due.
         */
        private var expectedNextShowTime
            get() = kv.getValue(KEY_EXPECTED_NEXT_SHOW_TIME, 0L).toLong()
            set(value) {
                kv.storeValue(KEY_EXPECTED_NEXT_SHOW_TIME, value)
            }

        private val expectedNextShowTimeFromNowOn
            get() = now + SHOW_TIME_INTERVAL

        private val now
            get() = System.currentTimeMillis()

        private val isLogin
            get() = GlobalData.douYinToken.value == true

        /**
         * Strictly greater: at exactly the stored time the guide is not yet due.
         */
        private val isTimeoutSinceLastShow
            get() = now > expectedNextShowTime
    }

    /**
     * Login (true) also sends false to the business callback, which is the signal to hide the
     * guide.
     */
    private val loginCallback: (Boolean) -> Unit = { isLogin ->
        if (isLogin) {
            CubeLogger.d(TAG, "Login observed, cancel count down")
            countDownJob?.cancel()
            loginGuideCallback?.onLoginGuide(false)
        } else {
            CubeLogger.d(TAG, "Logout observed, check to start count down")
            checkToStartCountDown()
        }
    }

    private var countDownJob: Job? = null

    /**
     * Assigning through this delegate does the subscribe or unsubscribe work, so registerCallback
     * only needs to set it.
     */
    private var loginGuideCallback: ILoginGuideCallback? by Delegates.observable<ILoginGuideCallback?>(null) { _, _, new ->
        if (new != null) {
            CubeLogger.d(TAG, "Business registered, check to start count down")
            loginObserverDispatcher.registerCallback(loginCallback)
            checkToStartCountDown()
        } else {
            CubeLogger.d(TAG, "Business unregistered, cancel count down")
            loginObserverDispatcher.unregisterCallback(loginCallback)
            countDownJob?.cancel()
        }
    }

    private fun checkToStartCountDown() {
        if (loginGuideCallback == null) {
            CubeLogger.d(TAG, "No business callback, do nothing")
            return
        }
        if (isLogin) {
            CubeLogger.d(TAG, "Already login on check, do nothing")
            return
        }
        // Example: a guide shown at time T stores T plus 7 days, and every check before that
        // instant returns here.
        if (!isTimeoutSinceLastShow) {
            CubeLogger.d(TAG, "Not timeout since last show, do nothing")
            return
        }
        // Cancelling first keeps at most one countdown pending when checks repeat.
        countDownJob?.cancel()
        countDownJob = coroutineScope.launch {
            CubeLogger.d(TAG, "Start count down")
            delay(COUNT_DOWN_TIME)
            CubeLogger.d(TAG, "Count down over")

            // Login state is read again because it may have changed during the minute.
            if (!isLogin) {
                CubeLogger.d(TAG, "Not login after count down, notify show login tip")
                // Stored before notifying, so checks made during the next seven days stop at the
                // timeout test.
                expectedNextShowTime = expectedNextShowTimeFromNowOn
                loginGuideCallback?.onLoginGuide(true)
            } else {
                CubeLogger.d(TAG, "Already login after count down, do nothing")
            }
        }
    }

    fun registerCallback(callback: ILoginGuideCallback?) {
        CubeLogger.d(TAG, "registerCallback(), callback=$callback")
        loginGuideCallback = callback
    }
}
