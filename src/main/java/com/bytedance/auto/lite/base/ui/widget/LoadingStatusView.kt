/*
 * Overlays one of four status panels (loading, empty, custom, error) on top of other content,
 * along with a shared clickable background view that sits behind whichever panel is showing. Each
 * panel is inflated lazily from a per-status layout table the first time setStatus selects it.
 * setStatus hides the previous panel and shows the new one. Text, colour and icon setters store a
 * pending value that a matching replace lambda applies at once if the panel already exists, or
 * later when the show method runs after inflation. The loading spinner and tip stay invisible
 * until a delayed runnable reveals them, and that runnable is cancelled when the status changes
 * away from loading.
 */
package com.bytedance.auto.lite.base.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.widget.ContentLoadingProgressBar
import com.bytedance.auto.lite.base.R

class LoadingStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    IStatusView {
    private var mLoadingBackground: View? = null
    /**
     * Indexed by the status constants 0 to 3; an entry stays null until that panel is inflated or
     * a custom view is supplied.
     */
    private val mStatusViews = arrayOfNulls<View>(STATUS_COUNT)
    /**
     * Layout per status index, with empty and custom both defaulting to base_empty; changing an
     * entry has effect only before that panel is first inflated.
     */
    private val mDefaultLayout = arrayOf(
        R.layout.base_first_loading,
        R.layout.base_empty,
        R.layout.base_empty,
        R.layout.base_retry
    )
    /**
     * Either STATUS_NONE or a valid index into mStatusViews and mDefaultLayout.
     */
    private var mStatus = STATUS_NONE

    /**
     * 缺省加载界面标题
     */
    private var mLoadingTip: Int = -1
    /**
     * Int.MAX_VALUE marks "no pending colour", so a requested colour equal to Int.MAX_VALUE is
     * treated as nothing to apply.
     */
    private var mLoadingTipColor: Int = Int.MAX_VALUE

    /**
     * 缺省提示
     */
    private var mEmptyTip: Int = -1
    private var mEmptyTipColor: Int = Int.MAX_VALUE

    /**
     * 缺省提示图标
     */
    private var mEmptyIcon: Int = -1

    /**
     * 默认错误界面
     */
    private var mErrorTip: Int = -1
    private var mErrorTipColor: Int = Int.MAX_VALUE
    private var mErrorBtnText: Int = -1
    private var mErrorIcon: Int = -1

    private var onErrorRetryListener: (() -> Unit)? = null

    /**
     * Applies a pending loading tip only once the loading panel exists and has tv_tips, then
     * resets it to -1 so later shows do not set it again; otherwise the value stays pending.
     */
    private val mReplaceLoadingTip: () -> Unit = {
        if (mLoadingTip != -1) {
            val loadingView = mStatusViews[STATUS_LOADING]
            val tvTip = loadingView?.findViewById<TextView>(R.id.tv_tips)
            if (tvTip != null) {
                tvTip.setText(mLoadingTip)
                mLoadingTip = -1
            }
        }
    }

    private val mReplaceLoadingTipColor: () -> Unit = {
        if (mLoadingTipColor != Int.MAX_VALUE) {
            val loadingView = mStatusViews[STATUS_LOADING]
            val tvTip = loadingView?.findViewById<TextView>(R.id.tv_tips)
            if (tvTip != null) {
                tvTip.setTextColor(mLoadingTipColor)
                mLoadingTipColor = Int.MAX_VALUE
            }
        }
    }

    private val mReplaceEmptyTip: () -> Unit = {
        if (mEmptyTip != -1) {
            val loadingView = mStatusViews[STATUS_EMPTY]
            val tvTip = loadingView?.findViewById<TextView>(R.id.tv_tips)
            if (tvTip != null) {
                tvTip.setText(mEmptyTip)
                mEmptyTip = -1
            }
        }
    }

