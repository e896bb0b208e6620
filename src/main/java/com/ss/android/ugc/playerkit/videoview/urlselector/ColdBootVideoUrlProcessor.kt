/*
 * Chooses the playback URL for a video model at cold boot. selectInternal copies the model's key,
 * codec, checksum and ratio into a ProcessUrlData, then filters and sorts the bitrates in
 * descending order and picks one by the configured strategy. The chosen bitrate's URLs and
 * metadata override the model's own. Unless a local path applies, it appends URL parameters and
 * runs an optional hook chain whose result sets the final url and decode flag. The three public
 * entry points differ only in whether hooks run and whether local-path optimisation may apply.
 */
package com.ss.android.ugc.playerkit.videoview.urlselector

import android.text.TextUtils
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.ss.android.ugc.aweme.simkit.ISimKitService
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.BitrateFilter
import com.ss.android.ugc.aweme.simkit.impl.urlprocessor.EngineCacheUrlHook
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.model.BitRateInfo
import com.ss.android.ugc.playerkit.model.ProcessUrlData
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import kotlin.math.abs

/**
 * 冷启场景的视频链接地址选择器
 */
object ColdBootVideoUrlProcessor {

    private const val STRATEGY_DEFAULT = 0
    private const val STRATEGY_HIGHEST_ALL = 1
    private const val STRATEGY_LOWEST_ALL = 2

    const val TAG = "ColdBootVideoUrlSelect"

    private fun logI(content: String): Int {
        return LogLancet.printLog(Level.I, TAG, content)
    }

    /**
     * 获取冷启 HOOK 链
     */
    private fun createColdBootHooks(): ArrayList<VideoUrlHook> {
        // With COLD_BOOT_VIDEO_URL_SELECT_HOOK_COMPLETE set and general hooks configured, the full
        // hook list is used; otherwise the cold-boot-specific list is used.
        val videoUrlHooks = ISimKitService.get().config.commonConfig.videoUrlHooks
        val coldBootVideoUrlHooks =
            if (PlayerSettingCenter.COLD_BOOT_VIDEO_URL_SELECT_HOOK_COMPLETE && videoUrlHooks != null) {
                videoUrlHooks
            } else {
                ISimKitService.get().config.commonConfig.coldBootVideoUrlHooks
            }

        return ArrayList<VideoUrlHook>().apply {
            addAll(coldBootVideoUrlHooks)
            // The engine cache hook is always appended after the configured hooks.
            add(
                EngineCacheUrlHook(
                    VideoPreloadManagerService.get(),
                    ISimKitService.get().config.commonConfig.videoUrlHookHook
                )
            )
        }
    }

    /**
     * 查找最接近给定值的码率
     */
    private fun findClosestBitrate(defaultBitrate: Int, bitRates: Array<SimBitRate>): SimBitRate {
        // The array must be non-empty, because first() throws on an empty one; selectInternal only
        // calls this path with a non-empty array.
        var selectedBitRate: SimBitRate = bitRates.first()
        for (bitRate in bitRates) {
            // Strict < keeps the earlier entry on ties, so the higher rate wins on descending
            // input. For example, with target 1_000_000, [1_200_000, 800_000] keeps 1_200_000,
            // while [1_500_000, 800_000, 500_000] gives 800_000.
            if (abs(bitRate.bitRate - defaultBitrate) < abs(selectedBitRate.bitRate - defaultBitrate)) {
                selectedBitRate = bitRate
            }
        }
        return selectedBitRate
    }

    /**
     * True only when the flag is set and the hook-hook returns a non-empty string for the model;
     * if no hook-hook is configured, the null result counts as empty.
     */
    private fun isLocalPathOpt(model: SimVideoUrlModel) =
        PlayerSettingCenter.COLD_BOOT_VIDEO_URL_SELECT_LOCAL_PATH_OPT
                && TextUtils.isEmpty(
            (ISimKitService.get().config.commonConfig.videoUrlHookHook?.hook(model))
        ).not()

    /**
     * 码率过滤及排序
     * @param brList 包含码率及地址信息
     */
    private fun process(model: SimVideoUrlModel, brList: List<SimBitRate>?, localPathOpt: Boolean): Array<SimBitRate>? {
        var bitRates = brList ?: ArrayList()
        //应用宿主过滤
        if (!PlayerSettingCenter.COLD_BOOT_VIDEO_URL_SELECT_DISABLE_DAYNAMIC_SELECT) {
            ISimKitService.get().config.dimensionBitrateFilterConfig?.let {
                if (it.enable() && !localPathOpt) {
                    // A null filter result becomes an empty list, which makes process return null
                    // below.
                    bitRates = BitrateFilter().filter(brList, model.sourceId) ?: ArrayList()
                }
            }
        }

        // With no bitrates, null tells selectInternal to keep the model's own URL list.
        if (bitRates.isEmpty()) {
            return null
        }

        //自然排序-降序排列
        val bitrateList = bitRates.toTypedArray()
        // Sorts in descending order, so first() is the highest rate and last() the lowest;
        // selectBitrate relies on that order.
        bitrateList.sortWith { o1: SimBitRate, o2: SimBitRate -> o2.bitRate - o1.bitRate }
        return bitrateList
    }

