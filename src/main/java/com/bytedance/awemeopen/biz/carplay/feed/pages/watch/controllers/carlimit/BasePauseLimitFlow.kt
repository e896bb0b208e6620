/*
 * Shows no popup on limit. Instead it looks up a mask view from the supplied source, hides the
 * mask's listen button and keeps the icon and title views. On unLimit it hides the mask again.
 * Nothing here shows the mask; showMaskContainer makes it visible.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView

/**
 * 暂停限制流程：限制时初始化遮罩层，并隐藏遮罩上的收听按钮
 */
abstract class BasePauseLimitFlow(
    context: Context,
    from: String,
    private val maskViewSource: () -> View?
) : AbsPauseLimitFlow() {

    private var appContext = context.applicationContext

    private var limitMaskContainer: View? = null
    private var icon: View? = null
    private var title: View? = null

    override fun onLimit(activity: FragmentActivity) {
        initMaskContainerAndElements()
    }

    /**
     * 初始化遮罩层及其元素
     */
    fun initMaskContainerAndElements() {
        limitMaskContainer = maskViewSource.invoke()
        // The listen button is hidden on each limit, and this view is not kept in a field.
        limitMaskContainer?.findViewById<AocCompatTextView>(R.id.aoc_carlimit_mask_btn)
            ?.visibility = View.GONE
        icon = limitMaskContainer?.findViewById(R.id.aoc_carlimit_mask_icon)
        title = limitMaskContainer?.findViewById(R.id.aoc_carlimit_mask_title)
    }

    fun showMaskContainer() {
        limitMaskContainer?.visibility = View.VISIBLE
    }

    fun hideMaskContainer() {
        limitMaskContainer?.visibility = View.GONE
    }

    override fun unLimit() {
        // Clears the limited flag before hiding the mask.
        super.unLimit()
        hideMaskContainer()
    }
}
