/*
 * Serves a fixed list of 20 made-up PoiItem entries after a one-second coroutine delay, with no
 * repository access. Every item shares the same name, address, pictures, tags and distance, and
 * differs only in id and hasVideo.
 */
package com.bytedance.auto.lite30.llm.lbs.core.fetcher.impl

import com.bytedance.auto.lite30.llm.lbs.core.data.PoiItem
import com.bytedance.auto.lite30.llm.lbs.core.fetcher.ILbsFetcher

import kotlinx.coroutines.delay

/**
 * Description: 提供一个用于测试的内存内模拟 Fetcher 实现
 */
object LbsFetcherMock : ILbsFetcher {
    private const val IMG_URL_1 =
        "https://p5.itc.cn/q_70/images03/20221121/a22bfc049b15452c9166d649cbd94950.jpeg"
    private const val IMG_URL_2 =
        "https://p6.itc.cn/q_70/images03/20221121/ec725f1f5dd44e9ca38e0ddcda8b75ba.jpeg"
    private const val IMG_URL_3 =
        "https://p6.itc.cn/q_70/images03/20221121/fd36b1760ddb4c5db567035a92c069de.jpeg"
    private const val IMG_URL_4 =
        "https://p4.itc.cn/q_70/images03/20221121/9c6c3dd1ecb54699878838a54fa1f28e.jpeg"
    private const val IMG_URL_5 =
        "https://p1.itc.cn/q_70/images03/20221121/2faec7f6338f40d7bfe35755ba040e28.jpeg"
    /**
     * One list feeds both coverPics and mainPics of every item, so each item shows the same five
     * images in both places.
     */
    private val pics = listOf(IMG_URL_1, IMG_URL_2, IMG_URL_3, IMG_URL_4, IMG_URL_5)
    private val tags = listOf("高端", "大气", "上档次")

    private fun mockPoiItem(poiId: Long, isRemote: Boolean): PoiItem {
        return PoiItem(
            id = poiId,
            name = "周边推荐店铺周边推荐店铺周边推荐店铺",
            coverPics = pics,
            hasVideo = isRemote,
            province = "北京市",
            city = "北京市",
            district = "海淀区",
            address = "秀文路109号商场2层秀文路109号商场2层秀文路109号商场2层",
            distance = "1.2公里",
            distanceMeter = 1_200,
            cost = "59",
            rating = "4.8",
            typeName = "中餐厅",
            tags = tags,
            mainPics = pics
        )
    }

    /**
     * Items alternate by index. Even i (0, 2, …) get the first id with hasVideo true, and odd i
     * get the second id with hasVideo false, so 20 items give 10 of each and ids repeat.
     */
    private fun mockPoiList(count: Int) = List(count) { i ->
        val isRemote = i % 2 == 0
        mockPoiItem(if (isRemote) 6981569770894133261 else 7173497582092552205, isRemote)
    }

    override suspend fun fetch(): List<PoiItem> {
        // delay suspends rather than blocks the thread. Cancelling the caller during the wait
        // throws CancellationException before any list is built.
        delay(1000L)
        return mockPoiList(20)
    }

    override fun toString(): String {
        return "LbsFetcherMock"
    }
}