    private val mReplaceEmptyTipColor: () -> Unit = {
        if (mEmptyTipColor != Int.MAX_VALUE) {
            val loadingView = mStatusViews[STATUS_EMPTY]
            val tvTip = loadingView?.findViewById<TextView>(R.id.tv_tips)
            if (tvTip != null) {
                tvTip.setTextColor(mEmptyTipColor)
                mEmptyTipColor = Int.MAX_VALUE
            }
        }
    }

    /**
     * Same pending-then-clear pattern, targeting the iv_bg image of the empty panel.
     */
    private val mReplaceEmptyIcon: () -> Unit = {
        if (mEmptyIcon != -1) {
            val loadingView = mStatusViews[STATUS_EMPTY]
            val ivIcon = loadingView?.findViewById<ImageView>(R.id.iv_bg)
            if (ivIcon != null) {
                ivIcon.setImageResource(mEmptyIcon)
                mEmptyIcon = -1
            }
        }
    }

    private val mReplaceErrorTip: () -> Unit = {
        if (mErrorTip != -1) {
            val loadingView = mStatusViews[STATUS_ERROR]
            val tvTip = loadingView?.findViewById<TextView>(R.id.tv_tips)
            if (tvTip != null) {
                tvTip.setText(mErrorTip)
                mErrorTip = -1
            }
        }
    }

    private val mReplaceErrorTipColor: () -> Unit = {
        if (mErrorTipColor != Int.MAX_VALUE) {
            val loadingView = mStatusViews[STATUS_ERROR]
            val tvTip = loadingView?.findViewById<TextView>(R.id.tv_tips)
            if (tvTip != null) {
                tvTip.setTextColor(mErrorTipColor)
                mErrorTipColor = Int.MAX_VALUE
            }
        }
    }

    private val mReplaceErrorIcon: () -> Unit = {
        if (mErrorIcon != -1) {
            val loadingView = mStatusViews[STATUS_ERROR]
            val ivIcon = loadingView?.findViewById<ImageView>(R.id.iv_bg)
            if (ivIcon != null) {
                ivIcon.setImageResource(mErrorIcon)
                mErrorIcon = -1
            }
        }
    }

    /**
     * Targets tv_retry rather than tv_tips, so the error button label is kept apart from the error
     * message.
     */
    private val mReplaceErrorBtnText: () -> Unit = {
        if (mErrorBtnText != -1) {
            val loadingView = mStatusViews[STATUS_ERROR]
            val tvTip = loadingView?.findViewById<TextView>(R.id.tv_retry)
            if (tvTip != null) {
                tvTip.setText(mErrorBtnText)
                mErrorBtnText = -1
            }
        }
    }

    /**
     * Reveals the spinner only if the status is still loading when the delay expires, so a load
     * that finishes early never flashes it.
     */
    private val delayRunnable: () -> Unit = {
        if (mStatus == STATUS_LOADING) {
            setLoadingVisible(true)
        }
    }

    /**
     * 同一个Runnable实例，保证removeCallbacks能移除postDelayed投递的任务
     */
    private val delayShowTask = Runnable { delayRunnable() }

