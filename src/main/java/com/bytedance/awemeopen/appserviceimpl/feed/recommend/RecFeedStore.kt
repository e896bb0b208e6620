/*
 * Holds the feed items delivered so far in a CopyOnWriteArraySet. renew runs clear and then append
 * as two separate steps, so a reader in between sees an empty set.
 */
package com.bytedance.awemeopen.appserviceimpl.feed.recommend

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import java.util.concurrent.CopyOnWriteArraySet

class RecFeedStore {
    private val datas = CopyOnWriteArraySet<Aweme>()

    fun currentDatas(): Set<Aweme> {
        return datas
    }

    fun clear() {
        datas.clear()
    }

    fun appends(list: List<Aweme>) {
        datas.addAll(list)
    }

    fun renew(list: List<Aweme>) {
        clear()
        appends(list)
    }
}
