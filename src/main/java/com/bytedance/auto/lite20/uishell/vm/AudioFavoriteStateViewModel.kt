/*
 * Tracks whether feed items are favorited and publishes each change as an (item, state) pair
 * through collectionState. The state lives in the shared FavoriteStateCache map, keyed by
 * FeedItemModel equality, so it outlives this view model and is visible to any other holder of
 * FavoriteStateCache.INSTANCE. doCollectAction reads the cached state and sends the opposite
 * action through UgcUtil.doCollect. The callback then updates the cache, the model and the
 * LiveData, and reports analytics. fetchMediaInfo fills the cache, either from a cache hit or from
 * a network load that asks only for ugc info.
 */
package com.bytedance.auto.lite20.uishell.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite20.uishell.applog.MediaEvents
import com.bytedance.auto.lite20.uishell.business.LoadItemApi
import com.bytedance.auto.lite20.uishell.cache.FavoriteStateCache
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaType
import com.bytedance.auto.lite20.uishell.data.getGroupPaymentLevel
import com.bytedance.auto.lite20.uishell.data.getMediaType
import com.bytedance.auto.lite20.uishell.data.isMusicType
import com.bytedance.auto.lite20.uishell.data.isSodaMedia
import com.bytedance.auto.lite20.uishell.play.report.SodaDataReport
import com.bytedance.auto.lite20.uishell.play.report.isLogin
import com.bytedance.auto.lite20.uishell.play.report.isSodaVip
import com.bytedance.auto.lite20.uishell.util.UgcUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AudioFavoriteStateViewModel : BaseViewModel() {
    companion object {
        const val TAG = "AudioFavoriteStateViewModel"
    }

    private val _collectionState = MutableLiveData<Pair<FeedItemModel, Boolean>>()
    val collectionState: LiveData<Pair<FeedItemModel, Boolean>> = _collectionState

    /**
     * Set by doCollectAction before the request and read inside the doCollect callback, so it
     * reflects the latest action's page.
     */
    private var lastPageName = ""

    /**
     * Passed unchanged to reportSodaFavorite for every favorite result on soda media.
     */
    var lastDataReportParams:Map<String,Any?> = HashMap()

    /**
     * Created lazily, so the content service is built on the first cache miss in fetchMediaInfo.
     */
    private val service by lazy {
        ApiServiceManager.getContentApiService(
            LoadItemApi::class.java,
            "https://content-api.example"
        )
    }

    /**
     * Each access goes through the shared singleton, so clearing or writing here affects every
     * user of FavoriteStateCache.
     */
    private val cacheData: MutableMap<FeedItemModel, Boolean>
        get() = FavoriteStateCache.INSTANCE.cacheData

    private fun cancelCollection(model: FeedItemModel, extra: Map<String, Any?>? = null) {
        val params = generateExtraMap(model)
        // putAll runs after the generated keys, so a caller's extra entry overrides a generated
        // one with the same key.
        extra?.let {
            params.putAll(it)
        }
        updateCollectionState(model, false, params)
    }

    private fun doCollection(model: FeedItemModel, extra: Map<String, Any?>? = null) {
        val params = generateExtraMap(model)
        extra?.let {
            params.putAll(it)
        }
        updateCollectionState(model, true, params)
    }

    private fun generateExtraMap(model: FeedItemModel): java.util.HashMap<String, Any?> {
        val extra = HashMap<String, Any?>()

        // For example, a video item gets group_id = itemId and any other type gets audio_id =
        // itemId.
        val paramsKey = if (model.getMediaType() == MediaType.VIDEO) "group_id" else "audio_id"

        extra[paramsKey] = model.itemId
        extra["source"] = model.source
        extra["media_type"] = model.mediaType
        // Non-music items get the literal string "NULL" rather than a null value.
        extra["group_payment_level"] = if (model.isMusicType()) model.getGroupPaymentLevel()
        else "NULL"
        extra["qishui_vip"] = isSodaVip(model.mediaType)
        extra["login"] = isLogin()
        return extra
    }

    private fun updateCollectionState(
        model: FeedItemModel,
        isCollect: Boolean,
        extra: Map<String, Any?>? = null
    ) {
        // The EMPTY_MEDIA sentinel sends no request and emits nothing.
        if (model == FeedItemModel.EMPTY_MEDIA) {
            return
        }
        // The fourth argument is the inverse of isCollect, so it is true when removing a favorite.
        UgcUtil.doCollect(
            model.source,
            model.mediaType,
            model.itemId.toLong(),
            !isCollect
        ) { success: Boolean, code: Int ->
            if (success) {
                // On success the cache, the model flag and the counter move together; for example,
                // favoriteCount 10 becomes 11 on collect and 9 on cancel.
                cacheData[model] = isCollect
                model.isFavorite = isCollect
                if (model.statistics != null) {
                    val delta = if (isCollect) 1 else -1
                    model.statistics.favoriteCount += delta
                }
                _collectionState.value = Pair(model, isCollect)
                // The report flag is inverted the same way as the request flag.
                MediaEvents.reportUgcAction("collect", !isCollect) {
                    extra?.forEach { key, value ->
                        it.put(key, value)
                    }
                }
            } else {
                // On failure the cache, the model and observers get the opposite of the attempted
                // state, which is the state doCollectAction read before choosing the action.
                cacheData[model] = !isCollect
                model.isFavorite = !isCollect
                _collectionState.value = Pair(model, !isCollect)
            }
            // Soda media is reported on both success and failure; the fourth argument is false
            // only when the last page name was "MusicImmerseFeeder".
            if (model.isSodaMedia()){
                SodaDataReport.reportSodaFavorite(model, isCollect, success, lastPageName != "MusicImmerseFeeder",lastDataReportParams)
            }
        }
    }

    fun doCollectAction(
        inputIsFavorite: Boolean? = null,
        data: FeedItemModel,
        pageName:String
    ) {
        // Login is started when the account is logged out, but the method does not stop, so the
        // request is still sent.
        if (!CubeAccount.isLogin()) {
            CubeAccount.login(pageName)
        }
        // An item missing from the cache counts as not favorited, so the first action on an
        // unfetched item is always a collect.
        val hasCollect = getCacheState(data)
        CubeLogger.d(TAG, "audio favorite hasCollect:$hasCollect")
        //防止重入
        if (inputIsFavorite == hasCollect) {
            CubeLogger.d(TAG, "reentrance")
            return
        }
        lastPageName = pageName
        if (hasCollect){
            cancelCollection(data)
        }else{
            doCollection(data)
        }
    }

    fun fetchMediaInfo(data: FeedItemModel) {
        if (data == FeedItemModel.EMPTY_MEDIA){
            CubeLogger.d(TAG,"reject empty media")
            return
        }
        // A cache hit emits synchronously and skips the network.
        if (cacheData.containsKey(data)){
            CubeLogger.d(TAG,"get from cache data:$data")
            _collectionState.value = Pair(data,cacheData.getValue(data))
            return
        }
        //如果不包含，就从网络加载
        val params = java.util.HashMap<String, Any>()
        params["source"] = data.source
        params["item_id"] = data.itemId
        params["need_album"] = false
        params["need_stat"] = false
        params["need_ugc"] = true
        params["need_author"] = false
        addDisposable(
            service.loadItem(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        CubeLogger.d(TAG,"get data from server:$data")
                        // A response without isSuccess emits nothing and leaves the cache
                        // unchanged, as does an error.
                        if (it.isSuccess){
                            _collectionState.value = Pair(data,it.data.ugcInfo.isFavorited)
                            cacheData[data] = it.data.ugcInfo.isFavorited
                        }
                    },
                    {
                        CubeLogger.d(TAG,"found exception")
                        it.printStackTrace()
                    }
                )
        )
    }
    
    /**
     * Returns false for items that were never fetched or collected.
     */
    fun getCacheState(data: FeedItemModel): Boolean{
        return cacheData[data] ?: false
    }
    
    /**
     * Clears the shared map, so every later lookup in any holder of the cache misses until it is
     * refilled.
     */
    fun removeAllCached(){
        cacheData.clear()
    }
}
