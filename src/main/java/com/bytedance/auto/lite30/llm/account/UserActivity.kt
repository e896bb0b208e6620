/*
 * Hosts the account card. It applies window attributes from CardAttrMgr and inflates the container
 * layout. On first creation it places either UserFragment or LoginFragment, depending on the
 * link's type parameter and the account state.
 */
package com.bytedance.auto.lite30.llm.account

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.platform.CardAttrMgr
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

/**
 * 个人中心 Activity
 */
class UserActivity : AppCompatActivity() {

    override fun onStop() {
        super.onStop()
        // Runs only when EnterTransitionCrashOptimizer has a context; any Throwable from the
        // forced pre-draw dispatch is swallowed, so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                this.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Applied on every getResources call, so each caller gets the object after
        // UiManager.setDensityCardActivity has processed it.
        UiManager.setDensityCardActivity(resources)
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing intent data and a missing type parameter both fall back to an empty string.
        val loginType = intent.data?.getQueryParameter("type") ?: ""
        CubeLogger.d("CardLogin", "UserActivity -> onCreate(), type = $loginType")
        UiManager.setWindowAttributes(this, CardAttrMgr.currentCardAttributes())
        setContentView(R.layout.activity_user_card)

        // For example, type=douyin always picks LoginFragment, and an empty type with a logged-in
        // account not bound to DouYin also picks LoginFragment.
        val showHome = (loginType != "douyin"
                && AccountManager.instance().isLogin()
                && AccountManager.instance().isBindDouYin())

        // After recreation the FragmentManager restores the existing fragment, so adding one again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    if (showHome) UserFragment.newInstance() else LoginFragment.newInstance()
                )
                .commitNow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CubeLogger.d("CardLogin", "UserActivity -> onDestroy()")
    }

}
