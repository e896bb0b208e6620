/*
 * Shows "magic cards" on a timed schedule. After start, it polls for the card config every
 * STEP_TIME seconds until a config is available, trying the network first and then a locally
 * stored copy. If the config is enabled, polling stops and card fetches are scheduled on a
 * main-thread Handler. Each card that is fetched is published to cardData, the per-process and
 * per-day counters go up, and the next fetch is scheduled until a limit in the config stops the
 * cycle. Foreground changes and driving-limit changes pause and resume the cycle, and opening any
 * activity except the launcher or the image activity destroys the manager. No path in this object
 * ever leaves STOP.
 */
package com.bytedance.auto.lite20.main.magic

import io.reactivex.schedulers.Schedulers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MagicCardManager {

    private const val TAG = "MagicCardManager"

    private const val KEY_PUSH_CONFIG = "recommend_card_config"

    /**
     * STEP_TIME is the number of seconds between config polls, and MAX_TRY_COUNT is the number of
     * back-to-back fetch attempts in one data round.
     */
    private const val STEP_TIME = 3L
    private const val MAX_TRY_COUNT = 3


    private val settingsManager by lazy {
        CubeStorage.getSettingManager()
    }
    private val gson by lazy {
        Gson()
    }
    private var configDisposable: Disposable? = null
    /**
     * All data-fetch scheduling goes through this main-looper handler, so removeCallbacks in
     * pause, stop and prepareLoadData can cancel a fetch that has not run yet.
     */
    private val checkDataHandler = Handler(Looper.getMainLooper())
    private var drivingLimit: Boolean = false

    /**
     * Computed once, on first access, so a process that runs past midnight keeps counting under
     * the first day's key.
     */
    private val day by lazy {
        TimeUtils.millsToDate(System.currentTimeMillis())
    }

    /**
     * Persisted count of cards shown under the day key, or 0 if nothing is stored yet.
     */
    private val dayShowTimes: Int
        get() {
            return settingsManager.getValue(day, 0)
        }

    /**
     * Kept only in memory, so it starts again at 0 in each process; it is sent with each fetch and
     * checked against everyMaxPushCnt.
     */
    private var showTimesInAppLifecycle: Int = 0

    /**
     * True only on an exact match of the class name.
     */
    private fun isDouyinImageActivity(activity: Activity): Boolean {
        return activity.javaClass.canonicalName == "com.bytedance.awemeopen.biz.carplay.base.img.ImageActivity"
    }

    // 判断当前Activity是否是MainActivity
    private fun isMainActivity(activity: Activity): Boolean {
        // Queries the launcher activities of this package and returns true only if one of them has
        // the same name as this activity's canonical name.
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            `package` = activity.packageName
        }

        val packageManager = activity.packageManager
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)

        if (resolveInfos.isEmpty()) {
            return false
        }

        val mainActivityInfo = resolveInfos.firstOrNull { resolveInfo ->
            resolveInfo.activityInfo.name == activity.javaClass.canonicalName
        }

        return mainActivityInfo != null
    }

    private val activityCallback = object : Application.ActivityLifecycleCallbacks {
        // Any created activity that is neither the launcher activity nor the image activity
        // destroys the manager, and because STOP is final, cards never resume in this process.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            //已经是其他Activity了
            if (isMainActivity(activity).not() && !isDouyinImageActivity(activity)) {
                destroy("to other activity:$activity")
            }
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

    }

    /**
     * start moves NONE to INIT, prepareLoadData sets RUNNING, pause moves RUNNING to PAUSE, and
     * stop sets STOP.
     */
    private enum class STATUS {
        NONE, //未开始初始化
        INIT,
        RUNNING,
        PAUSE,
        STOP
    }

    @Volatile
    private var status: STATUS = STATUS.NONE

    /**
     * An initial delay of 0 fetches the config at once. Ticks keep arriving on the io scheduler
     * until cancelLoadConfig disposes the subscription, and once config is set, each tick returns
     * early.
     */
    private fun init() {
        CubeLogger.d(TAG, " init....")
        status = STATUS.INIT
        //每间隔3s 从云控读取数据
        configDisposable = Observable.interval(0, STEP_TIME, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe {
                loadPushConfig()
            }
    }

    /**
     * Posted by prepareLoadData after the wait has passed.
     */
    private val checkPushDataRunnable = Runnable {
        loadData()
    }

    /**
     * Makes up to MAX_TRY_COUNT attempts with no delay between them, and an exception counts as a
     * null result. If the last attempt also fails, prepareLoadData schedules a new round with the
     * usual wait.
     */
    private fun loadData() {
        GlobalScope.launch(Dispatchers.IO) {
            var data: MagicCard? = null
            for (tryTimes in 1..MAX_TRY_COUNT) {
                try {
                    data =  MagicCardRepo.fetchCardData(
                        showTimesInAppLifecycle).data.magicCard
                } catch (e: Exception) {
                    CubeLogger.e(TAG, "load card data exception:" + e.message)
                }
                if (data != null) {
                    break
                }
                if (tryTimes == MAX_TRY_COUNT) {
                    //多次尝试后,没有读取到,重新开始轮询
                    prepareLoadData()
                    return@launch
                }
            }
            CubeLogger.d(TAG, "load push data :$data")
            // The LiveData value is set on the main thread. Status is checked again because stop
            // may have been called while the fetch was running.
            withContext(Dispatchers.Main) {
                if (status == STATUS.STOP) {
                    CubeLogger.d(TAG, "has stopped, don't show data")
                    return@withContext
                }
                // Counters go up before prepareLoadData checks the limits again. For example, with
                // everyMaxPushCnt 2, the second card makes showTimesInAppLifecycle 2, so that call
                // stops the manager.
                data?.run {
                    //展示
                    _cardData.value = this
                    cardData.value?.startShowTime = SystemClock.elapsedRealtime()
                    showTimesInAppLifecycle++
                    addDayShowTimes()
                    prepareLoadData()
                }
            }
        }
    }

    /**
     * A config from the network is saved as JSON. When the network gives no config, the saved JSON
     * is parsed instead, and an empty stored string means no config is saved.
     */
    private fun loadPushConfig() {
        GlobalScope.launch(Dispatchers.IO) {
            if (config != null) {
                return@launch
            }
            //获取推荐页推荐时间
            try {
                config = MagicCardRepo.fetchCardConfig().data.config
            } catch (e: Exception) {
                CubeLogger.e(TAG, "load config exception:" + e.message)
            }
            CubeLogger.d(TAG, "load recommend config from net :$config")
            if (config == null) {
                //如果读取不到,就从本地获取
                val configStr = settingsManager.getValue(KEY_PUSH_CONFIG, "")
                if (configStr.isNotEmpty()) {
                    config = gson.fromJson(
                        configStr, MagicCardConfig::class.java
                    )
                    CubeLogger.d(TAG, "load recommend config from local :$config")
                }
            } else {
                settingsManager.storeValue(
                    KEY_PUSH_CONFIG, gson.toJson(config)
                )
                CubeLogger.d(TAG, "save net recommend config")

            }
            // This runs only when a config exists from either source. Enabled cancels polling and
            // starts scheduling, while disabled stops for good.
            config?.run {
                withContext(Dispatchers.Main) {
                    CubeLogger.d(TAG, " recommend config finish:${this@run}")
                    if (this@run.enable) {
                        cancelLoadConfig()
                        prepareLoadData()
                    } else {
                        //不启用
                        stop("config enable :false")
                    }
                }
            }
        }
    }

    private fun cancelLoadConfig() {
        configDisposable?.dispose()
        configDisposable = null
    }

    /**
     * Checks run in this order: stopped, daily limit, then per-process limit. Each limit that is
     * reached stops the cycle rather than pausing it.
     */
    private fun prepareLoadData() {
        val day = dayShowTimes
        config?.run {
            if (status == STATUS.STOP) {
                CubeLogger.d(TAG, "has stoped, cancel load data")
                return
            }
            if (day >= dayMaxPushCnt) {
                CubeLogger.d(TAG, "exceeding the maximum number:$dayMaxPushCnt of displays per day")
                stop("exceeding perDayMaxShow")
                return
            }
            if (showTimesInAppLifecycle >= everyMaxPushCnt) {
                CubeLogger.d(
                    TAG, "exceeding the maximum number::$everyMaxPushCnt" +
                            " of displays per app lifecycle"
                )
                stop("exceeding perAppMaxShow")
                return
            }

            // RUNNING must be set before the pause check, because pause only acts from RUNNING.
            // Without it, a later resume, which needs PAUSE, would never restart.
            status = STATUS.RUNNING
            CubeLogger.d(
                TAG, "send to load recommend data ,current app lifecycle showTimes:" +
                        "$showTimesInAppLifecycle, " + " day:${MagicCardManager.day}" +
                        " showTimes:$dayShowTimes"
            )

            //驾驶中和不在前台的话,就暂停
            if (drivingLimit || !AppLifecycle.isForeground()) {
                CubeLogger.d(
                    TAG, "pause load for drivingLimit:$drivingLimit" +
                            ",isForeground:${AppLifecycle.isForeground()}"
                )
                pause()
                return
            }
            // Removing first keeps at most one fetch pending. The waits are seconds, so
            // firstWaitTime 5 posts after 5000 ms.
            checkDataHandler.removeCallbacks(checkPushDataRunnable)
            val wait = if (showTimesInAppLifecycle > 0) everyWaitTime else firstWaitTime
            checkDataHandler.postDelayed(checkPushDataRunnable, wait * 1000)
        }
    }

    /**
     * Mutable backing field. Callers only see the read-only cardData.
     */
    private val _cardData = MutableLiveData<MagicCard>()

    val cardData: LiveData<MagicCard> = _cardData

    /**
     * Works only from NONE, so repeated calls, and calls after stop, do nothing.
     */
    fun start() {
        CubeLogger.d(TAG, " prepare start push manager ,current status:$status")
        if (status != STATUS.NONE) {
            return
        }
        init()
    }

    /**
     * Cancels config polling and any pending fetch. A fetch already running is dropped by the STOP
     * check in loadData.
     */
    fun stop(reason: String) {
        if (status == STATUS.STOP) {
            CubeLogger.d(TAG, "has stopped:$reason")
            return
        }
        cancelLoadConfig()
        checkDataHandler.removeCallbacks(checkPushDataRunnable)
        status = STATUS.STOP
        CubeLogger.d(TAG, "stopped for:$reason")
    }

    /**
     * Once this is set, loadPushConfig never asks the network again.
     */
    private var config: MagicCardConfig? = null


    /**
     * 切换方向,手动调用下重置
     */
    fun changeShowTime() {
        //停止后不记录时间
        if (status == STATUS.STOP) {
            return
        }
        // Changes the current card object in place without setting a new LiveData value, so
        // observers are not notified.
        cardData.value?.endShowTime=SystemClock.elapsedRealtime()
        CubeLogger.d(TAG, "changeOrientation , data:${cardData.value}")
    }

    /**
     * Only a pending fetch is cancelled. A fetch already running still publishes, then
     * prepareLoadData re-pauses if it needs to.
     */
    fun pause() {
        CubeLogger.d(TAG, "try pause ,current status:$status")
        if (status == STATUS.RUNNING) {
            //RUNNING 才可以切换到 PAUSE
            checkDataHandler.removeCallbacks(checkPushDataRunnable)
            status = STATUS.PAUSE
            CubeLogger.d(TAG, "in pause")
        }
    }

    /**
     * Goes through prepareLoadData, which checks the limits again and may pause again. For
     * example, back in the foreground with drivingLimit still true returns to PAUSE.
     */
    fun resume() {
        CubeLogger.d(TAG, "try resume ,current status:$status")
        if (status == STATUS.PAUSE) {
            CubeLogger.d(TAG, "in resume")
            prepareLoadData()
        }
    }


    /**
     * Reads the stored count for the day and writes it back increased by one.
     */
    private fun addDayShowTimes() {
        settingsManager.storeValue(day, dayShowTimes + 1)
    }

    /**
     * Clearing the value makes observers receive null.
     */
    fun destroy(reason: String) {
        stop(reason)
        _cardData.value = null
        CubeLogger.d(TAG, "destroyed")
    }

    /**
     * Registered on first access to the object and never removed. Events that arrive in NONE or
     * INIT change nothing, because pause needs RUNNING and resume needs PAUSE.
     */
    init {
        AppLifecycle.foregroundEvent.observeForever {
            CubeLogger.d(TAG, " foreground:$it")
            if (it) {
                resume()
            } else {
                pause()
            }
        }
        PlatformLoader.platform.limitMonitor.stateLiveData.observeForever {
            drivingLimit = it
            CubeLogger.d(TAG, " drivingLimit:$drivingLimit")
            if (drivingLimit) {
                pause()
            } else {
                resume()
            }
        }
        CubeContext.application.registerActivityLifecycleCallbacks(activityCallback)
    }
}
