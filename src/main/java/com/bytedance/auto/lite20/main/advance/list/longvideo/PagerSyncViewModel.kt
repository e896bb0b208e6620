/*
 * Owns a PagerSyncMediator for the ViewModel's lifetime and lets views bind trigger and follower
 * pagers to it. Clearing the ViewModel releases the mediator, which unregisters its callback from
 * the trigger.
 */
package com.bytedance.auto.lite20.main.advance.list.longvideo

import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite.base.core.vm.BaseViewModel

class PagerSyncViewModel : BaseViewModel() {

    private val mediator: PagerSyncMediator by lazy {
        PagerSyncMediator()
    }

    fun bindFollower(pager: ViewPager2?) {
        mediator.follower = pager
    }

    fun bindTrigger(pager: ViewPager2?) {
        mediator.trigger = pager
    }

    override fun onCleared() {
        super.onCleared()

        release()
    }

    fun release() {
        mediator.release()
    }


    companion object {
        private const val TAG = "PagerSyncViewModel"
    }
}
