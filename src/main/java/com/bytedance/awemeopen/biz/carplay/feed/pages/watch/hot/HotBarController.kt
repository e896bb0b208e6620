/*
 * Drives a feed page's hot-topic bar. The bar is shown only while the hot list has contents, a tap
 * opens the hot list dialog, and the shown topic is swapped with a shrink-then-expand animation.
 * bindViewAndViewModel is the entry point: it does nothing unless the feed data model is a
 * HotFeedDataModel, and otherwise it finds the views and then subscribes to three LiveData
 * streams. A detached template bar, inflated from the same layout, measures how wide the new
 * sentence needs to be so the visible bar can animate to that width.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.HotFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.hotlist.HotListDialogFragment
import com.bytedance.awemeopen.bizmodels.feed.hot.HotItem
import com.bytedance.awemeopen.infra.base.log.AoLogger

class HotBarController(
    val fragment: FeedFragment,
) : IViewController {

    /**
     * These fields stay uninitialised when bindViewAndViewModel returns early, so they may only be
     * used after a successful bind.
     */
    lateinit var hotBar: View
    lateinit var hotText: TextView
    lateinit var hotArrow: ImageView

    lateinit var hotAnim: View
    lateinit var hotNum: TextView

    lateinit var templateHotBar: View
    lateinit var templateHotText: TextView
    lateinit var templateHotAnim: View

    lateinit var viewModel: FeedViewModel<*>
    lateinit var dataModel: HotFeedDataModel

    override fun bindViewAndViewModel(v: View, vm: ViewModel?) {
        viewModel = vm as FeedViewModel<*>

        val feedDataModel = viewModel.feedDataModel

        // Non-hot feeds skip view lookup and all observers.
        if (viewModel.feedDataModel !is HotFeedDataModel) return

        dataModel = feedDataModel as HotFeedDataModel

        initViews(v)
        bindDataModel()
    }

    fun initViews(v: View) {
        hotBar = v.findViewById(R.id.aoc_hot_bar)
        setPressedWithAlpha30(hotBar)

        hotText = v.findViewById(R.id.aoc_hot_text)
        hotNum = v.findViewById(R.id.aoc_hot_num)
        hotArrow = v.findViewById(R.id.aoc_hot_arrow)
        hotAnim = v.findViewById(R.id.aoc_hot_anim)

        // Each accepted tap shows the dialog and then reports a hotListShow event.
        hotBar.setOnClickListener(NoDoubleClickListener {
            HotListDialogFragment.show(fragment)
            viewModel.eventDataModel.hotListShow("play", "click")
        })

        // 以 wrap_content 计算的模板View，用于测量新热点文字所需的宽度
        templateHotBar = fragment.layoutInflater.inflate(R.layout.aoc_hot_bar, null)
        // The template is never attached to the screen and serves only the measurement in
        // playAnim.
        templateHotText = templateHotBar.findViewById(R.id.aoc_hot_text)
        templateHotAnim = templateHotBar.findViewById(R.id.aoc_hot_anim)
    }

    fun bindDataModel() {
        // This local is captured by the observer lambda, so it keeps the last shown item across
        // emissions. It is null until the first emission.
        var lastHotItem: HotItem? = null

        // The hotIconShow event fires on every CONTENTS emission, not only the first one.
        dataModel.hotListStateLiveData.observe(fragment.viewLifecycleOwner) { state ->
            hotBar.visibility =
                if (state.state == ListState.State.CONTENTS) View.VISIBLE else View.GONE
            if (state.state == ListState.State.CONTENTS) {
                viewModel.eventDataModel.hotIconShow()
            }
        }

        dataModel.onCurrentHotItemChanged.observe(fragment.viewLifecycleOwner) {
            // An empty list ignores the change and leaves the previous text in place.
            if (dataModel.hotListSize() <= 0) return@observe
            val item = dataModel.currentHotItem()
            // The index is zero-based and is shown plus one. For example, index 0 is formatted
            // through aoc_hot_bar_title_num with 1.
            val index = dataModel.currentHotIndex()
            var title = item?.sentence
            // The text update is deferred so it can run either at once or at the end of the shrink
            // stage.
            val action: () -> Unit = {
                hotNum.text = formatTitleNum(hotNum.resources, index + 1)
                hotText.text = title
            }

            AoLogger.i(
                "awemecarsdk_3.20.0.0-rc.17feed",
                "hotItemChanged index=$index, title=$title, item=$item"
            )

            // The first item, or an item equal to the last one, updates the text without
            // animating. Only a switch to a different item plays the animation.
            if (lastHotItem == null || lastHotItem == item) {
                lastHotItem = item
                action()
                return@observe
            }

            lastHotItem = item

            playAnim(action, title)
        }

        dataModel.hotTitleStatus.observe(fragment.viewLifecycleOwner) {
            // The arrow's selected state follows the boolean hotTitleStatus.
            hotArrow.isSelected = it
        }
    }

    private fun formatTitleNum(resources: Resources, i: Int): String {
        return resources.getString(R.string.aoc_hot_bar_title_num, i)
    }

    // 当热点明细变化，热点Bar执行收缩、伸展特效
    private fun playAnim(action: () -> Unit, hotSentence: String?) {
        // 收缩阶段，分别对透明度、宽度变化
        val animHotShrinkAlphaF = ValueAnimator.ofFloat(1.0f, 0f)
        animHotShrinkAlphaF.duration = 150L
        animHotShrinkAlphaF.addUpdateListener {
            hotAnim.alpha = it.animatedValue as Float
        }
        // The width starts from the current measured width. For example, 240 shrinks to 0 over 300
        // ms while alpha reaches 0 in 150 ms, so the content fades out before the bar collapses.
        val animHotShrinkWidthI = ValueAnimator.ofInt(hotAnim.measuredWidth, 0)
        animHotShrinkWidthI.duration = 300L
        animHotShrinkWidthI.addUpdateListener {
            hotAnim.layoutParams = hotAnim.layoutParams.apply {
                width = it.animatedValue as Int
            }
        }
        // 用模板View测量新热点文字所需的宽度
        templateHotText.text = hotSentence
        // Using the UNSPECIFIED mode constant as the whole spec means size 0 with no limit, so
        // measuredWidth is the unconstrained width of the new sentence. This is read before the
        // text is swapped.
        templateHotAnim.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // 伸展阶段，分别对透明度、宽度变化
        val animHotExpandAlphaF = ValueAnimator.ofFloat(0f, 1.0f)
        animHotExpandAlphaF.duration = 150L
        animHotExpandAlphaF.addUpdateListener {
            hotAnim.alpha = it.animatedValue as Float
        }
        // The target width is fixed now. For example, a template measurement of 320 expands the
        // bar from 0 to 320.
        val animHotExpandWidthI = ValueAnimator.ofInt(0, templateHotAnim.measuredWidth)
        animHotExpandWidthI.duration = 300L
        animHotExpandWidthI.addUpdateListener {
            hotAnim.layoutParams = hotAnim.layoutParams.apply {
                width = it.animatedValue as Int
            }
        }

        // 收缩、文字刷新、伸展三个阶段拼接
        // 第一阶段：透明度、宽度 -> 0
        val animatorSet1 = AnimatorSet()
        animatorSet1.playTogether(animHotShrinkAlphaF, animHotShrinkWidthI)
        animatorSet1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // This runs when the bar is fully collapsed and transparent, so the text change is not
            // visible.
            override fun onAnimationEnd(animation: Animator) {
                // 热点文字更换
                action()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // 第二阶段：透明度 -> 1、宽度 -> 模板测量宽度
        val part2 = AnimatorSet()
        part2.playTogether(animHotExpandAlphaF, animHotExpandWidthI)
        // 播放阶段1 & 2
        val animator = AnimatorSet()
        // Expansion starts only after both shrink animators end, at 300 ms, for about 600 ms in
        // total.
        animator.playSequentially(animatorSet1, part2)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // 复原热点Bar尺寸
                hotAnim.layoutParams = hotAnim.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * No lifecycle observers are contributed, because every subscription here is a LiveData
     * observer tied to the fragment's view lifecycle.
     */
    override fun lifecycleObservers(): List<LifecycleObserver>? {
        return null
    }
}
