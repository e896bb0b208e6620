/*
 * Hosts the main navigation graph, optionally behind a one-time custom splash fade, and turns
 * incoming intent data into deep-link navigation. onCreate first drops duplicate launcher
 * instances, then performOnCreate runs initWorkOnCreate either at once or after the splash fade
 * finishes. initWorkOnCreate sets up the NavController, registers fragment callbacks and schedules
 * a log report. navController is lateinit and only setUpNavigation assigns it, so onNewIntent
 * checks it before handling a deep link. The flags hasShowSplash and needReSetUpNavigation live on
 * Cube rather than on this instance.
 */
package com.bytedance.auto.lite.apps.framework.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.apps.framework.Cube
import com.bytedance.auto.lite.apps.framework.R
import com.bytedance.auto.lite.base.core.ui.BaseActivity
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.api.CubeAweme
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.alog.CubeLogService
import com.bytedance.auto.lite.serviceapi.monitor.CubeMonitorService
import com.bytedance.auto.lite20.uishell.app.FragmentLifeCycleListener
import com.bytedance.auto.lite20.uishell.util.getInternLink
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    /**
     * Resolved on first use in onResume; when no monitor service is registered it is null and
     * launch tracing is skipped.
     */
    private val monitor by lazy {
        CubeServiceManager.getServiceOrNull(CubeMonitorService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && (intent.action?.contains(Intent.ACTION_MAIN) == true)) {
            CubeLogger.d(TAG, "onCreate undo when is not task root，Avoid duplicate creation")
            // A launcher MAIN intent reaching an instance that is not the task root would stack a
            // second copy over the existing task, so this one finishes before inflating anything.
            finish()
            return
        }
        Utils.resetScreenSize()

        // Kept in a field because setUpNavigation may run later, from the splash callback or from
        // onResume, after onCreate has returned.
        this.savedInstanceState = savedInstanceState
        CubeLogger.d(TAG, "onCreate savedInstanceState: $savedInstanceState")
        setContentView(R.layout.main_activity)
        performOnCreate()
    }

    private fun getDestination() : Int {
        return R.id.navigation_home_flow
    }

    private fun initWorkOnCreate() {
        CubeAweme.init()

        // Records whether the fragment manager had already saved state when setup ran; onResume
        // then runs setUpNavigation once more and clears the flag.
        Cube.needReSetUpNavigation = supportFragmentManager.isStateSaved
        setUpNavigation(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifeCycleListener, true)
        handleAlogBack()
    }

    private fun performOnCreate() {
        if (CubePlatformConfig.enableAppCustomSplash()) {
            // The flag is on Cube, so the splash is shown at most once per process; later activity
            // instances set up navigation immediately.
            if (!Cube.hasShowSplash) {
                Cube.hasShowSplash = true
                val splashView = findViewById<View>(R.id.splash_view)
                splashView.visibility = View.VISIBLE
                // After 500 ms the view fades from alpha 1 to 0, and navigation setup only starts
                // when the fade ends or is cancelled.
                splashView.postDelayed({
                    // 开始渐隐动画
                    val alphaAnimation = ObjectAnimator.ofFloat(splashView, "alpha", 1.0f, 0.0f)

                    alphaAnimation.addListener(object : AnimatorListenerAdapter() {
                        // Shared by the cancel and end callbacks, so setup runs and the splash is
                        // hidden however the fade stops.
                        private fun afterAnimation() {
                            this@MainActivity.initWorkOnCreate()
                            splashView.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            afterAnimation()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            afterAnimation()
                        }

                    })

                    alphaAnimation.start()
                }, 500)
                // Returning here leaves initWorkOnCreate to the animation callback.
                return
            }
        }

        initWorkOnCreate()
    }

    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(FragmentLifeCycleListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        CubeLogger.d(TAG, "onNewIntent intent: $intent")
        // Before navigation is set up (custom splash still running), setup reads this intent instead
        if (::navController.isInitialized) handleDeepLink(intent, false) else setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (Preference.isMainPageFullscreen()) {
            PlatformLoader.getPlatform().systemUiSettings.hideSystemUI(this)
        }
        // One-shot retry of navigation setup for the case flagged in initWorkOnCreate.
        if (Cube.needReSetUpNavigation) {
            Cube.needReSetUpNavigation = false
            setUpNavigation(savedInstanceState)
        }
        monitor?.let {
            // Passes 2 when the privacy policy is permitted and 1 otherwise, together with the
            // class name and MAX_LAUNCH_TIME.
            it.endLaunchTrace(
                if (CubeUserPrivacy.isPolicyPermitted()) 2 else 1,
                javaClass.name,
                MAX_LAUNCH_TIME,
            )
        }
    }
    private fun setUpNavigation(savedInstanceState: Bundle?) {
        // Initialize the NavHostFragment and NavController
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            ?: return
        // On a fresh start the graph is inflated and set with the intent's query parameters as
        // start arguments, then the deep link is handled. On restore only the controller reference
        // is taken, since the host restores its own graph.
        if (savedInstanceState == null) {
            val args: Bundle? = dataString2Bundle(intent)

            val inflater = navHost.navController.navInflater
            val inflatedGraph =
                inflater.inflate(R.navigation.navigation_main_nav_graph)
            // Overrides whatever start destination the graph resource declares.
            inflatedGraph.setStartDestination(getDestination())
            navHost.navController.setGraph(inflatedGraph, args)

            navController = navHost.findNavController()
            handleDeepLink(intent, true)
        } else {
            navController = navHost.navController
        }
    }

    private fun dataString2Bundle(intent: Intent?): Bundle? {
        val uri = intent?.dataString?.run { Uri.parse(this) }
        uri?.queryParameterNames?.let {
            return Bundle().apply {
                for (key in it) {
                    CubeLogger.d(TAG, "dataString2Bundle key: $key")
                    putString(key, uri.getQueryParameter(key))
                }
            }
        }
        return null
    }

    override fun onStop() {
        super.onStop()
        // Forces pending pre-draw listeners to run while stopping, only when the optimizer has a
        // context; anything they throw is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (throwable: Throwable) {
            }
        }
    }

    // handleLogCommandReport() 在这里回调
    private fun handleAlogBack() {
        // Runs on the IO dispatcher after 2 s; being in lifecycleScope, it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            val logService = CubeServiceManager.getServiceOrNull(CubeLogService::class.java)
            CubeLogger.d(TAG, "handleAlogBack logService $logService")
            logService?.handleLogCommandReport()
        }
    }

    private fun handleDeepLink(intent: Intent?, isFromOnCreate: Boolean) {
        // During initial setup a missing link falls back to the main link so the first launch
        // always navigates; from onNewIntent a missing link does nothing.
        var internLink = intent?.dataString?.let { getInternLink(it) }
        if (internLink == null && isFromOnCreate) {
            internLink = "byted://link/main"
        }

        CubeLogger.d(TAG, "handleDeepLink internLink: $internLink, intent: $intent")
        if (internLink != null) {
            val uri = Uri.parse(internLink)
            uri?.let {
                // Android treats any value except "false" or "0" as true, so "pop_up_to_root=1"
                // pops, while an absent parameter does not.
                val popSelf =
                    it.getBooleanQueryParameter("pop_up_to_root", false)
                navController.deepLinkNavigateTo(
                    DeepLinkDestination.Path(it),
                    popSelf,
                    true,
                )

                // Runs after the in-app navigation, so the redirect target opens on top of it.
                redirectIfNeed(uri)
            }
        }
    }

    /**
     * A non-empty "redirect" query value is opened with ACTION_VIEW; any failure, such as no
     * activity handling the URI, is caught and printed.
     */
    private fun redirectIfNeed(uri: Uri) {
        try {
            var redirect = uri.getQueryParameter(KEY_REDIRECT)
            if (!redirect.isNullOrEmpty()) {
                val redirectUri = Uri.parse(redirect)
                val intent = Intent(Intent.ACTION_VIEW, redirectUri)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG = "MainActivity"
        const val KEY_REDIRECT = "redirect"

        /**
         * 20 × 1000 = 20 000 ms.
         */
        const val MAX_LAUNCH_TIME = 20 * 1000L
    }


    /**
     * Assigned only in setUpNavigation; reading it earlier throws, which is why onNewIntent checks
     * isInitialized.
     */
    private lateinit var navController: NavController
    private var savedInstanceState: Bundle? = null
}
