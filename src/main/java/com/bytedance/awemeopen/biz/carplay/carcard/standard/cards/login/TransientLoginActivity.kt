/*
 * Runs a short-lived activity whose only job is to start a car-card login, with no action taken on
 * the result. Every lifecycle callback is forwarded to the shared companion action. By default
 * that action closes the page once it is resumed after a pause, or five seconds after creation,
 * whichever comes first.
 */
package com.bytedance.awemeopen.biz.carplay.carcard.standard.cards.login

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.bizmodels.user.AOLoginType
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import java.lang.ref.WeakReference

/**
 * 登录态失效后，可能被自动唤起，仅仅为了获取登录态，然后销毁自己
 */
class TransientLoginActivity : ComponentActivity() {
    companion object {
        /**
         * Static and shared by every instance, so alreadyPause reflects the most recently created
         * activity; setting action to null turns off the auto-close behavior entirely.
         */
        var action: ExtraAction? = object: ExtraAction(){

            var alreadyPause = false

            override fun onCreate(activity: ComponentActivity) {
                super.onCreate(activity)
                // 需要在onResume时拿到被压入的时机去销毁自己，因此初始置false
                alreadyPause = false
                // 避免其他无缘无故事件压入前台导致的升起，因此，需要在onResume时拿到被压入的时机去销毁自己，因此，5s后唤起应该早已结束，也就是onResume也应该早已发生
                val activityRef = WeakReference(activity)
                // The delay is 5 * 1000 = 5000 ms, posted to the UI thread.
                AoPool.postUIDelay({
                    AoLogger.i("awemecarsdk_3.20.0.0-rc.17card", "time out, finish this page")
                    activityRef.get()?.finish()
                }, 5 * 1000)
            }

            override fun onPause(activity: ComponentActivity) {
                // 用处1：用于保证被自动唤醒后一定会收到onPause，由onPause来时来判断自己可能被压入后台了，使对应的onResume成为被压入的函数
                // 用处2: 避免other上升到前台时，触发onPause后，再触发onResume而误杀自己
                alreadyPause = true
            }

            // Because only onPause sets the flag, the first resume after creation leaves the page
            // open; only a later resume, after another page covered it, closes it.
            override fun onResume(activity: ComponentActivity) {
                if (alreadyPause) {
                    AoLogger.i("awemecarsdk_3.20.0.0-rc.17card", "return from other page, finish this page")
                    activity.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aoc_activity_transient_login)
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17card", "car card transient login")
        val userProvider = AoServiceManager.get(IUserInfoService::class.java)
        // The login callbacks are empty, so closing this page depends only on action, not on the
        // login outcome.
        userProvider.login(
            LoginConfig(this, AOLoginType.AOLoginType_CARCARD_LIKE),
            object : AccessTokenCallback {
                override fun onSuccess(loginInfo: AccessTokenResult) {
                    // 无需对登录成功回调做任何事情
                }

                override fun onFail(e: Exception?) {
                    // 无需对登录失败回调做任何事情
                }

            }
        )
        // Called after login starts, so the five-second timeout counts from here.
        action?.onCreate(this)
    }

    override fun onStart() {
        super.onStart()
        action?.onStart(this)
    }

    override fun onStop() {
        super.onStop()
        action?.onStop(this)
        // Force a pre-draw pass so pending enter transitions do not crash after stop
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        action?.onDestroy(this)
    }

    override fun onPause() {
        super.onPause()
        action?.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        action?.onResume(this)
    }

    override fun finish() {
        super.finish()
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17card", "TransientLoginActivity finish")

    }
    /**
     * Hook with no-op defaults; override only the lifecycle steps that need handling, each of
     * which receives the hosting activity.
     */
    open class ExtraAction {
        open fun onCreate(activity: ComponentActivity) {}
        open fun onStart(activity: ComponentActivity) {}
        open fun onStop(activity: ComponentActivity) {}
        open fun onDestroy(activity: ComponentActivity) {}
        open fun onPause(activity: ComponentActivity) {}
        open fun onResume(activity: ComponentActivity) {}
    }


}
