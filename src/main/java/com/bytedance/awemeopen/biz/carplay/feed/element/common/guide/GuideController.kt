/*
 * Turns a listen element's on-screen position into a rectangle in the coordinates of the enclosing
 * home or small-window fragment's view, and passes it to the guide service. bindViewAndViewModel
 * must run before onListenElementViewBound, because the lateinit pager view is read there.
 * lastRect keeps the last rectangle that was sent, so repeated binds at the same position skip the
 * service call.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.guide

import android.graphics.RectF
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.guide.AoGuideService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.SmallWindowFragment
import com.bytedance.awemeopen.biz.carplay.home.HomeFragment
import com.bytedance.awemeopen.infra.base.log.AoLogger

class GuideController(val fragment: FeedFragment) : IViewController {
    private lateinit var vp: View

    // 频繁的添加Guide，需要做Cache
    private val lastRect = RectF()

    /**
     * Walks up the parentFragment chain and returns the first ancestor that is a HomeFragment or
     * SmallWindowFragment. The starting fragment itself is never returned, and the result is null
     * when the chain ends without a match.
     */
    private fun findAnyRootParentFragmentParent(fragment: Fragment?): Fragment? {
        if (fragment == null) return null
        val parentFragment: Fragment? = fragment.parentFragment
        return if (parentFragment is HomeFragment || parentFragment is SmallWindowFragment) {
            parentFragment
        } else {
            findAnyRootParentFragmentParent(parentFragment)
        }
    }

    override fun bindViewAndViewModel(v: View, ownerV2: ViewModel) {
        vp = v.findViewById(R.id.feed_content_viewpager)
    }

    fun onListenElementViewBound(targetView: View, itemView: View) {
        val voiceListenItemViewPos = IntArray(2).also {
            itemView.getLocationOnScreen(it)
        }
        val voiceElementPos = IntArray(2).also {
            targetView.getLocationOnScreen(it)
        }
        // This is the target's offset inside the item view. For example, a target at screen
        // (300,500) in an item at (100,200) gives (200,300).
        val targetElementLeft = (voiceElementPos[0] - voiceListenItemViewPos[0]).toFloat()
        val targetElementTop = (voiceElementPos[1] - voiceListenItemViewPos[1]).toFloat()
        // When both offsets are below 1, meaning the target sits at the item's top-left corner,
        // nothing is sent.
        if (targetElementLeft < 1f && targetElementTop < 1f) return
        val fragment = findAnyRootParentFragmentParent(fragment) ?: return
        val parentPos = fragment.view?.let {
            IntArray(2).also { position ->
                it.getLocationOnScreen(position)
            }
        } ?: return
        val vpPos = IntArray(2).also { vp.getLocationOnScreen(it) }
        // Adds the pager's offset from the root fragment view, not the item's offset. With the
        // pager at (0,80), the root at (0,0) and the offset (200,300), left and top become
        // (200,380).
        val left = targetElementLeft + (vpPos[0] - parentPos[0])
        val top = targetElementTop + (vpPos[1] - parentPos[1])
        val rect = RectF(left, top, left + targetView.width, top + targetView.height)
        // RectF equality compares all four edges, so an unchanged rectangle is only logged and not
        // sent again.
        if (lastRect != rect) {
            lastRect.set(rect)
            guideService.onListenGuide(fragment, rect)
        } else {
            AoLogger.d("awemecarsdk_3.20.0.0-rc.17feed", "GuideController Same position , did not need update")
        }
    }

    /**
     * The service is looked up on first use, which is the first time a changed rectangle needs to
     * be sent.
     */
    private val guideService: AoGuideService by lazy {
        CarplayEnv.getService(AoGuideService::class.java)
    }

    override fun lifecycleObservers(): List<LifecycleObserver>? = null
}
