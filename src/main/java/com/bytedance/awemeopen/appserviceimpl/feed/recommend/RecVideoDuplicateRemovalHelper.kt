/*
 * Keeps a record of recently seen items and uses it to drop repeats from a recommended feed. Each
 * item is checked against two sources. One is a fixed aid-to-imprId map, read once at first use
 * from an older preferences key, and its entries never expire. The other is a timestamped map,
 * loaded in the background and saved after addHasSeeVideoAid calls, whose entries expire after
 * recentlySeenTime. brushRecentlyRepeatVideo logs an event for every repeat and removes repeats
 * only when its feature flag is on.
 */
package com.bytedance.awemeopen.appserviceimpl.feed.recommend

import android.os.Handler
import android.os.Looper
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.kv.AoKVStore
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONArray

object RecVideoDuplicateRemovalHelper {
    private const val DELIMITER = ","
    private const val TAG = "RecVideoDuplicateRemova"
    private const val RECENTLY_SEEN_DATA_KEY = "recently_seen_data"
    private val mUiHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val recentlySeenLocalSp by lazy {
        AoKVStore.getSharedPreferences(AoContext.getApplication(), "sp_recently_seen")
    }

    /**
     * Keyed by aid and filled from preferences at init and by addHasSeeVideoAid. It is the only
     * map that expires entries or gets saved.
     */
    private val recentlySeenMap: ConcurrentHashMap<String, RecentlySeenFeedObj> = ConcurrentHashMap()

    private val recentlyAidSet = CopyOnWriteArraySet<String>()
    private val recentlyAidMap = ConcurrentHashMap<String, String>()
    /**
     * Runs on first access of the object, after the fields above are set. Each stored string is
     * "groupId,imprId"; an entry without a comma maps to an empty imprId, so "123" gives 123 → "".
     */
    init {
        val dataJsonStrSet =
            AoKVStore.getSharedPreferences(AoContext.getApplication(), "sp_rec_client_feed_video_record_new")
                .getStringSet("key_recent_client_video_aid_imprids", null)
        if (dataJsonStrSet != null) {
            recentlyAidSet.addAll(dataJsonStrSet)
            dataJsonStrSet.forEach {
                val dataSplit = it.split(DELIMITER)
                val groupId = dataSplit[0]
                val imprId = if (dataSplit.size > 1) dataSplit[1] else ""
                recentlyAidMap[groupId] = imprId
            }
        }

        AoPool.executeLogic {
            initRecentlySeenFeed()
        }
    }

    /**
     * postSave posts this on the main thread; it then serializes the whole current map on the IO
     * pool and replaces the saved array.
     */
    private val saveToLocalRunnable = Runnable {
        AoPool.executeIO {
            val array = JSONArray()
            recentlySeenMap.values.forEach {
                array.put(it.toJSON())
            }
            recentlySeenLocalSp.edit()
                .putString(RECENTLY_SEEN_DATA_KEY, array.toString()).apply()
        }
    }
    private fun initRecentlySeenFeed() {
        // The empty default makes JSONArray throw, which lands in the catch. Array entries that
        // are not objects are skipped.
        val localRecentlyData = recentlySeenLocalSp.getString(RECENTLY_SEEN_DATA_KEY, "")
        try {
            val localRecentlyJsonArray = JSONArray(localRecentlyData)
            for (index in 0 until localRecentlyJsonArray.length()) {
                val itemJson = localRecentlyJsonArray.optJSONObject(index)
                itemJson?.also {
                    val itemObj = RecentlySeenFeedObj.fromJSON(it)
                    recentlySeenMap[itemObj.aid] = itemObj
                }

            }
        } catch (e: Exception) {
            AoLogger.i(TAG, "no local recently seen data")
        }
    }


    /**
     * Debounces saving: each call cancels the pending save and schedules a new one 2000 ms later,
     * so a burst of calls writes once.
     */
    private fun postSave() {
        mUiHandler.removeCallbacks(saveToLocalRunnable)
        mUiHandler.postDelayed(saveToLocalRunnable, 2000)
    }

    /**
     * A liveTime of zero or less disables expiry. With liveTime 3600000, an entry stamped two
     * hours ago is removed, so that aid counts as unseen unless recentlyAidMap has it. Evictions
     * reach storage only with the next save.
     */
    private fun userRecentlyAlreadySee(aid: String, liveTime: Long): Boolean {
        if (liveTime > 0) {
            for (entry in recentlySeenMap.entries) {
                if (System.currentTimeMillis() - entry.value.ts > liveTime) {
                    recentlySeenMap.remove(entry.key)
                    AoLogger.d(TAG, "clean old aid in map", entry.key)
                }
            }
        }
        return recentlyAidMap.containsKey(aid) || recentlySeenMap.containsKey(aid)
    }


    fun addHasSeeVideoAid(aid: String, imprId: String) {
        val recentlySeenFeedObj = RecentlySeenFeedObj(aid, imprId, System.currentTimeMillis())
        recentlySeenMap[aid] = recentlySeenFeedObj
        postSave()
    }


    fun brushRecentlyRepeatVideo(
        requestFrom: String,
        uniqueHisGid: String?,
        uniqueHisUid: String?,
        openDuplicateRemovalFeature: Boolean,
        recentlySeenTime: Long,
        originData: List<Aweme>
    ): List<Aweme> {
        // These two request sources skip both the events and the filtering.
        if (requestFrom == "prefetch_feed" || requestFrom == "packageFirstBrushData") {
            return originData
        }
        // An event is sent for every repeat even when the feature is off, with
        // duplicate_elimination 0. old_impr_id prefers the older map's value.
        originData.forEach {
            val hasAlreadySee = userRecentlyAlreadySee(it.aid, recentlySeenTime)
            if (hasAlreadySee) {
                AoEvent.builder("ao_client_video_duplicate_removal")
                    .kv("group_id", it.aid)
                    .kv("host_group_id", it.extra.ao_aweme_host_gid)
                    .kv("new_impr_id", it.logPb?.imprId ?: "")
                    .kv("old_impr_id", recentlyAidMap[it.aid] ?: recentlySeenMap[it.aid]?.imprId)
                    .kv("duplicate_elimination", if (openDuplicateRemovalFeature) 1 else 0)
                    .build()
                    .flush()
            }
        }
        if (!openDuplicateRemovalFeature) {
            return originData
        }
        val outputPutList = mutableListOf<Aweme>()
        // An item is dropped only if it matches neither uniqueHisGid nor uniqueHisUid, is not an
        // isCsjAd item, and is still seen after a second expiry pass.
        originData.forEach {
            // 指定的 gid/uid 和广告不过滤，其余最近看过的视频被过滤
            if ((it.aid != uniqueHisGid && it.aid != uniqueHisUid) &&
                !AoServiceManagerInner[IFeedItemTypeService::class.java].isCsjAd(it) &&
                userRecentlyAlreadySee(it.aid, recentlySeenTime)
            ) {
                AoLogger.i(TAG, "filtered by VideoDuplicateRemoval",
                    it.aid,
                    "group_source",
                    it.extra.ao_group_source,
                    it.extra.ao_aweme_host_gid,
                    it.desc
                )
            } else {
                outputPutList.add(it)
            }
        }

        return outputPutList
    }
}
