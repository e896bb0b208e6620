/*
 * Keeps one LiveData per playlist id (plid) holding up to four hot-news cards for a group card,
 * and decides whether to reuse cached content, fetch from the network, or copy the audio player's
 * current playlist. refreshData is the entry point: it judges staleness (30 minutes on
 * elapsedRealtime) and whether the audio session has metadata, then innerFetchDataByCase launches
 * one coroutine per plid, guarded by jobMap. Results are cut to four and passed to
 * tryUpdateRefreshNews, which either syncs from the player through diffCardNewsAndPlayListNews or
 * posts the fetched list. Only a successful network fetch records a refresh time.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.toutiao_news

import android.net.Uri
import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.CardExtra
import com.bytedance.auto.lite20.main.advance.list.data.GroupContent
import com.bytedance.auto.lite20.main.advance.list.fetch.HomeListRepo
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

class TouTiaoHotNewsViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "TouTiaoHotNewsViewModel"

        // 缓存30min
        private const val TIME_SPAN_30_MINS = 30 * 60 * 1000
    }

    /**
     * Maps plid to the elapsedRealtime of its last successful network fetch; a missing entry
     * counts as 0, so staleness then depends on time since boot.
     */
    private val lastRefreshTimeMap = HashMap<String, Long>()
    /**
     * One LiveData per plid, created on first query by innerQueryListLiveData and kept for the
     * ViewModel's lifetime.
     */
    private val cardListMap = HashMap<String, MutableLiveData<TouTiaoHotNewsModel>>()
    /**
     * Per-plid in-flight flag: true from just before a launch until its LiveData update finishes.
     */
    private val jobMap = ConcurrentHashMap<String, AtomicBoolean>()

    /**
     * 音频条的第一次拉起
     */
    private fun audioBarHasShownAtLeastOnce(): Boolean {
        // False when the session or controller is null, or when no metadata has been set yet.
        val result = MediaManager.audioSession?.controller?.metadata != null
        CubeLogger.i(TAG, "audioBarHasShownAtLeastOnce: $result")
        return result
    }

    /**
     * 刷新数据后，更新
     */
    private fun recordCardNewsNeedRefreshTime(plid: String) {
        if (plid.isEmpty()) {
            return
        }
        CubeLogger.i(TAG, "recordCardNewsNeedRefreshTime plid: $plid")
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the 30-minute check.
        lastRefreshTimeMap[plid] = SystemClock.elapsedRealtime()
    }

    /**
     * 长时间一直没刷新，则认为 Card 新闻需要刷新
     */
    private fun cardNewsNeedRefresh(plid: String): Boolean {
        if (plid.isEmpty()) {
            return false
        }
        // Example: recorded at 1,000,000 ms, now 2,900,000 ms, so interval 1,900,000 > 1,800,000
        // and the result is true.
        val interval = SystemClock.elapsedRealtime() - (lastRefreshTimeMap[plid] ?: 0L)
        return interval > TIME_SPAN_30_MINS
    }

    /**
     * 当前正在播放的ListId
     */
    private fun currentPlayerPlid(): String {
        return GlobalAudio.obtainAudioPlay().selectedMediaList.id
    }

    /**
     * 当前正在播放的播放器播放列表
     */
    private fun currentPlayerList(): List<FeedItemModel> {
        return GlobalAudio.obtainAudioPlay().selectedMediaList.list
    }

    /**
     * 正常进入页面，前 4 条热搜，并且与当前正准备存进去的 4 条热搜必须一模一样，才认为没有改变。
     */
    private fun cardContentHasChanged(
        oldData: List<Card>,
        newData: List<FeedItemModel>,
        getNewsCount: Int
    ): Boolean {
        // Callers must pass a count no larger than either list's size; diffCardNewsAndPlayListNews
        // passes the minimum of 4 and both sizes.
        for (index in 0 until getNewsCount) {
            if (oldData[index].title != newData[index].title) {
                return true
            }
        }
        return false
    }

    /**
     * 获取 GroupCard 中参数 Category
     */
    private fun getCategory(schema: String): String {
        // Yields an empty string when the schema has no category parameter, which makes
        // FROM_HOLDER_UPDATE_VIEW skip the card.
        return Uri.parse(schema).getQueryParameter("category") ?: ""
    }

    fun refreshData(
        source: TouTiaoHotNewsRefreshSource,
        card: Card? = null,
        extra: () -> Unit = {}
    ) {
        when (source) {
            TouTiaoHotNewsRefreshSource.FROM_FRAGMENT_ON_START -> {
                // With no player metadata, every stale card is fetched from the network, including
                // one whose plid matches the player.
                if (!audioBarHasShownAtLeastOnce()) {
                    // 不区分是否是当前播放列表，直接刷新
                    cardListMap.values.mapNotNull { it.value }
                        .filter { cardNewsNeedRefresh(plid = it.groupCard.plid) }
                        .forEach {
                            innerFetchDataByCase(
                                groupCard = it.groupCard,
                                forceMemory = false
                            )
                        }
                } else {
                    // 跳过当前播放列表，刷新其余需要刷新的列表
                    cardListMap.values.mapNotNull { it.value }
                        .filter { it.groupCard.plid != currentPlayerPlid() }
                        .filter { cardNewsNeedRefresh(plid = it.groupCard.plid) }
                        .forEach {
                            innerFetchDataByCase(
                                groupCard = it.groupCard,
                                forceMemory = false
                            )
                        }
                }
            }

            TouTiaoHotNewsRefreshSource.FROM_HOLDER_UPDATE_VIEW -> {
                // holder -> 进入
                val category = getCategory(schema = card?.schema.orEmpty())
                // Needs a non-null card, a category in its schema and a plid; otherwise nothing is
                // fetched and extra never runs.
                if (card != null && category.isNotEmpty() && card.plid.isNotEmpty()) {
                    val plid = card.plid
                    // Without player metadata, a fresh card (under 30 minutes) reads from memory
                    // and a stale one goes to the network.
                    if (!audioBarHasShownAtLeastOnce()) {
                        // 音频条没有出现过，说明用户没有操作过，并且音频条没有播放过
                        // 前置检查
                        innerFetchDataByCase(
                            groupCard = card,
                            forceMemory = !cardNewsNeedRefresh(plid = plid),
                            extra = extra
                        )
                    } else {
                        // 音频条已经出现过了，说明用户进行了选集操作，并且（可能）已经播放了音频。
                        // 条件1：当前就是需要刷新的播放列表 || 条件2：当前播放列表不是需要刷新的播放列表，但此播放列表不需要刷新
                        val condition =
                            (currentPlayerPlid() != plid) && cardNewsNeedRefresh(plid = plid)
                        // Only a stale card that is not the player's plid hits the network.
                        // Example: player on "A" and card "A" means the cache is used even when
                        // stale, because diffCardNewsAndPlayListNews then copies the player list.
                        innerFetchDataByCase(
                            groupCard = card,
                            forceMemory = !condition,
                            extra = extra
                        )
                    }
                }
            }

            else -> {
                // do nothing
            }
        }

    }

    /**
     * @param forceMemory 是否强制使用内存
     */
    private fun innerFetchDataByCase(
        groupCard: Card,
        forceMemory: Boolean = false,
        extra: () -> Unit = {}
    ) {
        val category = getCategory(schema = groupCard.schema)
        val plid = groupCard.plid
        // A second request for a plid that is still fetching is dropped, and its extra callback is
        // not called.
        val fetchingDataAppear = jobMap[plid]?.get() == true
        if (fetchingDataAppear) {
            return
        }
        // Set before the launch: a cached result finishes inside launch and clears it at once.
        jobMap[plid] = AtomicBoolean(true)
        viewModelScope.launch {
            // forceMemory still falls back to the network when the LiveData has no value or an
            // empty list.
            val groupContent = if (forceMemory) {
                val cache = queryListLiveData(plid).value?.groupContent
                if (cache != null && cache.list.isNotEmpty()) {
                    CubeLogger.d(
                        TAG,
                        "innerFetchDataByCase used cache"
                    )
                    cache
                } else {
                    CubeLogger.d(
                        TAG,
                        "innerFetchDataByCase want to use cache,but cache is null,try from network"
                    )
                    innerFetchDataFromNetWork(
                        category = category,
                        plid = plid
                    )
                }
            } else {
                innerFetchDataFromNetWork(
                    category = category,
                    plid = plid
                )
            }
            // A null result (for example a network error) becomes an empty list. subList keeps at
            // most the first four items.
            val cacheList = groupContent?.list?.let {
                val fixSize = 4
                it.subList(
                    0,
                    it.size.coerceAtMost(fixSize)
                )
            }.orEmpty()
            tryUpdateRefreshNews(
                bindGroupCard = groupCard,
                cardList = cacheList,
                appendFeedItems = extra
            )
            // Cleared only after tryUpdateRefreshNews has run, so the next request for this plid
            // can fetch again.
            jobMap[plid]?.set(false)
        }
    }

    /**
     * @param cardList 上游传过来的数据，为List<Card>.
     */
    private fun tryUpdateRefreshNews(
        bindGroupCard: Card,
        cardList: List<Card>,
        appendFeedItems: () -> Unit = {}
    ) {
        val plid = bindGroupCard.plid
        // 尝试按播放列表同步卡片数据
        val handled = diffCardNewsAndPlayListNews(
            bindGroupCard,
            cardList,
            appendFeedItems
        )

        // 同步数据失败的情况下，才刷新数据
        if (!handled) {
            // The second argument flags an empty result, for example a failed fetch with no data.
            innerQueryListLiveData(plid).value =
                TouTiaoHotNewsModel(
                    bindGroupCard,
                    cardList.isEmpty(),
                    GroupContent(listResponse = cardList)
                )
        }
    }

    /**
     * 比较当前 Card 前 4 条新闻，与播放列表中新闻
     */
    fun diffCardNewsAndPlayListNews(
        groupCard: Card,
        data: List<Card>,
        extra: () -> Unit = {}
    ): Boolean {
        val plid = groupCard.plid
        val schema = groupCard.schema
        // An empty plid never syncs, so the caller posts the fetched list instead.
        if (plid.isEmpty()) {
            return false
        }

        // 获取当前正在播放的播放列表
        val currentList = currentPlayerList()

        // 音频条第一次拉起、并且与即将被更新的ListId一样、当前的列表非空
        val shouldChange =
            audioBarHasShownAtLeastOnce() && (currentPlayerPlid() == plid) && currentList.isNotEmpty()

        // When the player owns this plid, true is returned whether or not anything was posted. The
        // fetched data is then never posted directly, even when the titles match.
        if (shouldChange) {
            val getNewsCountInSchema = 4

            // 比较当前需要刷新的数和当前正在显示的数
            val minNeedChangeNews =
                getNewsCountInSchema.coerceAtMost(data.size.coerceAtMost(currentList.size))
            // The list is rewritten when fewer cards arrived than the minimum or any title
            // differs. Example: data 4 and player 3 give a minimum of 3; 4 != 3, so three player
            // items replace the cards.
            if ((data.size != minNeedChangeNews) || cardContentHasChanged(
                    data,
                    currentList,
                    minNeedChangeNews
                )
            ) {
                val subList = currentList.subList(0, minNeedChangeNews)
                val list = subList.map {
                    // Each card's schema is the group schema plus special_media_id set to the
                    // player item's itemId, with the group's sectionName carried over.
                    Card(
                        title = it.title,
                        _schema = buildSchema(
                            schema,
                            it.itemId
                        ),
                        plid = plid,
                        extra = CardExtra(sectionName = groupCard.sectionName)
                    )
                }
                innerQueryListLiveData(plid).value =
                    TouTiaoHotNewsModel(
                        groupCard,
                        false,
                        GroupContent(listResponse = list)
                    )
                // extra runs only when cards were rebuilt from the player list.
                extra()
            }

        }
        return shouldChange
    }

    /**
     * 拼接 special_media_id 参数
     */
    private fun buildSchema(
        groupSchema: String,
        specialMediaId: String
    ): String {
        val uri = Uri.parse(groupSchema)
        // appendQueryParameter encodes the value and adds it even if the schema already holds that
        // parameter.
        val schema = uri.buildUpon()
            .appendQueryParameter("special_media_id", specialMediaId)
            .build()
            .toString()
        return schema
    }

    /**
     * 观察者调用代码
     */
    fun queryListLiveData(plid: String): LiveData<TouTiaoHotNewsModel> {
        // Returns the same instance as a read-only type and creates it if absent, so observers can
        // subscribe before any data exists.
        return innerQueryListLiveData(plid)
    }

    /**
     * 从网络拉取数据
     */
    private suspend fun innerFetchDataFromNetWork(
        category: String,
        plid: String
    ): GroupContent? {
        val params = mapOf(
            "category" to category,
            "plid" to plid
        )
        try {
            CubeLogger.d(TAG, "innerFetchDataFromNetWork from network, params: $params")
            // Any Throwable is logged and turns into null. Since the refresh time is recorded only
            // on success, a failed plid stays stale and is retried on the next refresh.
            val response = HomeListRepo.fetchTouTiaoHotEntenceGroupContent(params)
            CubeLogger.d(TAG, "innerFetchDataFromNetWork from network success")

            // 记录刷新数据的时间
            recordCardNewsNeedRefreshTime(plid = plid)

            return response.data
        } catch (e: Throwable) {
            CubeLogger.e(TAG, "innerFetchDataFromNetWork from network error. ${e.message}")
        }
        return null
    }

    private fun innerQueryListLiveData(plid: String): MutableLiveData<TouTiaoHotNewsModel> {
        // Looks up or creates the LiveData for plid in cardListMap; all posts and observers share
        // that one instance.
        val liveData = if (cardListMap.containsKey(plid)) cardListMap[plid]!! else {
            val liveData = MutableLiveData<TouTiaoHotNewsModel>()
            cardListMap[plid] = liveData
            liveData
        }
        return liveData
    }
}
