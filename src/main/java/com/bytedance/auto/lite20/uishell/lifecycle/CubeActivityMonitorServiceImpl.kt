/*
 * Tracks the app's activities through lifecycle callbacks registered in init, so nothing is
 * tracked before init runs. Created activities stay in a list until they are destroyed, and the
 * resumed activity is held separately; the service methods read these to report or finish pages.
 * Creating an activity can fire a lazy-init signal at the first pre-draw and close LLM pages.
 * Error events are turned into a toast and an optional navigation on the currently resumed
 * activity.
 */
package com.bytedance.auto.lite20.uishell.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import androidx.core.view.OneShotPreDrawListener
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.lazyinit.LazyInitTaskManager
import com.bytedance.auto.lite.serviceapi.api.CubeActivityMonitorService
import com.bytedance.auto.lite20.uishell.webview.WebActivity
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
@BdpServiceImpl(priority = -10, services = [CubeActivityMonitorService::class])
class CubeActivityMonitorServiceImpl : Application.ActivityLifecycleCallbacks, CubeActivityMonitorService {

    private val TAG = "LifecycleMgr"

    /**
     * Live activities in creation order; each is added on create and removed on destroy.
     */
    private val activityList: MutableList<Activity> = mutableListOf()

    /**
     * The activity resumed most recently, or null once it pauses.
     */
    private var current: Activity? = null

    private var firstPreDrawCalled: Boolean = false

    /**
     * Matches on a substring of the fully qualified class name, so any class under the LLM package
     * prefix counts; opening an LLM page never closes other LLM pages.
     */
    private fun finishAllLLMActivityIfNeed(activity: Activity) {
        val name = activity.javaClass.name
        if (name.contains(LLM_PAGE_PACKAGE_NAME)) {
            return
        }

        CubeLogger.d(TAG, "finishAllLLMActivityIfNeed()")
        activityList.filter { it.javaClass.name.contains(LLM_PAGE_PACKAGE_NAME) }
            .forEach { it.finish() }
    }

    /**
     * True only if the activity's canonical class name appears among this package's entries that
     * answer a MAIN/LAUNCHER intent query.
     */
    internal fun isMainActivity(activity: Activity): Boolean {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            setPackage(activity.packageName)
        }
        val infoList = activity.packageManager.queryIntentActivities(intent, 0)
        if (infoList.isEmpty()) {
            return false
        }

        val resolveInfo: ResolveInfo? = infoList.find { it.activityInfo.name == activity.javaClass.canonicalName }
        return resolveInfo != null || false
    }

    private fun isWebPage(activity: Activity): Boolean {
        return activity is WebActivity
    }

    override fun currentDisplayActivity(): Activity? {
        // With no resumed activity, falls back to the most recently created one that is still
        // alive, or null if the list is empty.
        return current ?: activityList.getOrNull(activityList.lastIndex)
    }

    override fun finishAllActivity() {
        CubeLogger.d(TAG, "finishAllActivity()")
        // Loops over a copy, so removals from activityList during the loop cannot disturb it.
        activityList.toList().forEach { it.finish() }
    }

    override fun getResumedActivity(): Activity? {
        return current
    }

    override fun init() {
        CubeContext.getApplication().registerActivityLifecycleCallbacks(this)

        GlobalScope.launch(Dispatchers.Main) {
            // Each event is a pair: first is an optional toast message and second an optional
            // intent; both are dropped when no activity is resumed.
            GlobalData.errorEvent.observeForever {
                CubeLogger.d(TAG, "get error event:$it")
                try {
                    val activity = current
                    if (activity != null) {
                        val msg = it.first
                        if (msg != null) {
                            ToastUtils.show(msg, activity)
                        }
                        val intent = it.second
                        if (intent != null) {
                            activity.startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    CubeLogger.d(TAG, "deal error event exception:$e")
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        CubeLogger.d("LifecycleMgr", "onActivityCreated: " + activity.localClassName)
        activityList.add(activity)
        // Once a tracked window has reached its first pre-draw, activities created later register
        // no listener, so the lazy-init signal is tied to the first frame.
        if (!firstPreDrawCalled) {
            OneShotPreDrawListener.add(activity.window.decorView) {
                CubeLogger.d("LazyInitTaskScheduler", "onPreDraw one shot $activity")
                CoroutineScope(Dispatchers.Main).launch {
                    LazyInitTaskManager.onFirstFrameDraw(isMainActivity(activity))
                }
                firstPreDrawCalled = true
            }
        }

        finishAllLLMActivityIfNeed(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        CubeLogger.d("LifecycleMgr", "onActivityDestroyed: " + activity.localClassName)
        activityList.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        CubeAppLogger.pagePause(activity)
        // Example: A is resumed, then B resumes (current = B) before A's pause arrives; A's hash
        // differs from B's, so current stays B.
        if (activity.hashCode() == current?.hashCode() ?: 0) { // 解决先 RESUMED 再 PAUSED 导致的赋值 null
            current = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        current = activity
        CubeAppLogger.pageResume(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    companion object {
        const val LLM_PAGE_PACKAGE_NAME = "com.bytedance.auto.lite30.llm"
    }
}
