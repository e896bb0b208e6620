/*
 * Overlays one of four states (loading, empty, custom or error) on a constraint layout, and
 * setStatus keeps at most one state view visible at a time. Every show call goes through
 * setStatus. It hides the previous state view, shows a clickable background view, inflates the
 * state's layout from mDefaultLayout on first use and makes that view visible. Setters store tip
 * texts, colors, icons and retry text as pending values. The mReplace lambdas write them into the
 * state view, either at once or on the next matching show call. A delayed runnable reveals the
 * loading content only after the loading state has lasted delayLoadingShow.
 */
package com.bytedance.auto.lite.base.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.auto.lite.base.R

/**
 * Status values index both mStatusViews and mDefaultLayout, so the four visible states must stay
 * within 0 to STATUS_COUNT - 1, while STATUS_NONE (-1) means nothing is shown.
 */
class LoadingStatusViewConstraint : ConstraintLayout, IStatusView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Secondary constructor bodies run after all property initializers, so the values read
        // here replace the defaults of delayLoadingShow and childLayoutAdaption declared further
        // down.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LoadingStatusViewConstraint
        )
        delayLoadingShow =
            typedArray.getInteger(
                R.styleable.LoadingStatusViewConstraint_delay_loading_show_new,
                DEFAULT_LOADING_DELAY
            ).toLong()
        // Used as both width and height of every state view's LayoutParams; without the attribute
        // it stays WRAP_CONTENT.
        childLayoutAdaption =
            typedArray.getInteger(
                R.styleable.LoadingStatusViewConstraint_child_layout_adaption,
                childLayoutAdaption
            )
        typedArray.recycle()
    }

    /**
     * Replaces any view already registered for this status. The new view starts GONE but inherits
     * the old view's visibility, so swapping the view of the state on screen keeps it shown;
     * mStatus is unchanged.
     */
    private fun addStatusView(view: View, status: Int) {
        view.visibility = GONE
        mStatusViews[status]?.apply {
            removeView(this)
            view.visibility = this.visibility
        }
        // Constraining all four edges to the parent centers the view when it is smaller than the
        // container.
        val params = LayoutParams(childLayoutAdaption, childLayoutAdaption)
        params.topToTop = LayoutParams.PARENT_ID
        params.bottomToBottom = LayoutParams.PARENT_ID
        params.startToStart = LayoutParams.PARENT_ID
        params.endToEnd = LayoutParams.PARENT_ID
        addView(view, params)
        mStatusViews[status] = view
    }

    /**
     * Creates the background hidden, so setting a background before any show call does not cover
     * the content; setStatus shows it later.
     */
    private fun createLoadingView() {
        if (mLoadingBackground == null) {
            mLoadingBackground = View(context)
            mLoadingBackground?.visibility = GONE
            mLoadingBackground?.isClickable = true
            addView(mLoadingBackground)
        }
    }

    /**
     * Runs on every setStatus for a valid status, but the background and each state view are
     * created only once and reused afterwards.
     */
    private fun inflateDefaultView(status: Int) {
        if (mLoadingBackground == null) {
            mLoadingBackground = View(context)
            mLoadingBackground?.isClickable = true
            addView(mLoadingBackground)
        }

        // Inflation happens only when no view is registered, so a layoutId setter has no effect
        // once that status has been shown or given a custom view.
        if (mStatusViews[status] == null) {
            val loadingView = LayoutInflater.from(context)
                .inflate(mDefaultLayout[status], null)
            loadingView.visibility = GONE
            val params = LayoutParams(childLayoutAdaption, childLayoutAdaption)
            params.topToTop = LayoutParams.PARENT_ID
            params.bottomToBottom = LayoutParams.PARENT_ID
            params.startToStart = LayoutParams.PARENT_ID
            params.endToEnd = LayoutParams.PARENT_ID
            addView(loadingView, params)
            mStatusViews[status] = loadingView

            // The retry view is looked up in the whole container; the click lambda reads
            // onErrorRetryListener at click time, so a listener set later still works.
            if (status == STATUS_ERROR) {
                findViewById<View>(R.id.tv_retry)?.apply {
                    setOnClickListener {
                        onErrorRetryListener?.invoke()
                    }
                }
            }
        }
    }

    /**
     * The retry view is optional and need not be inside errorView.
     */
    fun setCustomErrorView(errorView: View, retryView: View? = null) {
        addStatusView(errorView, STATUS_ERROR)
        retryView?.apply {
            setOnClickListener {
                onErrorRetryListener?.invoke()
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the spinner and tip in the layout, so revealing them after
     * the delay does not shift other content.
     */
    private fun setLoadingVisible(show: Boolean) {
        mStatusViews[STATUS_LOADING]?.findViewById<View>(R.id.pb_loading)
            ?.visibility = if (show) VISIBLE else INVISIBLE

        mStatusViews[STATUS_LOADING]?.findViewById<TextView>(R.id.tv_tips)
            ?.visibility = if (show) VISIBLE else INVISIBLE
    }

    /**
     * Returns early for the current status, leaving views as they are; callers such as showLoading
     * still run their own steps afterwards.
     */
    private fun setStatus(status: Int) {
        if (mStatus == status) {
            return
        }
        // Leaving the loading state cancels a pending reveal of the loading content.
        if (status != STATUS_LOADING) {
            removeCallbacks(delayRunnable)
        }
        if (mStatus in 0..<STATUS_COUNT) {
            mStatusViews[mStatus]?.visibility = GONE
        }
        // Any out-of-range value, such as STATUS_NONE from hide(), hides the background and resets
        // mStatus, so nothing is shown.
        if (status < 0 || status >= STATUS_COUNT) {
            this.mLoadingBackground?.visibility = GONE
            mStatus = STATUS_NONE
            return
        }
        // The clickable background is shown with every valid status and consumes touches that land
        // on it.
        this.mLoadingBackground?.visibility = VISIBLE
        inflateDefaultView(status)
        mStatusViews[status]?.visibility = VISIBLE
        mStatus = status
    }

    override fun hide() {
        setStatus(STATUS_NONE)
    }

    override fun isLoadingStatus(): Boolean {
        return mStatus == STATUS_LOADING
    }

    /**
     * Only records the layout; it is inflated on the next showEmpty if no empty view exists yet.
     */
    fun setCustomEmptyView(@LayoutRes layoutId: Int) {
        mDefaultLayout[STATUS_EMPTY] = layoutId
    }

    fun setCustomEmptyView(emptyView: View) {
        addStatusView(emptyView, STATUS_EMPTY)
    }

    fun setCustomErrorView(@LayoutRes layoutId: Int) {
        mDefaultLayout[STATUS_ERROR] = layoutId
    }

    fun setCustomLoadingView(@LayoutRes layoutId: Int) {
        mDefaultLayout[STATUS_LOADING] = layoutId
    }

    fun setCustomLoadingView(loadingView: View) {
        addStatusView(loadingView, STATUS_LOADING)
    }

    fun setCustomView(@LayoutRes layoutId: Int) {
        mDefaultLayout[STATUS_CUSTOM] = layoutId
    }

    /**
     * Stored as pending and applied at once only if the empty view already exists; otherwise
     * showEmpty applies it.
     */
    fun setDefaultEmptyIcon(@DrawableRes icon: Int) {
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

    fun setDefaultErrorBtnText(@StringRes text: Int) {
        mErrorBtnText = text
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

    /**
     * Takes a color resource id, resolved without a theme, unlike setDefaultLoadingTipColor, which
     * takes a color int.
     */
    override fun setLoadingBackgroundColor(@ColorRes color: Int) {
        createLoadingView()
        mLoadingBackground?.setBackgroundColor(resources.getColor(color, null))
    }

    fun setLoadingBackgroundResource(@DrawableRes resource: Int) {
        createLoadingView()
        mLoadingBackground?.setBackgroundResource(resource)
    }

    fun showCustomView(): View? {
        setStatus(STATUS_CUSTOM)
        return mStatusViews[STATUS_CUSTOM]
    }

    /**
     * setStatus runs first so the view exists before the pending tip, color and icon are written
     * into it.
     */
    override fun showEmpty() {
        setStatus(STATUS_EMPTY)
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

    /**
     * Example with the default 500 ms: the loading view appears at once with spinner and tip
     * invisible. If showEmpty follows after 200 ms, the reveal is cancelled; otherwise
     * setLoadingVisible(true) shows them at 500 ms.
     */
    override fun showLoading() {
        setStatus(STATUS_LOADING)
        setLoadingVisible(false)
        mReplaceLoadingTip()
        mReplaceLoadingTipColor()
        // Removing before posting restarts the delay on repeated calls instead of queuing a second
        // reveal.
        removeCallbacks(delayRunnable)
        postDelayed(delayRunnable, delayLoadingShow)
    }

    private var onErrorRetryListener: (() -> Unit)? = null

    override fun getOnErrorRetryListener(): (() -> Unit)? = onErrorRetryListener

    override fun setOnErrorRetryListener(listener: (() -> Unit)?) {
        onErrorRetryListener = listener
    }
    private var mStatus = STATUS_NONE

    // One view per status, indexed by the STATUS_* value
    private val mStatusViews = Array<View?>(STATUS_COUNT) { null }

    // Pending values: -1 (or Int.MAX_VALUE for colors) means nothing to apply
    @StringRes
    private var mLoadingTip = -1

    @ColorInt
    private var mLoadingTipColor = Int.MAX_VALUE

    @StringRes
    private var mEmptyTip = -1

    @ColorInt
    private var mEmptyTipColor = Int.MAX_VALUE

    @DrawableRes
    private var mEmptyIcon = -1

    @StringRes
    private var mErrorTip = -1

    @ColorInt
    private var mErrorTipColor = Int.MAX_VALUE

    @StringRes
    private var mErrorBtnText = -1

    @DrawableRes
    private var mErrorIcon = -1

    /**
     * Shared backdrop for all states, created by createLoadingView or inflateDefaultView,
     * whichever runs first.
     */
    private var mLoadingBackground: View? = null

    private var childLayoutAdaption = LayoutParams.WRAP_CONTENT

    /**
     * Indexed by status: loading, empty, custom, error. Empty and custom start with the same
     * layout.
     */
    private val mDefaultLayout: Array<Int> = arrayOf(
        R.layout.base_first_loading,
        R.layout.base_empty,
        R.layout.base_empty,
        R.layout.base_retry
    )

    /**
     * Each mReplace lambda resets its pending value only when the target view was found, so a
     * value set before inflation survives until the matching show call. Example:
     * setDefaultLoadingTip(x) before any show leaves mLoadingTip = x; showLoading inflates the
     * view, this sets the text, and mLoadingTip returns to -1.
     */
    private val mReplaceLoadingTip = replace@{
        val tipId = mLoadingTip
        if (tipId == -1) {
            return@replace
        }
        mStatusViews[STATUS_LOADING]?.findViewById<TextView>(R.id.tv_tips)?.apply {
            setText(tipId)
            mLoadingTip = -1
        }
    }

    /**
     * Int.MAX_VALUE marks "no pending color" because -1 is a valid color int (opaque white).
     */
    private val mReplaceLoadingTipColor = replace@{
        val color = mLoadingTipColor
        if (color == Int.MAX_VALUE) {
            return@replace
        }
        mStatusViews[STATUS_LOADING]?.findViewById<TextView>(R.id.tv_tips)?.apply {
            setTextColor(color)
            mLoadingTipColor = Int.MAX_VALUE
        }
    }

    private val mReplaceEmptyTip = replace@{
        val tipId = mEmptyTip
        if (tipId == -1) {
            return@replace
        }
        mStatusViews[STATUS_EMPTY]?.findViewById<TextView>(R.id.tv_tips)?.apply {
            setText(tipId)
            mEmptyTip = -1
        }
    }

    private val mReplaceEmptyTipColor = replace@{
        val color = mEmptyTipColor
        if (color == Int.MAX_VALUE) {
            return@replace
        }
        mStatusViews[STATUS_EMPTY]?.findViewById<TextView>(R.id.tv_tips)?.apply {
            setTextColor(color)
            mEmptyTipColor = Int.MAX_VALUE
        }
    }

    /**
     * Searches only the empty view for iv_bg, so a custom empty layout needs that id; without it
     * the icon stays pending.
     */
    private val mReplaceEmptyIcon = replace@{
        val iconId = mEmptyIcon
        if (iconId == -1) {
            return@replace
        }
        mStatusViews[STATUS_EMPTY]?.findViewById<ImageView>(R.id.iv_bg)?.apply {
            setImageResource(iconId)
            mEmptyIcon = -1
        }
    }

    private val mReplaceErrorTip = replace@{
        val tipId = mErrorTip
        if (tipId == -1) {
            return@replace
        }
        mStatusViews[STATUS_ERROR]?.findViewById<TextView>(R.id.tv_tips)?.apply {
            setText(tipId)
            mErrorTip = -1
        }
    }

    private val mReplaceErrorTipColor = replace@{
        val color = mErrorTipColor
        if (color == Int.MAX_VALUE) {
            return@replace
        }
        mStatusViews[STATUS_ERROR]?.findViewById<TextView>(R.id.tv_tips)?.apply {
            setTextColor(color)
            mErrorTipColor = Int.MAX_VALUE
        }
    }

    private val mReplaceErrorIcon = replace@{
        val iconId = mErrorIcon
        if (iconId == -1) {
            return@replace
        }
        mStatusViews[STATUS_ERROR]?.findViewById<ImageView>(R.id.iv_bg)?.apply {
            setImageResource(iconId)
            mErrorIcon = -1
        }
    }

    /**
     * Targets tv_retry, the same id that inflateDefaultView wires to the retry listener.
     */
    private val mReplaceErrorBtnText = replace@{
        val tipId = mErrorBtnText
        if (tipId == -1) {
            return@replace
        }
        mStatusViews[STATUS_ERROR]?.findViewById<TextView>(R.id.tv_retry)?.apply {
            setText(tipId)
            mErrorBtnText = -1
        }
    }

    // Kept as a single Runnable instance so removeCallbacks can cancel it
    private val delayRunnable = Runnable {
        // Checked again when the runnable fires, so a reveal that runs after leaving the loading
        // state does nothing.
        if (mStatus == STATUS_LOADING) {
            setLoadingVisible(true)
        }
    }

    private var delayLoadingShow = DEFAULT_LOADING_DELAY.toLong()

    companion object {
        const val STATUS_NONE = -1
        const val STATUS_LOADING = 0
        const val STATUS_EMPTY = 1
        const val STATUS_CUSTOM = 2
        const val STATUS_ERROR = 3

        private const val STATUS_COUNT = 4

        // Milliseconds, as passed to postDelayed.
        private const val DEFAULT_LOADING_DELAY = 500
    }

}
