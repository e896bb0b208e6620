/*
 * Shows a popup card that sits above one tab of a TabLayout and hides itself after a timeout.
 * bindTabLayout adds a 1x1 anchor view to the TabLayout's parent and constrains this card's start,
 * end and top to that anchor, so shifting the anchor's start margin moves the card over a chosen
 * tab. show waits until the TabLayout has tabs, then finds the tab whose tag matches the card's
 * category. It waits for that tab to have a width, moves the anchor to the tab's center, fills in
 * the views and schedules dismissal through a main-looper handler. bindTabLayout must run before
 * show.
 */
package com.bytedance.auto.lite20.main.magic

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.databinding.HomeFragmentMagicCardViewBinding
import com.google.android.material.tabs.TabLayout

class MagicCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private companion object {
        const val TAG = "MagicCardView"
    }

    private var clickListener: ((MagicCard) -> Unit)? = null
    private var magicCard: MagicCard? = null
    private var selectTab: TabLayout.Tab? = null
    private var lineView: View? = null
    /**
     * Built on the main looper, so dismissRunnable runs on the UI thread. Each show and dismiss
     * removes any pending runnable first, so only the latest timer can fire.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())
    private var tabLayout: TabLayout? = null
    /**
     * Inflated without attaching to a parent; init adds the root exactly once.
     */
    private val binding by lazy {
        HomeFragmentMagicCardViewBinding.inflate(
            LayoutInflater.from(context),
            this, false
        )
    }


    private val dismissRunnable = Runnable {
        dismiss("show time end")
    }

    init {
        addView(binding.root)
    }


    /**
     * Hides the card, forgets the current data and cancels the auto-dismiss timer. Calling it
     * again just repeats these steps.
     */
    private fun dismiss(reason: String) {
        isVisible = false
        magicCard = null
        dismissHandler.removeCallbacks(dismissRunnable)
        CubeLogger.d(TAG, "dismiss for :$reason")

    }


    /**
     * 计算tab中心相对TabLayout起点的偏移
     */
    private fun getMarginStart(tab: TabLayout.Tab): Int {
        // Sums the full widths of the tabs before this one and adds half of this tab's width. For
        // example, with widths 100, 120 and 80, tab 2 gives 80/2 + 100 + 120 = 260. A tab that
        // cannot be found adds 0.
        val position = tab.position
        var margin = tab.view.width / 2
        if (position > 0) {
            for (i in 0 until position) {
                val width = tabLayout?.getTabAt(i)?.view?.width ?: 0
                margin += width
            }
        }
        return margin
    }

    /**
     * 获取tab的位置
     */
    private fun getTabPosition(data: MagicCard): Int {
        // Returns the first index whose tab tag equals tabCategory. Returns -1 when there is no
        // TabLayout or no tag matches.
        val tabCount = tabLayout?.tabCount
        if (tabCount != null) {
            for (i in 0 until tabCount) {
                CubeLogger.d(TAG, "position:$i ,tag:" + tabLayout?.getTabAt(i)?.tag)
                if (tabLayout?.getTabAt(i)?.tag == data.tabCategory) {
                    return i
                }
            }
        }
        return -1
    }

    private fun initView(data: MagicCard) {
        binding.recommendTitle.text = data.title
        binding.recommendSubtitle.text = data.description
        binding.recommendCategory.text = data.contentTypeDesc
        // If parseColor throws on the color string, the exception is caught and only logged, so
        // the category background keeps its previous color.
        try {
            binding.recommendCategory.setBackgroundColor(Color.parseColor(data.contentTypeColor))
        } catch (e: Exception) {
            CubeLogger.d(TAG, "invalid category color:" + data.contentTypeColor)
        }
        Glide.with(context.applicationContext)
            .load(data.coverUrl)
            .error(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_audio))
            .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_audio))
            .into(binding.recommendIv)

        binding.recommendClose.setOnClickListener { dismiss(" click close ") }
        // The tab is selected before the card is dismissed. selectTab is only set in the waitTab
        // callback, so it may still hold the previous card's tab or null if that wait has not
        // finished.
        setOnClickListener {
            selectTab?.let { tabLayout?.selectTab(it) }
            dismiss(" click item ")
            reportClick(data)
            clickListener?.invoke(data)
        }


        // The card becomes visible right away, even if waitTab has not yet moved the anchor.
        isVisible = true

        reportShow(data)
    }


    private fun reportClick(data: MagicCard) {
        CubeAppLogger.report2("recommend_widget_click") {
            it.put("tab_name", data.tabCategory)
            it.put("source", data.source)
            it.put("title", data.title)
        }
    }

    private fun reportShow(data: MagicCard) {
        CubeAppLogger.report2("recommend_widget_pop_up") {
            it.put("tab_name", data.tabCategory)
            it.put("source", data.source)
            it.put("title", data.title)
        }
    }

    /**
     * 等等tab指定计算好位置
     */
    private fun waitTab(tab: TabLayout.Tab, layoutFinish: () -> Unit) {
        // A width of 0 means the tab is not measured yet. The listener is checked on every global
        // layout, removes itself and runs the callback once the width is positive. If the tab
        // never gets a width, the callback never runs.
        if (tab.view.width <= 0) {
            tab.view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (tab.view.width > 0) {
                        tab.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        layoutFinish.invoke()
                    }
                }
            })
        } else {
            layoutFinish.invoke()
        }

    }

    /**
     * 等待tablayout 计算好位置
     */
    private fun waitTabLayout(layoutFinish: () -> Unit) {
        // With no bound TabLayout this does nothing, so show has no effect before bindTabLayout.
        tabLayout?.let { tab ->
            if (tab.tabCount > 0) {
                layoutFinish.invoke()
            } else {
                val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (tab.tabCount > 0) {
                            tab.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            layoutFinish.invoke()
                        }
                    }
                }
                tab.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

            }
        }
    }

    fun bindTabLayout(tablayout: TabLayout) {
        this.tabLayout = tablayout
        // The TabLayout's parent must be a ViewGroup that accepts ConstraintLayout params. The
        // anchor starts at the TabLayout's top-start corner.
        lineView = View(tablayout.context).apply {
            id = R.id.tab_line
        }
        val lp = ConstraintLayout.LayoutParams(1, 1).apply {
            topToTop = tablayout.id
            startToStart = tablayout.id
        }
        (tablayout.parent as ViewGroup).addView(lineView, lp)


        // This card must already have ConstraintLayout params. Because start and end are both tied
        // to the 1-pixel anchor, the card centers horizontally on the anchor's position.
        val magicCardParams = this.layoutParams as ConstraintLayout.LayoutParams
        magicCardParams.startToStart = R.id.tab_line
        magicCardParams.endToEnd = R.id.tab_line
        magicCardParams.topToTop = R.id.tab_line

        isVisible = false
    }


    /**
     * The changed params are assigned back to the view so the new start margin takes effect in the
     * next layout.
     */
    private fun relayout(margin: Int) {
        val line = lineView
        if (line != null) {
            val lp = line.layoutParams as ConstraintLayout.LayoutParams

            lp.marginStart = margin
            line.layoutParams = lp
        }
    }

    fun registerClickListener(clickListener: (card: MagicCard) -> Unit) {
        this.clickListener = clickListener
    }


    /**
     * A null card dismisses the current one. A non-positive showTime returns without changing what
     * is shown.
     */
    fun show(data: MagicCard?) {
        if (data == null) {
            dismiss(" empty data ")
            return
        }
        if (data.showTime <= 0) {
            CubeLogger.d(TAG, "the item has show full time, return")
            return
        }
        val cardData = data
        waitTabLayout {

            val position = getTabPosition(cardData)
            CubeLogger.d(TAG, "for category:" + cardData.tabCategory + " find tab position:" + position)
            if (position < 0) {
                CubeLogger.d(TAG, "not found tab position for data:$cardData")
                return@waitTabLayout
            }
            // Centering may happen later, inside waitTab. The code below runs right away, so the
            // content is bound and the timer starts before the card is moved.
            tabLayout?.getTabAt(position)?.let { tab ->
                waitTab(tab) {
                    selectTab = tab
                    relayout(getMarginStart(tab))
                }
            }

            magicCard = cardData

            initView(cardData)
            dismissHandler.removeCallbacks(dismissRunnable)
            CubeLogger.d(TAG, "show time:" + cardData.showTime)
            // postDelayed reads showTime as milliseconds.
            dismissHandler.postDelayed(dismissRunnable, cardData.showTime)

        }


    }
}
