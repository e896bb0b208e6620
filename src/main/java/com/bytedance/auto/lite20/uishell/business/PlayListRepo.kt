package com.bytedance.auto.lite20.uishell.business

import android.net.Uri

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper
import com.bytedance.auto.lite20.uishell.play.repository.DefaultRepo

import io.reactivex.Single

open class PlayListRepo(
    override val id: String? = null,
    params: Map<String, Any> = hashMapOf(),
    initialList: List<FeedItemModel> = listOf(),
    override var name: String = "",
) : DefaultRepo(id, params, initialList) {
    private val service: FeederApi by lazy {
        ApiServiceManager.getContentApiService(FeederApi::class.java, "https://api.content.example")
    }

    override val path: String
        get() {
            return "play/list"
        }

    override fun enableRefresh(): Boolean {
        if (params["from_category"] == "motor_guide") {
            return false
        }
        return super.enableRefresh()
    }

    override val repoId: String
        get() {
            // byted:// 链接的 authority 替换为 deeplink，并去掉 extras 和空的 plid 参数
            val id = id ?: return innerId
            val uri = if (id.startsWith("byted://")) Uri.parse(id).run {
                buildUpon().apply {
                    authority("deeplink")
                    // The builder's query is cleared and then refilled from the parsed uri, which,
                    // as the receiver of run, still holds the original parameters.
                    clearQuery()
                    queryParameterNames.forEach { key ->
                        if (key == "extras") {
                            return@forEach
                        }
                        if (key == "plid") {
                            var plidValue = getQueryParameter("plid") ?: ""
                            if (plidValue.isNullOrEmpty()) {
                                return@forEach
                            }
                        }
                        appendQueryParameter(key, getQueryParameter(key))
                    }
                }.build()
            } else null
            // Ids with any other scheme are returned unchanged.
            return uri?.toString() ?: id
        }

    override fun load(param: Map<String, Any?>): Single<BaseResponse2<FeedDataWrapper>> {
        return service.loadPlayList(param)
    }
}
