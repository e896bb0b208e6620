/*
 * Sets up shared behaviour for the app's activities: it applies UiManager density to the Resources
 * it returns and forwards configuration changes to UiManager and AppLifecycle. It also tells
 * AppLifecycle before creation starts, installs the splash screen when the platform config allows
 * it, and sets the screen orientation once creation is done. On API 29, if this activity is the
 * task root and no fragment back stack is left, Back finishes it with its exit transition.
 */
package com.bytedance.auto.lite.base.core.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

open class BaseActivity : AppCompatActivity() {
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        // Apply the app's density settings to every Resources lookup
        UiManager.setDensity(resources)
        return resources
    }

    override fun onBackPressed() {
        // Applies only on API 29 (Q) when this activity is the root of its task; every other case
        // takes the default Back path.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && isTaskRoot) {
            val currentFragment: Fragment? = supportFragmentManager.primaryNavigationFragment
            val currentFragmentChildBackStackEntryCount =
                currentFragment?.childFragmentManager?.backStackEntryCount ?: 0
            // Both stacks must be empty; if either holds an entry, the default handling pops it.
            if (currentFragmentChildBackStackEntryCount == 0 && supportFragmentManager.backStackEntryCount == 0) {
                CubeLogger.d("BaseActivity", "finishAfterTransition")
                finishAfterTransition()
            } else {
                CubeLogger.d("BaseActivity", "super onBackPressed")
                super.onBackPressed()
            }
        } else {
            CubeLogger.d("BaseActivity", "super onBackPressed")
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // UiManager is updated before AppLifecycle is told, so listeners see the updated UI state.
        UiManager.updateConfigurationChanged(this, newConfig)
        AppLifecycle.onConfigurationChanged(this, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the splash screen is installed and before super.onCreate.
        AppLifecycle.onActivityPreCreated(this)

        if (CubePlatformConfig.supportSplashScreen()) {
            // 自定义白屏
            installSplashScreen()
        }

        super.onCreate(savedInstanceState)

        UiManager.setScreenOrientation(this)
    }
}
