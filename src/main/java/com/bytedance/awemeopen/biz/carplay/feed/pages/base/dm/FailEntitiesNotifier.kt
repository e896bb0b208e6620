/*
 * Turns the flags of a failed load into failure events on a MultiFeedDataModel, as the notifier of
 * its fail creator; with no flag set it fires the load-fail event.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesNotifier

class FailEntitiesNotifier(private val dataModel: MultiFeedDataModel) : EntitiesNotifier {
    override fun notify(condition: EntitiesCondition) {
        with(condition) {
            // Each flag is tested on its own, so a condition with refresh and append both set
            // fires two events.
            if (!refresh && !append && !prefix) {
                dataModel._onLoadFailEvent.setValue(Unit)
            }
            if (refresh) {
                dataModel._onRefreshFailEvent.setValue(Unit)
            }
            if (append) {
                dataModel._onLoadMoreFailEvent.setValue(Unit)
            }
            if (prefix) {
                dataModel._onLoadForwardFailEvent.setValue(Unit)
            }
        }
    }

}
