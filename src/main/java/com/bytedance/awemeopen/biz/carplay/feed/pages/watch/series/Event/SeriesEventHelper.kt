/*
 * Sends analytics events through AoEvent for short-play series categories, purchases and unlocks.
 * showedList deduplicates category shows. Category clicks depend on a skip flag that
 * resetEventClickStatus sets again.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.Event

import com.bytedance.awemeopen.infra.base.event.AoEvent

object SeriesEventHelper {

    // The first category click after a reset is not reported.
    private var skipDefaultClick = true

    /**
     * Nothing in this object clears it, so each category's show event is sent at most once while
     * the process lives.
     */
    val showedList = mutableListOf<String>()

    fun resetEventClickStatus() {
        skipDefaultClick = true
    }

    fun sendCategoryShow(category: String) {
        if(!showedList.contains(category)){
            showedList.add(category)
            AoEvent.builder("category_show")
                .kv("category", category)
                .kv("content_form","shortplay")
                .build().flush()
        }
    }

    fun sendCategoryClick(category: String?){
        // Clears the skip flag, so after a reset the first call sends nothing and every later call
        // sends an event.
        if(skipDefaultClick){
            skipDefaultClick = false
            return
        }
        AoEvent.builder("category_click")
                .kv("category", category ?: "")
                .kv("content_form","shortplay")
            .build().flush()
    }


    fun sendPurchaseEvent(isPurchaseSuccess: Boolean) {
        AoEvent.builder("shortplay_purchase")
            .kv("is_purchase_success", if (isPurchaseSuccess ) "1" else "0")
            .build()
            .flush()
    }

    fun sendUnlockEvent(isLoggedIn: Boolean, category: String?) {
        AoEvent.builder("shortplay_unlock")
            .kv("login_status", if (isLoggedIn) "logged_in" else "unlogged_in")
            .kv("category", category ?: "")
            .build()
            .flush()
    }
}
