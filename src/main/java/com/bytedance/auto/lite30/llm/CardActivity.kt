/*
 * Hosts a card screen that takes its window style from the card_attr_style query parameter of the
 * intent's data URI and shows content reached by deep links through a nav host. onCreate sets up
 * CubeAweme and, if the privacy policy is not permitted, runs the privacy business job; it then
 * applies the style and inflates the layout. Later intents go through onNewIntent to
 * handleDeepLink, and DouYinTokenManager.cardLoginMode is true only between onStart and onStop.
 */
package com.bytedance.auto.lite30.llm

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.account.DouYinTokenManager
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.infra.core.api.CubeAweme
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.platform.CardAttrMgr
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class CardActivity : AppCompatActivity() {
    /**
     * Resolved on first use; the host fragment exists only after setContentView, so reading this
     * earlier fails the !! assertion.
     */
    private val navController : NavController by lazy {
        supportFragmentManager.findFragmentById(R.id.fcv_card_nav_host)!!.findNavController()
    }

    /**
     * Returns null when there is no data URI or the parameter is absent; for example, a link
     * ending in ?card_attr_style=x yields "x".
     */
    private fun getParamCardAttrStyle(): String? {
        val dataString = this.intent
            ?.dataString ?: return null
        val uri = Uri.parse(dataString)
            ?: return null
        return uri.getQueryParameter("card_attr_style")
    }

    private fun handleDeepLink(dataString: String) {
        CubeLogger.d(TAG, "handleDeepLink(), link:\n$dataString")

        // Reapplied for every new link, because a later link can carry a different style.
        UiManager.setWindowAttributes(this, CardAttrMgr.obtainCardAttrByKey(getParamCardAttrStyle()))

        val link = Uri.parse(dataString)
        navController.deepLinkNavigateTo(
            DeepLinkDestination.Path(link),
            true,
            true
        )
    }

    override fun onStart() {
        super.onStart()
        CubeLogger.d(TAG, "onStart()")
        DouYinTokenManager.cardLoginMode = true
    }

    /**
     * Activity requires super.onStop; it runs inside onStopOriginal, which the companion helper
     * calls first.
     */
    override fun onStop() {
        enterTransitionLancetOnStop(this)
    }

    fun onStopOriginal() {
        super.onStop()
        CubeLogger.d(TAG, "onStop()")
        DouYinTokenManager.cardLoginMode = false
    }

    /**
     * Each Resources lookup goes through setDensityCardActivity, including those made during
     * super.onCreate.
     */
    override fun getResources(): Resources {
       return  super.getResources().also {
            UiManager.setDensityCardActivity(it)
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CubeLogger.d(TAG, "onCreate()")
        CubeLogger.i(TAG,
            "VersionName=${CubeEnv.getVersionName()}" +
            ", Channel=${CubeEnv.getChannel()}" +
            ", ReleaseTime=${CubeEnv.getReleaseTime()}" +
            ", IsDebug=${CubeEnv.isDebug()}"
        )

        CubeAweme.init()
        if(!CubeUserPrivacy.isPolicyPermitted()) {
            CubeLogger.d(TAG, "runBusinessJob")
            CubeUserPrivacy.runBusinessJob()
        }

        // Applied before setContentView, so the layout is inflated into a window that already has
        // the style.
        UiManager.setWindowAttributes(this, CardAttrMgr.obtainCardAttrByKey(getParamCardAttrStyle()))
        setContentView(R.layout.activity_card)
    }

    override fun onDestroy() {
        super.onDestroy()
        CubeLogger.d(TAG, "onDestroy()")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        CubeLogger.d(TAG, "onNewIntent()")
        // Stored as the activity's intent, so the card style is read from this link, not the launching one.
        setIntent(intent)

        val dataString = intent?.dataString
        // An intent without data is still stored, but it triggers no navigation.
        if(dataString != null) {
            handleDeepLink(dataString)
        }
    }

    companion object {
        private const val TAG = "CardActivity"

        // Runs the original onStop, then flushes a pre-draw pass to avoid enter-transition crashes.
        private fun enterTransitionLancetOnStop(activity: CardActivity) {
            activity.onStopOriginal()
            // Any throwable from the pre-draw pass is swallowed, so onStop still finishes.
            if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (ignore: Throwable) {}
            }
        }
    }
}