    /**
     * Delay in milliseconds, read from the delay_loading_show attribute and defaulting to 500.
     */
    private var delayLoadingShow: Long = DEFAULT_LOADING_DELAY.toLong()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LoadingStatusView)
        delayLoadingShow = a.getInteger(R.styleable.LoadingStatusView_delay_loading_show,
            DEFAULT_LOADING_DELAY).toLong()
        // TypedArray must be recycled after reading.
        a.recycle()
    }

    /**
     * A replacement view inherits the old view's visibility, so swapping a panel that is currently
     * shown keeps it shown; a first-time view starts GONE.
     */
    private fun addStatusView(view: View, status: Int) {
        val oldView = mStatusViews[status]
        view.visibility = View.GONE
        if (oldView != null) {
            removeView(oldView)
            view.visibility = oldView.visibility
        }
        addView(view)
        mStatusViews[status] = view
    }

    /**
     * 创建背景View
     */
    private fun createLoadingView() {
        // The background starts GONE and is clickable so touches on it do not reach the views
        // underneath; setStatus makes it visible.
        if (mLoadingBackground == null) {
            val view = View(context)
            view.visibility = View.GONE
            view.isClickable = true
            mLoadingBackground = view
            addView(view)
        }
    }

    /**
     * 填充缺省布局
     */
    private fun inflateDefaultView(status: Int) {
        // Unlike createLoadingView, this leaves the background visible, since setStatus shows it
        // right after anyway.
        if (mLoadingBackground == null) {
            val view = View(context)
            view.isClickable = true
            addView(view)
            mLoadingBackground = view
        }
        if (mStatusViews[status] == null) {
            // With a null root, the inflated root's own layout_ attributes are dropped, and
            // addView applies FrameLayout's default match-parent params.
            val view = LayoutInflater.from(context).inflate(mDefaultLayout[status], null)
            view.visibility = View.GONE
            addView(view)
            mStatusViews[status] = view
            if (status == STATUS_ERROR) {
                // This lookup searches every child of this layout, not only the new error panel.
                // The click reads the listener at click time, so a listener set later still works.
                findViewById<View>(R.id.tv_retry)?.let {
                    it.setOnClickListener {
                        getOnErrorRetryListener()?.invoke()
                    }
                }
            }
        }
    }

    /**
     * 设置Loading加载提示界面是否可见
     */
    internal fun setLoadingVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the spinner and tip occupying their space, so the panel
        // layout does not jump when they appear.
        mStatusViews[STATUS_LOADING]?.findViewById<ContentLoadingProgressBar>(
            R.id.pb_loading)?.visibility = if (visible) VISIBLE else INVISIBLE
        mStatusViews[STATUS_LOADING]?.findViewById<TextView>(
            R.id.tv_tips)?.visibility = if (visible) VISIBLE else INVISIBLE
    }

    private fun setStatus(status: Int) {
        // A repeated status is ignored here, which prevents a redundant hide and show of the same
        // panel.
        if (mStatus == status) {
            return
        }
        if (status != STATUS_LOADING) {
            // Leaving the loading state cancels a pending spinner reveal.
            removeCallbacks(delayShowTask)
        }
        // Guard needed because mStatus may be STATUS_NONE (-1), which is not an array index.
        if (mStatus in 0 until STATUS_COUNT) {
            mStatusViews[mStatus]?.visibility = View.GONE
        }
        if (status in 0 until STATUS_COUNT) {
            mLoadingBackground?.visibility = View.VISIBLE
            inflateDefaultView(status)
            mStatusViews[status]?.visibility = View.VISIBLE
            mStatus = status
        } else {
            mLoadingBackground?.visibility = View.GONE
            mStatus = STATUS_NONE
        }
    }

    override fun getOnErrorRetryListener(): (() -> Unit)? = onErrorRetryListener

    override fun hide() {
        setStatus(STATUS_NONE)
    }

    override fun isLoadingStatus(): Boolean {
        return mStatus == STATUS_LOADING
    }

    /**
     * 自定义空页面
     */
    fun setCustomEmptyView(@LayoutRes layout: Int) {
        // Only affects the empty panel if it has not yet been inflated.
        mDefaultLayout[STATUS_EMPTY] = layout
    }

    fun setCustomEmptyView(emptyView: View) {
        addStatusView(emptyView, STATUS_EMPTY)
    }

    /**
     * 自定义错误页面
     * @param retryView 关联重试的View
     */
    fun setCustomErrorView(errorView: View, retryView: View? = null) {
        // Replaces any existing error panel; retryView, if given, triggers the same retry listener
        // as the default tv_retry.
        addStatusView(errorView, STATUS_ERROR)
        retryView?.setOnClickListener {
            getOnErrorRetryListener()?.invoke()
        }
    }

    fun setCustomView(@LayoutRes layout: Int) {
        // The custom panel falls back to base_empty unless this is called before showCustomView
        // first inflates it.
        mDefaultLayout[STATUS_CUSTOM] = layout
    }

    fun setDefaultEmptyIcon(@DrawableRes icon: Int) {
        // Each default setter stores the value and tries to apply it immediately; if the panel is
        // not inflated yet, the matching show method applies it later.
        mEmptyIcon = icon
        mReplaceEmptyIcon()
    }

    fun setDefaultEmptyTip(@StringRes tip: Int) {
        mEmptyTip = tip
        mReplaceEmptyTip()
    }

    fun setDefaultEmptyTipColor(@ColorInt color: Int) {
        mEmptyTipColor = color
        mReplaceEmptyTipColor()
    }

    fun setDefaultErrorBtnText(@StringRes tip: Int) {
        mErrorBtnText = tip
        mReplaceErrorBtnText()
    }

    fun setDefaultErrorIcon(@DrawableRes icon: Int) {
        mErrorIcon = icon
        mReplaceErrorIcon()
    }

    fun setDefaultErrorTip(@StringRes tip: Int) {
        mErrorTip = tip
        mReplaceErrorTip()
    }

    fun setDefaultErrorTipColor(@ColorInt color: Int) {
        mErrorTipColor = color
        mReplaceErrorTipColor()
    }

    fun setDefaultLoadingTip(@StringRes tip: Int) {
        mLoadingTip = tip
        mReplaceLoadingTip()
    }

    override fun setDefaultLoadingTipColor(@ColorInt color: Int) {
        mLoadingTipColor = color
        mReplaceLoadingTipColor()
    }

    fun setLoadingBackground(drawable: Drawable) {
        createLoadingView()
        mLoadingBackground?.background = drawable
    }

    override fun setLoadingBackgroundColor(@ColorRes color: Int) {
        createLoadingView()
        // Resolves the colour resource with a null theme before painting the background.
        mLoadingBackground?.setBackgroundColor(resources.getColor(color, null))
    }

    fun setLoadingBackgroundResource(@DrawableRes background: Int) {
        createLoadingView()
        mLoadingBackground?.setBackgroundResource(background)
    }

    override fun setOnErrorRetryListener(listener: (() -> Unit)?) {
        onErrorRetryListener = listener
    }

    fun showCustomView(): View? {
        setStatus(STATUS_CUSTOM)
        // Returns the inflated custom panel so the caller can fill it; this is null only if
        // inflation produced nothing.
        return mStatusViews[STATUS_CUSTOM]
    }

    override fun showEmpty() {
        setStatus(STATUS_EMPTY)
        // Replacements run after setStatus because that call is what inflates the panel they write
        // into.
        mReplaceEmptyTip()
        mReplaceEmptyTipColor()
        mReplaceEmptyIcon()
    }

    override fun showError() {
        setStatus(STATUS_ERROR)
        mReplaceErrorTip()
        mReplaceErrorTipColor()
        mReplaceErrorIcon()
        mReplaceErrorBtnText()
    }

    override fun showLoading() {
        setStatus(STATUS_LOADING)
        // Runs even when already loading, so a repeated showLoading hides the spinner and restarts
        // the delay.
        setLoadingVisible(false)
        mReplaceLoadingTip()
        mReplaceLoadingTipColor()
        // Removing before posting keeps at most one pending reveal. Example: with a 500 ms delay,
        // showLoading at 0 ms then showEmpty at 300 ms removes the task, and the spinner never
        // appears.
        removeCallbacks(delayShowTask)
        postDelayed(delayShowTask, delayLoadingShow)
    }

    companion object {
        /**
         * Sizes both per-status arrays; valid statuses are 0 to 3.
         */
        private const val STATUS_COUNT = 4
        const val STATUS_NONE: Int = -1

        const val STATUS_LOADING = 0
        const val STATUS_EMPTY = 1
        const val STATUS_CUSTOM = 2
        const val STATUS_ERROR = 3

        /**
         * Milliseconds, used when the attribute is absent.
         */
        private const val DEFAULT_LOADING_DELAY = 500
    }
}