    /**
     * 码率选择算法
     */
    private fun selectBitrate(bitRates: Array<SimBitRate>): SimBitRate {
        val bitRate: SimBitRate
        when (PlayerSettingCenter.COLD_BOOT_VIDEO_URL_SELECT_STRATEGY) {
            STRATEGY_LOWEST_ALL -> {
                bitRate = bitRates.last()
                logI("select lowest bitrate $bitRate")
            }
            STRATEGY_HIGHEST_ALL -> {
                bitRate = bitRates.first()
                logI("select highest bitrate $bitRate")
            }
            else -> {
                // Any unrecognised strategy value falls back to the rate nearest 1_000_000.
                bitRate = findClosestBitrate(1_000_000, bitRates)
                logI("select default bitrate $bitRate")
            }
        }
        return bitRate
    }

    private fun selectInternal(
        model: SimVideoUrlModel,
        hooks: ArrayList<VideoUrlHook>?,
        shouldOpt: Boolean = true
    ): ProcessUrlData {
        var selectedUrlList = model.urlList.toTypedArray()
        val urlData = ProcessUrlData()
        urlData.urlKey = model.urlKey
        urlData.codecType = model.codecType
        urlData.checkSum = model.fileCheckSum
        urlData.ratio = model.ratio
        urlData.isOpenSuperResolution = false
        // select4PreCache passes shouldOpt false, so a local path never skips its filtering or URL
        // parameters.
        val localPathOpt = shouldOpt && isLocalPathOpt(model)

        val bitRates = process(model, model.bitRate, localPathOpt)

        /**
         * 码率选择
         */

        if (!bitRates.isNullOrEmpty()) {
            //选中的码率
            val selectedBitRate = selectBitrate(bitRates)
            // This mutates the caller's model to record which bitrate was chosen.
            model.setHitBitrate(selectedBitRate)

            selectedUrlList = selectedBitRate.urlList().toTypedArray()
            // The bitrate's urlKey and checksum win only when non-null; otherwise the model's
            // values stay.
            urlData.urlKey = selectedBitRate.urlKey ?: urlData.urlKey
            urlData.checkSum = selectedBitRate.checksum ?: urlData.checkSum
            // codecType is always overwritten by the chosen bitrate's flag.
            urlData.codecType = selectedBitRate.isBytevc1
            urlData.bitRate = BitRateInfo(
                selectedBitRate.bitRate,
                selectedBitRate.gearName,
                selectedBitRate.qualityType,
                selectedBitRate.isBytevc1,
                selectedBitRate.urlKey,
                selectedBitRate.urlList(),
                selectedBitRate.checksum,
                selectedBitRate.size,
                selectedBitRate.simVideoExtra,
                selectedBitRate.hdrType,
                selectedBitRate.hdrBit
            )
        }

        //url拼接
        if (!localPathOpt) {
            // Skipped for a local path, whose URLs are left without parameters.
            selectedUrlList = VideoUrlProcessor.processUrlParamsStatic(
                selectedUrlList,
                model.createTime,
                model.cdnUrlExpired
            ).toTypedArray()
        }

        // The url is null when the selected list is empty; the hook chain may replace it below.
        urlData.url = selectedUrlList.firstOrNull()

        if (hooks != null) {
            //hooks
            val input = Input(model, urlData.urlKey, selectedUrlList)
            // The chain starts at index 0 with the selected URLs, and its output overrides url and
            // forceSoftwareDecode.
            val processedData = VideoUrlHookChain(
                hooks, input, 0
            ).proceed(
                input
            )

            urlData.url = processedData.url
            urlData.forceSoftwareDecode = processedData.forceSoftwareDecode
        }

        logI("selectInternal(result)： $urlData")
        return urlData
    }

    fun select(model: SimVideoUrlModel): ProcessUrlData {
        // Only this entry point runs the cold-boot hook chain.
        return selectInternal(model, createColdBootHooks()).apply {
            logI("select(result)： $this")
        }
    }

    fun select4PreCache(
        model: SimVideoUrlModel
    ): String? {
        // Pre-cache returns only the URL string, with no hooks and no local-path optimisation.
        return selectInternal(model, null, false).url?.toString().apply {
            logI("select4PreCache(url)： $this")
        }
    }

    fun select4Preload(model: SimVideoUrlModel): ProcessUrlData {
        // Preload allows local-path optimisation but runs no hooks.
        return selectInternal(model, null).apply {
            logI("select4Preload(result)： $this")
        }
    }

}
