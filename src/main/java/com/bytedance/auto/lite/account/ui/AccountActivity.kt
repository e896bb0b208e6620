/*
 * Hosts the account navigation graph and turns the query parameters of an incoming URI into a
 * navigation call, both when the activity is created and when a new intent arrives.
 * handleQueryParameter reads action, platform, from and type, then takes the first branch that
 * matches, so the order of the branches decides which destination wins. When the activity is
 * destroyed, it reports the current login state, tagged with the source parameter, and then asks
 * DouYinTokenManager to try notifying of a token update.
 */
package com.bytedance.auto.lite.account.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.DouYinTokenManager
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.base.core.ui.BaseActivity
import com.bytedance.auto.lite.infra.core.api.CubeLoginUI
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class AccountActivity: BaseActivity() {

    companion object {
        private const val TAG = "AccountActivity"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.account_activity)
        val intent = intent
        handleQueryParameter(intent)
    }

    private fun handleQueryParameter(intent: Intent) {
        // An intent without data returns here, so the activity shows whatever the layout's host
        // shows by default.
        val uri = intent.data ?: return
        val action = uri.getQueryParameter("action")
        val platform = uri.getQueryParameter("platform")
        val from = uri.getQueryParameter("from")
        CubeLogger.d(TAG, "open account activity action: $action, platform: $platform,from=$from")
        // The as-cast throws if R.id.account_main is missing or is not a NavHostFragment, so the
        // layout must keep that host.
        val fragmentById = supportFragmentManager.findFragmentById(R.id.account_main) as NavHostFragment
        val navController = fragmentById.findNavController()
        // bind and unbind need a non-empty platform; for example, action=bind with no platform
        // falls through to the later type and douyin_code checks.
        if ("bind" == action && !platform.isNullOrEmpty()) { // 绑定
            if ("system" == platform || "oem" == platform) {
                navController.navigate(R.id.navigate_to_bind_system, bundleOf("from" to from))
            } else {
                // Platforms other than system and oem go to the scan page, and from is set to
                // "PersonalAccount" in place of the incoming value.
                navController.navigate(R.id.bind_scan, bundleOf("platform" to platform, "from" to "PersonalAccount"))
            }
        } else if ("unbind" == action && !platform.isNullOrEmpty()) { // 解绑
            // Unbind only navigates for platform=system; any other platform does nothing.
            if ("system" == platform) {
                navController.navigate(R.id.navigate_to_unbind_system, bundleOf("from" to from))
            }
        } else if ("logoff" == action) {
            navController.navigate(R.id.logoff)
        } else if ("douyin" == uri.getQueryParameter("type")) {
            navController.navigate(
                R.id.action_to_login, bundleOf("from" to "Douyin"),
                NavOptions.Builder().setLaunchSingleTop(true).build()
            )
        } else if ("douyin_code" == action) {
            navController.navigate(
                R.id.action_to_login, bundleOf(
                    "action" to "douyin_code",
                    "from" to "Douyin"
                ), NavOptions.Builder().setLaunchSingleTop(true).build()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val uri = intent.data
        val source = uri?.getQueryParameter("source")
        CubeLogger.i(TAG, "onDestroy source:$source isLogin:${AccountManager.instance().isLogin()}")
        CubeLoginUI.onPullUpLoginPageLoginState(source, AccountManager.instance().isLogin())
        DouYinTokenManager.tryNotifyUpdateAccessToken(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleQueryParameter(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // On API 21 and above, it forces a pre-draw dispatch on the window's view tree, and any
        // Throwable is swallowed so onStop still finishes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (ignored: Throwable) {}
            }
        }
    }
}
