/*
 * Gives a caller-supplied Consumer one search-suggestion string. It tries a value this instance
 * already picked, then a locally cached suggestion list, then a network request through
 * Repository. The last two run in a GlobalScope coroutine on the IO dispatcher and deliver their
 * result on the main dispatcher.
 */
package com.bytedance.auto.lite20.search.service

import android.annotation.SuppressLint
import com.bytedance.auto.lite.base.util.cache.CacheUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.api.SearchService
import com.bytedance.auto.lite20.search.data.Repository
import com.bytedance.auto.lite20.search.data.Suggest
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import java.util.function.Consumer
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

@SuppressLint("StaticFieldLeak")
@BdpServiceImpl(
    services = [SearchService::class],
    priority = -10
)
class CubeSearchServiceImpl : SearchService {
    /**
     * Once non-empty, every later call on this instance returns this same text.
     */
    private var suggest = ""

    private companion object {
        const val TAG = "CubeSearchServiceImpl"
    }

    override fun getRandomSuggest(consumer: Consumer<String>) {
        // This path calls the consumer synchronously on the caller's thread.
        if(suggest.isNotEmpty()){
            consumer.accept(suggest)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val contentList =
                    CacheUtils.loadContentList("text", "search_suggest_list_cache", Suggest::class.java)
                if (contentList.contents != null && contentList.contents.isNotEmpty()) {
                    //读取本地缓存
                    suggest = contentList.contents.get(Random.nextInt(contentList.contents.size)).text
                    withContext(Dispatchers.Main) {
                        consumer.accept(suggest)
                    }
                    CubeLogger.d(TAG,"getFirstSuggest from local cache:$suggest，size:${contentList.contents.size}")

                } else {
                    //从接口获取
                    val list = Repository.suggest("").await()
                    // On a null or empty response, nothing is cached and the consumer is not
                    // called.
                    if (!list.isNullOrEmpty()) {
                        // Saving the list lets later calls from a new instance take the
                        // local-cache branch.
                        CacheUtils.saveContentList("text", "search_suggest_list_cache", list)
                        suggest = list.get(Random.nextInt(list.size)).text
                        withContext(Dispatchers.Main) {
                            consumer.accept(suggest)
                        }
                        CubeLogger.d(TAG,"getFirstSuggest from net:$suggest ,size:${list.size}")
                    }
                }
            }catch (e:Exception){
                // Any exception from the cache, the network or the earlier delivery results in an
                // empty string being passed on the main thread.
                withContext(Dispatchers.Main) {
                    consumer.accept("")
                }
                CubeLogger.d(TAG,"getRandomSuggest  exception:$e ")
            }
        }

    }

}
