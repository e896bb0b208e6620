/*
 * Sends card_show and card_click analytics events for one page and tab. Show events are
 * deduplicated by card id for the lifetime of the instance. Shows that happen while the related
 * tab is not selected are buffered, and they are sent only when reportAllBufferAndClear is called.
 * Clicks on an unselected tab are dropped rather than buffered.
 */
package com.bytedance.auto.lite20.main.advance.list.card

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger

/**
 * 精准上报首页 card 卡片的点击跳转以及展示 event，避免重复上报
 * [pageName] 该 card 所在的页面名称
 * [tabName] 该 card 所在的 tab 名称
 * [isRelatedTabSelected] 判断上报所关心的 tab 是否被选中
 */
class CardInteractionReporter(
    val pageName: String = "NULL",
    val tabName: String = "NULL",
    private val isRelatedTabSelected: (tabName: String) -> Boolean = { true },
) {
    companion object {
        private const val TAG = "CardInteractionReporter"
        private const val VALUE_CLICK_IMMEDIATE = "click_immediate"
        private const val VALUE_CLICK_REDIRECT = "click_redirect"
    }

    // 记录已展示过的卡片
    private val shownIdSet by lazy {
        // Never cleared, so each card id produces at most one show event per instance, whether it
        // is reported directly or through the buffer.
        mutableSetOf<String>()
    }

    // 仅以 cardId 判断相等
    private data class CardShowInfo(
        val cardId: String,
        val sectionName: String,
    ) {
        /**
         * Because equality ignores sectionName, the buffer keeps one entry per cardId, and a later
         * add with the same id is ignored.
         */
        override fun equals(other: Any?): Boolean {
            return other is CardShowInfo && cardId == other.cardId
        }

        override fun hashCode(): Int {
            return cardId.hashCode()
        }
    }

    private val cardShowBuffer by lazy<MutableSet<CardShowInfo>> {
        mutableSetOf()
    }

    private fun collectCardShowToBuffer(
        cardId: String,
        sectionName: String,
    ) {
        cardShowBuffer.add(CardShowInfo(cardId, sectionName))
    }

    private fun reportCardShow(
        cardId: String,
        sectionName: String,
    ) {
        CubeAppLogger.report2("card_show") { json ->
            json.put("page_name", pageName)
            json.put("tab_name", tabName)
            json.put("card_id", cardId)
            json.put("section_name", sectionName)
        }
    }

    fun onCardClick(
        cardId: String,
        sectionName: String,
        clickType: String,
        redirect: Boolean,
    ) {
        // 确保上报的 tab 被选中的情况下才进行卡片点击上报
        if (!isRelatedTabSelected(tabName)) {
            return
        }
        CubeAppLogger.report2("card_click") { json ->
            json.put("page_name", pageName)
            json.put("tab_name", tabName)
            json.put("card_id", cardId)
            json.put("section_name", sectionName)
            json.put("click_type", clickType) // 具体点击区域
            // redirect=true gives click_redirect, and false gives click_immediate.
            json.put(
                "click_method", // 跳转方式： click_immediate 即时跳转, click_redirect 延迟跳转
                if (redirect) VALUE_CLICK_REDIRECT else VALUE_CLICK_IMMEDIATE
            )
        }
    }

    fun onCardShow(
        cardId: String,
        sectionName: String,
    ) {
        // 卡片展示上报去重
        if (!shownIdSet.add(cardId)) {
            return
        }
        // The id is already recorded as shown at this point even when buffered. A repeat show
        // while the tab becomes selected is therefore skipped, and only the buffered entry is ever
        // sent.
        if (isRelatedTabSelected(tabName)) {
            reportCardShow(cardId, sectionName)
        } else {
            collectCardShowToBuffer(cardId, sectionName)
        }
    }

    fun reportAllBufferAndClear() {
        // The snapshot is taken and the buffer cleared before reporting. For example, a buffer
        // holding a and b sends two card_show events, and a second call sends nothing.
        val duplicate = cardShowBuffer.toList()
        cardShowBuffer.clear()
        for (info in duplicate) {
            reportCardShow(info.cardId, info.sectionName)
        }
    }
}
