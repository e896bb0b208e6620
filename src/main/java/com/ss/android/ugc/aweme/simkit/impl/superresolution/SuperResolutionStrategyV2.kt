/*
 * Decides for each video whether super resolution may be turned on, and can steer bitrate
 * selection toward lower bitrates when it is. calculateCanUseSuperResolution runs bitrate-based
 * checks first, then common device checks and a ratio check. It returns 100 to allow and another
 * code otherwise, and records allowed or ratio-refused ids in openSrIdSet. collectPlayTime only
 * queues play reports; checkCommonCondition drains that queue into a ten-play rolling share of
 * super-resolution plays, and the ratio check compares that share with a threshold.
 * releaseTextureRender and updateCurrentBatteryPct feed a cooldown and a battery level into the
 * common checks, and checkSrWithBrSelect reuses the same gates before choosing a bitrate from a
 * score-keyed curve.
 */
package com.ss.android.ugc.aweme.simkit.impl.superresolution

import android.app.ActivityManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.os.Process
import android.text.TextUtils
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.google.gson.internal.LinkedTreeMap
import com.ss.android.ugc.aweme.player.sdk.smart.SmartServiceProviderHolder
import com.ss.android.ugc.aweme.simkit.ISimKitService
import com.ss.android.ugc.aweme.simkit.SimKitService
import com.ss.android.ugc.aweme.simkit.api.ISuperResolutionStrategy
import com.ss.android.ugc.aweme.simkit.api.SuperResolutionStrategyHelper
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.AutoBitrateSet
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.VideoQualityScore
import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfigV2
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.simapicommon.SimContext
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.android.ugc.playerkit.utils.SimPlayerUtils
import com.ss.android.ugc.playerkit.videoview.bean.WrapperedSelectedBitrate
import java.util.Collections
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.LazyThreadSafetyMode
import org.json.JSONArray
import org.json.JSONObject

class SuperResolutionStrategyV2 : ISuperResolutionStrategy {
    /**
     * Log tag for this class's decision logs; the bitrate-curve path logs under separate tags.
     */
    private val tag = "SrStrategyV2"
    /**
     * Wall-clock time of the last battery read. Starting at 0 makes the first
     * updateCurrentBatteryPct call read at once.
     */
    @Volatile
    private var lastTimeGetBattery: Long = 0
    /**
     * Battery fraction in 0..1, compared with batteryPercentThreshold. It stays at 0.2 until a
     * battery read returns a status intent.
     */
    @Volatile
    private var batteryPct = 0.2
    /**
     * Share of super-resolution plays among the last ten counted plays. updatePlayTime recomputes
     * it and canUseSuperResolutionBySrRatio compares it with the threshold.
     */
    @Volatile
    private var currentPercent = 0f
    /**
     * The same kind of share as currentPercent, computed from referLowerBrSrCnt.
     */
    @Volatile
    private var currentLowerBrSrPercent = 0f
    /**
     * Rolling window of at most ten isSr flags, oldest first. Touch it only while holding
     * srCountLock.
     */
    private val referSrCnt = LinkedList<Boolean>()
    private val srCountLock = Any()
    /**
     * Resolved once on first access and kept after that. A null config makes most entry points
     * return early or return 1.
     */
    private val srConfigV2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SimKitService.INSTANCE().config?.commonConfig?.superResolutionStrategyConfigV2
    }
    @Volatile
    private var lastReleaseTextureTime: Long = 0
    @Volatile
    private var playCnt = 0
    /**
     * Filled by collectPlayTime and drained by updatePlayTime. A concurrent queue lets the
     * producer and the drain run without a shared lock.
     */
    private val pendingPlayTimeMsgList: Queue<PendingPlayTimeMsg> = ConcurrentLinkedQueue()

    /**
     * Ids that got a decision: true when super resolution was allowed or forced, false when the
     * ratio check refused it. updatePlayTime counts only plays whose id is present here.
     */
    private val openSrIdSet: MutableMap<String, Boolean> = Collections.synchronizedMap(object :
        LinkedHashMap<String, Boolean>() {
        // The map keeps insertion order and is capped, so putting the 201st id evicts the oldest.
        // A play reported long after its decision may therefore no longer be counted.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>?): Boolean {
            return size > 200
        }

    })

    /**
     * Rolling window of at most ten flags taken from referLowerBrSrIdSet. Touch it only while
     * holding lowerBrSrCountLock.
     */
    private val referLowerBrSrCnt = LinkedList<Boolean>()
    private val lowerBrSrCountLock = Any()
    /**
     * Capped at 200 ids, the same way as openSrIdSet. For each drained play found here,
     * updatePlayTime adds the stored flag to referLowerBrSrCnt.
     */
    private val referLowerBrSrIdSet: MutableMap<String, Boolean> = Collections.synchronizedMap(object :
        LinkedHashMap<String, Boolean>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>?): Boolean {
            return size > 200
        }

    })

    companion object {
        fun logD(tag: String, msg: String): Int {
            return LogLancet.printLog(Level.D, tag, msg)
        }

        fun logE(tag: String, msg: String): Int {
            return LogLancet.printLog(Level.E, tag, msg)
        }

        // Returns the platform's result. On failure it retries through
        // ReceiverRegisterCrashOptimizer when fixedOpen is true, and rethrows otherwise. With a
        // null receiver and ACTION_BATTERY_CHANGED, the returned intent is the sticky battery
        // status.
        fun registerReceiverSafely(context: Application, receiver: BroadcastReceiver?, filter: IntentFilter) : Intent? {
            return try {
                context.registerReceiver(receiver, filter)
            } catch (e: Exception) {
                if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * One queued play report, held until the next common-condition check consumes it.
     */
    private class PendingPlayTimeMsg(val awemeId: String?, val isSr: Boolean, val duration: Long, val srFailReason: Int) {
        override fun toString(): String {
            return "awemeId $awemeId isSr $isSr duration $duration srFailReason $srFailReason"
        }
    }

    /**
     * Same as the overload below, with fps 0.
     */
    override fun calculateCanUseSuperResolution(
        awemeId: String?,
        isDash: Boolean,
        duration: Long,
        qualityType: Int,
        gearName: String?,
        aspectRatio: Float,
        codecType: Int
    ): Int {
        return calculateCanUseSuperResolution(awemeId, isDash, duration, qualityType, gearName, aspectRatio, codecType, 0)
    }

    /**
     * Chains three stages: the bitrate-based checks, an optional forced open when adSr is on, then
     * the checks that need no bitrate. The bitrate checks return 100 only for a non-empty id, so
     * awemeId is non-null wherever it is stored. Only the results 100 and 8 are written to
     * openSrIdSet. Any other code leaves the id unrecorded, so updatePlayTime later skips that
     * play.
     */
    override fun calculateCanUseSuperResolution(
        awemeId: String?,
        isDash: Boolean,
        duration: Long,
        qualityType: Int,
        gearName: String?,
        aspectRatio: Float,
        codecType: Int,
        fps: Int
    ): Int {
        val ret = canUserSuperResolutionWithBitrateInfo(awemeId, isDash, duration, qualityType, gearName, aspectRatio, codecType, fps)

        val canUseSuperResolution = if (ret != 100) {
            ret
        } else {
            // A forced open bypasses the device and ratio checks but still records the id, so the
            // play enters the rolling window.
            if (SuperResolutionStrategyConfigV2.adSr(srConfigV2)) {
                val forceSuperResolutionListener = ISimKitService.get().config.commonConfig.forceSuperResolutionListener
                if (forceSuperResolutionListener != null && forceSuperResolutionListener.isForceSr(awemeId)) {
                    logD(tag, "force sr $awemeId !")
                    openSrIdSet[awemeId!!] = true
                    return 100
                }
            }

            val canUseSuperResolution = canUseSuperResolutionWithoutBitrateInfo(awemeId)
            if (canUseSuperResolution == 100) {
                openSrIdSet[awemeId!!] = true
                return canUseSuperResolution
            } else if (canUseSuperResolution == 8) {
                openSrIdSet[awemeId!!] = false
                return canUseSuperResolution
            }

            canUseSuperResolution
        }

        return canUseSuperResolution
    }

    /**
     * When predict mode is 1 and a smart predictor exists, its answer wins unless it is 23.
     * Otherwise the common device checks run first, then the ratio check, and the first code other
     * than 100 is returned.
     */
    private fun canUseSuperResolutionWithoutBitrateInfo(awemeId: String?) : Int {
        if (PlayerSettingCenter.getSrPredictMode() == 1 && SmartServiceProviderHolder.getSmartServiceProvider() != null
            && SmartServiceProviderHolder.getSmartServiceProvider().smartSrPredictor != null) {
            val predictor = SmartServiceProviderHolder.getSmartServiceProvider().smartSrPredictor
            val result = predictor.canUseSuperResolution(awemeId)
            logD(tag, "sr predict by smartService $result awemeId $awemeId config ${ISimKitService.get().config} predictor $predictor")
            // 23 means the predictor gives no decision, fall back to the local conditions
            if (result != 23) {
                return result
            }
        }
        val common = checkCommonCondition(awemeId)
        if (common != 100) {
            return common
        }

        return canUseSuperResolutionBySrRatio()
    }

    /**
     * The checks run in a fixed order: texture-release cooldown, draining queued plays, the
     * first-N-videos rule, then battery. The queue is drained only once the cooldown has passed.
     * Example: with a restart threshold of 10, a call 4000 ms after a release returns 19 and
     * leaves the queue untouched.
     */
    private fun checkCommonCondition(awemeId: String?) : Int {
        srConfigV2 ?: return 1
        if (lastReleaseTextureTime > 0 && System.currentTimeMillis() - lastReleaseTextureTime < SuperResolutionStrategyConfigV2.getRestartSrTimeThreshold(srConfigV2) * 1000) {
            logD(tag, "release texture render awemeId $awemeId !")
            return 19
        }

        // With the timestamp cleared, the cooldown test is skipped until releaseTextureRender sets
        // it again.
        lastReleaseTextureTime = 0

        // Draining here, before the ratio check reads currentPercent, means that check reflects
        // every play reported so far.
        updatePlayTime()

        val closeSrForFirstNVideos = PlayerSettingCenter.getCloseSrForFirstNVideos()
        // Example: with the setting at 3, checks return 16 while playCnt is 0, 1 or 2. A setting
        // of 0 or less turns the rule off.
        if (closeSrForFirstNVideos > 0 && playCnt < closeSrForFirstNVideos) {
            logD(tag, "closeSrForFirstNVideos $closeSrForFirstNVideos!")
            return 16
        }

        // Only updateCurrentBatteryPct refreshes batteryPct, so this compares against a value up
        // to five minutes old.
        if (batteryPct < srConfigV2!!.batteryPercentThreshold) {
            logD(tag, "battery lower batteryPct $batteryPct threshold ${srConfigV2?.batteryPercentThreshold} !")
            return 6
        }

        return 100
    }

    /**
     * Returns the first failing reason, or 100. Codec type 2 passes only when enable266Sr is set.
     * DASH streams that are not selected like MP4 are judged by a DASH switch, a minimum duration,
     * the id and fps. Every other stream is judged by its resolution (from quality type and gear
     * name) and by duration windows. Both branches end with the same id and fps checks.
     */
    private fun canUserSuperResolutionWithBitrateInfo(
        awemeId: String?,
        isDash: Boolean,
        duration: Long,
        qualityType: Int,
        gearName: String?,
        aspectRatio: Float,
        codecType: Int,
        fps: Int
    ): Int {
        srConfigV2 ?: return 1

        if (codecType == 2 && !srConfigV2!!.enable266Sr) {
            return 21
        }

        // Returning 4 leaves the function at once. Every other outcome of this branch becomes the
        // value of resolution, which is returned at the end.
        val resolution: Int = if (isDash && !PlayerSettingCenter.getEnableDashBitrateSelectAsMp4()) {
            if (!SuperResolutionStrategyConfigV2.enableDashSr(srConfigV2)) {
                logD(tag, "dash close sr awemeId $awemeId !")
                return 4
            }

            if (!SuperResolutionStrategyConfigV2.dashAboveDurationThreshold(srConfigV2, duration)) {
                logD(tag, "dash video duration < threshold awemeId $awemeId qualityType $qualityType gearName $gearName duration $duration !")
                18
            } else {
                if (TextUtils.isEmpty(awemeId)) {
                    logE(tag, "video id not valid awemeId $awemeId !")
                    15
                } else {
                    if (!SuperResolutionStrategyConfigV2.belowFpsThreshold(srConfigV2, fps)) {
                        logE(tag, "fps $fps is greater than threshold awemeId $awemeId !")
                        24
                    } else {
                        100
                    }
                }
            }
        } else {
            // This local shadows the outer resolution. The outer one receives the code produced by
            // the when, not the pixel height.
            val resolution: Int = SimPlayerUtils.getResolution(qualityType, gearName)
            when {
                // A resolution of 0, or of 1080 and above, is rejected before any duration rule is
                // checked.
                resolution == 0 || resolution >= 1080 -> {
                    logD(tag, "resolution 0 or 1080 awemeId $awemeId resolution $resolution !")
                    2
                }
                // The two duration checks bound the duration from both sides for the given quality
                // and gear: too long gives 12, too short gives 18.
                !SuperResolutionStrategyConfigV2.belowDurationThreshold(
                    srConfigV2,
                    qualityType,  gearName, duration
                ) -> {
                    logD(tag, "video duration > threshold awemeId $awemeId qualityType $qualityType gearName $gearName duration $duration !")
                    12
                }
                !SuperResolutionStrategyConfigV2.aboveDurationThreshold(
                    srConfigV2,
                    qualityType,  gearName, duration
                ) -> {
                    logD(tag, "video duration < threshold awemeId $awemeId qualityType $qualityType gearName $gearName duration $duration !")
                    18
                }
                // Only videos with aspectRatio above 1 get this extra duration limit; the limit
                // depends on quality type and gear.
                aspectRatio > 1 && !SuperResolutionStrategyConfigV2.horizontalVideoBelowDurationThreshold(
                    srConfigV2,
                    qualityType,  gearName, duration
                ) -> {
                    logD(tag, "horizontal video duration >= threshold awemeId $awemeId aspectRatio $aspectRatio qualityType $qualityType gearName $gearName duration $duration !")
                    14
                }
                else -> {
                    if (TextUtils.isEmpty(awemeId)) {
                        logE(tag, "video id not valid awemeId $awemeId !")
                        15
                    } else {
                        if (!SuperResolutionStrategyConfigV2.belowFpsThreshold(srConfigV2, fps)) {
                            logE(tag, "fps $fps is greater than threshold awemeId $awemeId !")
                            24
                        } else {
                            100
                        }
                    }
                }
            }
        }

        return resolution
    }

    /**
     * Passing a single pid yields one entry, the one for this process.
     */
    private fun getMemInfo(): Debug.MemoryInfo? {
        val activityManager: ActivityManager =
            SimContext.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfoArray = activityManager.getProcessMemoryInfo(intArrayOf(Process.myPid()))
        return memoryInfoArray[0]
    }

    /**
     * getMemoryStat exists from API 23 (M). Older devices, or a null info, give an empty string.
     */
    private fun getGraphicsMemInfo() : String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getMemInfo()?.getMemoryStat("summary.graphics") ?: ""
        }

        return ""
    }

    /**
     * Nine space-separated Debug.MemoryInfo values in kilobytes: private dirty, shared dirty and
     * PSS, for native, dalvik and total in turn.
     */
    private fun getMemInfoStr() : String {
        return getMemInfo()?.let {
            "${it.nativePrivateDirty} ${it.nativeSharedDirty} ${it.nativePss} ${it.dalvikPrivateDirty} ${it.dalvikSharedDirty} ${it.dalvikPss} ${it.totalPrivateDirty} ${it.totalSharedDirty} ${it.totalPss}"
        } ?: ""
    }

    /**
     * The configured share is scaled by the power-thermal suggestion. Example: 0.6 × 0.5 gives a
     * threshold of 0.3. A currentPercent of 0.2 then returns 100, while exactly 0.3 returns 8,
     * because the comparison is strict. A product of 1 or more opens super resolution for every
     * video, whatever the history.
     */
    private fun canUseSuperResolutionBySrRatio() : Int {
        val threshold = srConfigV2!!.videoTimePercentThreshold * ISimPlayerService.get().powerThermalTransmitter!!.suggestSuperResolutionRatio
        logD("PlayerPT", "sr percent before adjust ${srConfigV2!!.videoTimePercentThreshold} after $threshold")

        if (threshold >= 1) {
            logD(tag, "sr for all!")
            return 100
        }

        if (currentPercent < threshold) {
            logD(tag, "sr ratio $currentPercent < $threshold open sr!")
            return 100
        }

        logD(tag, "sr ratio > threshold close sr awemeId")
        return 8
    }

    /**
     * Drains the whole queue. Each play whose id is in openSrIdSet, and whose srFailReason is not
     * -7892, pushes its isSr into a ten-entry window; the share of true entries becomes
     * currentPercent. Example: a window of 7 true and 3 false gives 0.7. An 11th push drops the
     * oldest entry before the share is recomputed.
     */
    private fun updatePlayTime() {
        while (true) {
            val pendingPlayTimeMsg = pendingPlayTimeMsgList.poll() ?: return
            // containsKey is true for ids stored as false as well, so plays refused by the ratio
            // check are counted too.
            val srOpen = openSrIdSet.containsKey(pendingPlayTimeMsg.awemeId)
            if (!srOpen) {
                logD(tag, "updatePlayTime pendingPlayTimeMsg $pendingPlayTimeMsg openSrIdSet not contains")
                continue
            }
            if (pendingPlayTimeMsg.srFailReason == -7892) {
                logD(tag, "updatePlayTime pendingPlayTimeMsg $pendingPlayTimeMsg fps > 31")
                continue
            }
            // The window is changed and read under one lock, so a concurrent drain cannot see a
            // half-updated window.
            synchronized(srCountLock) {
                referSrCnt.offer(pendingPlayTimeMsg.isSr)

                if (referSrCnt.size > 10) {
                    referSrCnt.removeFirst()
                }

                var trueCnt = 0
                var falseCnt = 0
                for (r in referSrCnt) {
                    if (r) {
                        trueCnt++
                    } else {
                        falseCnt++
                    }
                }
                if (trueCnt + falseCnt > 0) {
                    currentPercent = (trueCnt * 1.0f) / (trueCnt + falseCnt)
                }

                logD(tag, "updatePlayTime pendingPlayTimeMsg $pendingPlayTimeMsg referSrCnt $referSrCnt currentPercent $currentPercent")
            }


            // This window is separate from the isSr window. Its flag comes from
            // referLowerBrSrIdSet, not from the play report.
            referLowerBrSrIdSet[pendingPlayTimeMsg.awemeId]?.let {
                synchronized(lowerBrSrCountLock) {
                    referLowerBrSrCnt.offer(it)

                    if (referLowerBrSrCnt.size > 10) {
                        referLowerBrSrCnt.removeFirst()
                    }

                    var trueCnt = 0
                    var falseCnt = 0
                    for (r in referLowerBrSrCnt) {
                        if (r) {
                            trueCnt++
                        } else {
                            falseCnt++
                        }
                    }
                    if (trueCnt + falseCnt > 0) {
                        currentLowerBrSrPercent = (trueCnt * 1.0f) / (trueCnt + falseCnt)
                    }
                }
            }
        }
    }

    /**
     * Reads at most once per 300000 ms (five minutes). Example: level 45 and scale 100 give 0.45.
     * If no status intent comes back, the old value stays, but the timestamp still moves, so the
     * next try waits the full interval.
     */
    override fun updateCurrentBatteryPct() {
        srConfigV2 ?: return
        if (System.currentTimeMillis() - lastTimeGetBattery >= 60 * 5 * 1000) {
            val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val batteryStatus: Intent? = registerReceiverSafely(SimContext.getContext(), null, batteryFilter)
            val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

            val batteryPct: Double? = if (batteryStatus == null) {
                null
            } else {
                level / scale.toDouble()
            }

            if (batteryPct != null) {
                this.batteryPct = batteryPct
            }

            lastTimeGetBattery = System.currentTimeMillis()
            logD(tag, "updateCurrentBatteryPct batteryPct ${this.batteryPct} lastTimeGetBattery $lastTimeGetBattery")
        }
    }

    /**
     * Only queues the report and counts the play; the report is evaluated when the next
     * checkCommonCondition drains the queue. A null config drops the report and leaves playCnt
     * unchanged.
     */
    override fun collectPlayTime(awemeId: String?, isSr: Boolean, duration: Long, srFailReason: Int) {
        srConfigV2 ?: return
        pendingPlayTimeMsgList += PendingPlayTimeMsg(
            awemeId,
            isSr,
            duration,
            srFailReason
        )
        ++playCnt
    }

    /**
     * When enabled, releases the player's texture render and stamps the time that starts the
     * cooldown in checkCommonCondition. Graphics and memory figures are logged before and after
     * the release.
     */
    override fun releaseTextureRender() {
        if (!SuperResolutionStrategyConfigV2.enableReleaseTexture(srConfigV2)) {
            return
        }

        logD(tag, "before release graphics ${getGraphicsMemInfo()} mem info ${getMemInfoStr()}")
        ISimPlayerService.get().releaseTextureRender()
        lastReleaseTextureTime = System.currentTimeMillis()
        logD(tag, "release texture render")
        logD(tag, "after release graphics ${getGraphicsMemInfo()} mem info ${getMemInfoStr()}")
    }

    /**
     * Passes this instance to SuperResolutionStrategyHelper.initSuperResolution.
     */
    override fun minusOncountByCloseSr() {
        SuperResolutionStrategyHelper.initSuperResolution(this)
    }

    /**
     * Picks the score a bitrate would show after upscaling. When canUseSuperResolution is 100,
     * srTimeParam 1.5 selects qualityScoreSr1d5 and 2 selects qualityScoreSr2. Any other param, or
     * any code other than 100, keeps the plain qualityScore. The match uses exact float equality.
     */
    private fun getQualityScoreConsiderSr(
        targetBitrate: SimBitRate,
        canUseSuperResolution: Int
    ): Float {
        var qualityScore = targetBitrate.qualityScore
        val commonConfig = ISimKitService.get().config.commonConfig
        val param = commonConfig.srTimeParam

        if (canUseSuperResolution == 100) {
            when (param) {
                1.5f -> {
                    qualityScore = targetBitrate.qualityScoreSr1d5
                }

                2f -> {
                    qualityScore = targetBitrate.qualityScoreSr2
                }
            }
        }
        return qualityScore
    }

    /**
     * Returns null whenever super resolution should not steer selection. Gates run first: config,
     * codec, considerBitrateV2 and the checks that need no bitrate. Then the video's sr_score
     * picks an AutoBitrateSet, the listener selects with it, and the chosen bitrate's index in
     * brList becomes preferIndex. lowBitrateSrVer 2 and 0 then refine that choice.
     */
    override fun checkSrWithBrSelect(
        vm: SimVideoUrlModel,
        brList: List<SimBitRate?>,
        selectType: Int,
        isDash: Boolean,
        bitrateSelectorListener: ISuperResolutionStrategy.BitrateSelectorListener
    ): WrapperedSelectedBitrate? {
        // Read from the service on each call, not through the cached srConfigV2.
        val configV2 = ISimKitService.get().config.commonConfig.superResolutionStrategyConfigV2
        logD("SrCurve", "checkSrWithBrSelect $vm")
        if (configV2 == null) {
            return null
        }

        if (vm.codecType == 2 && !configV2.enable266Sr) {
            logD("SrCurve", "266 close sr")
            return null
        }

        if (!configV2.considerBitrateV2) {
            return null
        }

        // Runs the predictor, or the device and ratio checks, including the queue drain, but does
        // not record the id in openSrIdSet.
        val canUseSuperResolution = canUseSuperResolutionWithoutBitrateInfo(vm.sourceId)
        if (canUseSuperResolution != 100) {
            logD("SrCurve", "cannot open sr $canUseSuperResolution")
            return null
        }

        var selectedBitrate: WrapperedSelectedBitrate? = null
        var autoBitrateSet: AutoBitrateSet? = null
        val srScore = getVideoSrScore(vm)
        // A score of 0 skips the curve, so the method returns null below. A missing meta, a
        // missing sr_score or a parse error all give 0.
        if (srScore > 0f) {
            autoBitrateSet = SuperResolutionStrategyConfigV2.getAutoBitrateSet(configV2, srScore)
        }
        logD("SrCurve", "find sr curve $autoBitrateSet srScore $srScore")
        selectedBitrate = if (autoBitrateSet != null) {
            bitrateSelectorListener.doSelectBitrate(vm, brList, autoBitrateSet, selectType, isDash)
        } else {
            null
        }
        logD("SrCurve", "sr curve select result $selectedBitrate")

        // Past this check, selectedBitrate and its bitRate are both non-null.
        if (selectedBitrate?.bitRate == null) {
            logD("SrCurve", "cannot use sr curve selectedBitrate is null or selectedBitrate.bitRate is null")
            return null
        }

        var targetBitrate: SimBitRate? = null
        var preferIndex: Int = -1
        // Matching is by bitrate value, so when several entries share a value, the first one is
        // taken.
        for ((index, bitrate) in brList.withIndex()) {
            if (bitrate?.bitRate == selectedBitrate.bitRate.bitRate) {
                targetBitrate = bitrate
                preferIndex = index
                break
            }
        }

        logD("SrCurve", "sr curve targetBitrate $targetBitrate")

        if (targetBitrate == null) {
            logD("SrCurve", "cannot use sr curve targetBitrate is null")
            return null
        }

        if (targetBitrate.codecType == 2 && !configV2.enable266Sr) {
            return null
        }

        when (configV2.lowBitrateSrVer) {
            2 -> {
                // Example: with lowBitrateSrDelayCnt 5, the first five collected plays keep the
                // normal selection.
                if (configV2.lowBitrateSrDelayCnt > 0 && playCnt < configV2.lowBitrateSrDelayCnt) {
                    return null
                }

                // Scores come from the meta's vqs list, keyed by quality type. Bitrates with no
                // matching entry keep their current scores and are filled in below.
                val qualityScoreMap = getVideoQualityScoreMap(vm) ?: return null
                for (bitrate in brList) {
                    if (bitrate == null) {
                        continue
                    }

                    val vqs = qualityScoreMap[bitrate.qualityType] ?: continue
                    bitrate.qualityScore = vqs.qualityScore
                    bitrate.qualityScoreSr1d5 = vqs.qualityScoreSr1d5
                    bitrate.qualityScoreSr2 = vqs.qualityScoreSr2
                }

                // fill bitrates without a quality score from their neighbours
                var i = 0
                // Example with scores [0, 0, 60, 0, 80]. At index 0 the next scored entry is index
                // 2, so indices 0 and 1 take 60. Index 3 lies between 60 and 80 and takes 70. A
                // trailing gap such as [70, 0, 0] has no later score, so both tail entries become
                // 0. Only qualityScore decides what counts as a gap; the two upscaled scores are
                // copied or averaged alongside it.
                while (i < brList.size) {
                    val bitrate = brList[i]
                    if (bitrate == null || bitrate.qualityScore > 0f) {
                        i++
                        continue
                    }

                    //find next index has value
                    var has = -1
                    for (j in (i + 1) until brList.size) {
                        val futureBitrate = brList[j] ?: continue
                        if (futureBitrate.qualityScore > 0f) {
                            has = j
                            break
                        }
                    }

                    if (i == 0) {
                        if (has == -1) {
                            //all is invalid
                            return null
                        }

                        val qualityScore = brList[has]?.qualityScore ?: continue
                        val qualityScoreSr1d5 = brList[has]?.qualityScoreSr1d5 ?: continue
                        val qualityScoreSr2 = brList[has]?.qualityScoreSr2 ?: continue
                        for (j in 0 until has) {
                            brList[j]?.qualityScore = qualityScore
                            brList[j]?.qualityScoreSr1d5 = qualityScoreSr1d5
                            brList[j]?.qualityScoreSr2 = qualityScoreSr2
                        }
                        i = has
                        continue
                    }

                    if (has == -1) {
                        for (j in i until brList.size) {
                            brList[j]?.qualityScore = 0f
                            brList[j]?.qualityScoreSr1d5 = 0f
                            brList[j]?.qualityScoreSr2 = 0f
                        }

                        break
                    }

                    val futureBitrate = brList[has] ?: continue
                    // A null entry before the gap counts as the next scored one, as at the start.
                    val previousBitrate = brList[i - 1] ?: futureBitrate

                    val qualityScore = (previousBitrate.qualityScore + futureBitrate.qualityScore) / 2
                    val qualityScoreSr1d5 = (previousBitrate.qualityScoreSr1d5 + futureBitrate.qualityScoreSr1d5) / 2
                    val qualityScoreSr2 = (previousBitrate.qualityScoreSr2 + futureBitrate.qualityScoreSr2) / 2
                    for (j in i until has) {
                        brList[j]?.qualityScore = qualityScore
                        brList[j]?.qualityScoreSr1d5 = qualityScoreSr1d5
                        brList[j]?.qualityScoreSr2 = qualityScoreSr2
                    }

                    i = has
                }

                // Selects again with no AutoBitrateSet. The result is both the fallback return
                // value and, through its position maxSelectIndex, the reference for comparison.
                val selectedBitrateUseOriginCurve = bitrateSelectorListener.doSelectBitrate(vm, brList, null, selectType, isDash) ?: return null
                var maxBitrate: SimBitRate? = null
                var maxSelectIndex: Int = -1
                for ((index, bitrate) in brList.withIndex()) {
                    if (bitrate?.bitRate == selectedBitrateUseOriginCurve.bitRate.bitRate) {
                        maxBitrate = bitrate
                        maxSelectIndex = index
                        break
                    }
                }

                // Scores here come through the bitrate-based checks, so a bitrate that may be
                // upscaled is compared by its upscaled score.
                val maxCompareScore = getQualityScoreConsiderSr(
                    maxBitrate!!, canUserSuperResolutionWithBitrateInfo(
                        vm.sourceId, isDash, vm.duration.toLong(),
                        maxBitrate.qualityType, maxBitrate.gearName, vm.aspectRatio, maxBitrate.codecType, maxBitrate.fps.toInt()))

                // Walks from the curve's choice toward the fallback's position, stopping short of
                // it, and returns the first candidate within maxQualityDiff of the reference.
                // Example: a reference of 80 with maxQualityDiff 5 accepts any candidate scoring
                // 75 or more. If preferIndex is not above maxSelectIndex, the loop does not run.
                for (i in preferIndex downTo maxSelectIndex + 1) {
                    val cur = brList[i] ?: continue
                    val sr = canUserSuperResolutionWithBitrateInfo(vm.sourceId, isDash, vm.duration.toLong(), cur.qualityType, cur.gearName, vm.aspectRatio, cur.codecType, cur.fps.toInt())
                    val curScore = getQualityScoreConsiderSr(cur, sr)
                    if (curScore >= maxCompareScore - (srConfigV2!!.maxQualityDiff)) {
                        selectedBitrate.bitRate = cur
                        return selectedBitrate
                    }
                }

                // no lower bitrate is close enough, use the selection of the origin curve
                return selectedBitrateUseOriginCurve
            }

            0 -> {
                // Version 0 keeps the curve's choice only when the target meets the
                // lowest-quality, fps and 1080 rules. Otherwise it looks further down the list for
                // a replacement.
                if (configV2.srBitrateCurveLowestQuality > 0 && !SimPlayerUtils.compareResolution(
                        targetBitrate.qualityType,
                        configV2.srBitrateCurveLowestQuality
                    )
                ) {
                    logD("SrCurve", "cannot use sr curve targetBitrate.getQualityType() ${targetBitrate.qualityType} >  configV2.srBitrateCurveLowestQuality ${configV2.srBitrateCurveLowestQuality}")
                    return null
                }

                if (configV2.srBitrateCurveFpsThreshold > 0 && (targetBitrate.fps <= 0 || targetBitrate.fps > configV2.srBitrateCurveFpsThreshold)) {
                    logD("SrCurve", "cannot use sr curve targetBitrate.getFps() ${targetBitrate.fps} " +
                            " configV2.srBitrateCurveFpsThreshold ${configV2.srBitrateCurveFpsThreshold}")
                    return null
                }

                val resolution = SimPlayerUtils.getResolution(targetBitrate.qualityType, targetBitrate.gearName)
                if (configV2.srBitrateCurveWithout1080 && resolution >= 1080) {
                    logD("SrCurve", "cannot use sr curve targetBitrate.resolution $resolution  configV2.srBitrateCurveWithout1080 ${configV2.srBitrateCurveWithout1080}")
                    return null
                }

                // Example: with a threshold of 30, a 25 fps target below 1080 is kept as chosen by
                // the curve.
                if (targetBitrate.fps <= configV2.srBitrateCurveFpsThreshold && resolution < 1080) {
                    selectedBitrate.bitRate = brList[preferIndex]
                    return selectedBitrate
                }

                var lowerIndex = -1
                // Looks only after preferIndex for the first entry with qualityType >= 10 and fps
                // <= 30. Null entries in that range are skipped.
                for (i in (preferIndex + 1) until brList.size) {
                    val cur = brList[i] ?: continue
                    if (cur.qualityType >= 10 && cur.fps <= 30) {
                        lowerIndex = i
                        break
                    }
                }

                if (lowerIndex != -1) {
                    logD("SrCurve", "origin resolution $resolution fps ${targetBitrate.fps}, use lower bitrate resolution ${SimPlayerUtils.getResolution(brList[lowerIndex]!!.qualityType, brList[lowerIndex]!!.gearName)} fps ${brList[lowerIndex]!!.fps}")
                    // Only the bitrate inside the curve's selection is replaced; the rest of the
                    // wrapper is kept.
                    selectedBitrate.bitRate = brList[lowerIndex]
                    return selectedBitrate
                }

                logD("SrCurve", "cannot use sr curve preferIndex $lowerIndex")
                return null
            }
        }

        // Reached for any lowBitrateSrVer other than 0 and 2, returning the curve's choice
        // unchanged.
        return selectedBitrate
    }

    /**
     * Reads sr_score from the meta JSON. A missing or blank value, meta that is not JSON, or a
     * string that is not a number all give 0, which callers treat as no score.
     */
    private fun getVideoSrScore(video: SimVideoUrlModel?): Float {
        if (video == null || TextUtils.isEmpty(video.meta)) {
            logE("SrCurve", "getVideoSrScore meta null!!")
            return 0f
        }

        var srScore: Float = 0f
        try {
            val metaObject = JSONObject(video.meta)
            val score = metaObject.optString("sr_score", "")
            if (!TextUtils.isEmpty(score)) {
                srScore = score.toFloat()
            }
        } catch (e: Exception) {
            logE("getVideoSrScore", "parse meta error ${e.message}")
        }

        return srScore
    }

    /**
     * Parses the meta's vqs value into a map keyed by video_quality; a later entry with the same
     * quality replaces an earlier one. Missing meta gives an empty map, and a parse failure
     * returns the entries read so far. A missing score field becomes NaN through optDouble, and
     * the gap filling treats NaN as a gap because it is not above 0.
     */
    private fun getVideoQualityScoreMap(video: SimVideoUrlModel?): LinkedTreeMap<Int, VideoQualityScore> {
        val qualityScoreArray = LinkedTreeMap<Int, VideoQualityScore>()
        if (video == null || TextUtils.isEmpty(video.meta)) {
            logE("SrCurve", "getVideoSrScore meta null!!")
            return qualityScoreArray
        }

        try {
            val metaObject = JSONObject(video.meta)
            val vqsArray = JSONArray(metaObject.getString("vqs"))
            val len = vqsArray.length()
            for (i in 0 until len) {
                val qualityScore = vqsArray.getJSONObject(i) ?: continue
                val vqs = VideoQualityScore()
                vqs.videoQuality = qualityScore.optInt("video_quality")
                vqs.qualityScore = qualityScore.optDouble("quality_score").toFloat()
                vqs.qualityScoreSr1d5 = qualityScore.optDouble("quality_score_sr_1d5").toFloat()
                vqs.qualityScoreSr2 = qualityScore.optDouble("quality_score_sr_2").toFloat()
                qualityScoreArray.put(vqs.videoQuality, vqs)
            }
        } catch (e: Exception) {
            logE("getVideoQualityScoreMap", "parse meta error ${e.message}")
        }

        return qualityScoreArray
    }
}
