/*
 * A FrameLayout that switches between a content child and optional status views (loading, empty,
 * no more, error, manual load more) according to one integer state. Subclasses supply status views
 * through the onCreate hooks, and init adds them as children during construction. Any other child
 * added afterwards becomes the content view. setState records a new state and, only on a change,
 * runs onStateChanged, which inflates ViewStub status views on first use and sets every view's
 * visibility before the listener is told. The state code survives instance-state save and restore.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.status

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout

open class AbsStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Each status view is visible only while the state equals its own code.
         */
        const val STATE_OK = 0
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
        const val STATE_NO_MORE = 3
        const val STATE_ERROR = 4
        const val STATE_HAND_MORE = 5
    }

    protected var mState = STATE_OK

    /**
     * 公开参数
     */
    var contentView: View? = null
        private set
    var loadingView: View? = null
        private set
    var emptyView: View? = null
        private set
    var noMoreView: View? = null
        private set
    var errorView: View? = null
        private set
    var handMoreView: View? = null
        private set
    var onStateChangedListener: OnStateChangedListener? = null

    /**
     * 初始化各个view
     */
    init {
        // Runs while the base class is being constructed, so subclass overrides of init and the
        // onCreate hooks execute before the subclass's own property initializers.
        init(context, attrs, defStyleAttr)
    }

    protected open fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        loadingView = onCreateLoadingView(context, attrs, defStyleAttr)
        emptyView = onCreateEmptyView(context, attrs, defStyleAttr)
        noMoreView = onCreateNoMoreView(context, attrs, defStyleAttr)
        errorView = onCreateErrorView(context, attrs, defStyleAttr)
        handMoreView = onCreateHandMoreView(context, attrs, defStyleAttr)
        // Status views are added in this fixed order, so later ones draw above earlier ones.
        // addView treats them as status views because their fields are already set.
        loadingView?.let {
            addView(it)
        }
        emptyView?.let {
            addView(it)
        }
        noMoreView?.let {
            addView(it)
        }
        errorView?.let {
            addView(it)
        }
        handMoreView?.let {
            addView(it)
        }
        afterBasicViewsAdded()
        // Applies the STATE_OK visibilities with old and new state equal, bypassing the change
        // check in setState.
        dispatchOnStateChanged(mState, mState)
    }

    fun isLoading(): Boolean {
        return mState == STATE_LOADING
    }

    /**
     * 设置为加载状态
     */
    fun loading() {
        setState(STATE_LOADING)
    }

    fun isEmpty(): Boolean {
        return mState == STATE_EMPTY
    }

    /**
     * 设置为空内容状态
     */
    fun empty() {
        setState(STATE_EMPTY)
    }

    fun isNoMore(): Boolean {
        return mState == STATE_NO_MORE
    }

    /**
     * 设置为无更多内容状态
     */
    fun noMore() {
        setState(STATE_NO_MORE)
    }

    fun isError(): Boolean {
        return mState == STATE_ERROR
    }

    /**
     * 设置为错误状态
     */
    fun error() {
        setState(STATE_ERROR)
    }

    fun isHandMore(): Boolean {
        return mState == STATE_HAND_MORE
    }

    /**
     * 设置为手动加载状态
     */
    fun handMore() {
        setState(STATE_HAND_MORE)
    }

    /**
     * 设置为初始状态
     */
    fun reset() {
        setState(STATE_OK)
    }

    fun isNormal(): Boolean {
        return mState == STATE_OK
    }

    /**
     * Repeating the current state does nothing, so neither the hook nor the listener fires. An
     * unknown code makes the content INVISIBLE and every status view GONE.
     */
    open fun setState(newState: Int) {
        val oldState = mState
        if (oldState != newState) {
            mState = newState
            dispatchOnStateChanged(oldState, newState)
        }
    }

    private fun dispatchOnStateChanged(oldState: Int, newState: Int) {
        // The hook runs before the listener, so the listener sees the views already updated.
        onStateChanged(oldState, newState)
        onStateChangedListener?.onStateChanged(oldState, newState)
    }

    /**
     * 处理state改变事件
     */
    open fun onStateChanged(oldState: Int, newState: Int) {
        // Kept and reassigned below because inflating a ViewStub adds the new view through
        // addView, which would otherwise make that status view the content view.
        val currentContent = contentView
        if (emptyView != null) {
            // On the first switch to this state the stub is replaced by its inflated layout, and
            // the field holds the inflated view from then on.
            if (newState == STATE_EMPTY && emptyView is ViewStub) {
                emptyView = (emptyView as ViewStub).inflate()
            }
        }
        if (noMoreView != null) {
            if (newState == STATE_NO_MORE && noMoreView is ViewStub) {
                noMoreView = (noMoreView as ViewStub).inflate()
            }
        }
        if (errorView != null) {
            if (newState == STATE_ERROR && errorView is ViewStub) {
                errorView = (errorView as ViewStub).inflate()
            }
        }
        if (handMoreView != null) {
            if (newState == STATE_HAND_MORE && handMoreView is ViewStub) {
                handMoreView = (handMoreView as ViewStub).inflate()
            }
        }
        contentView = currentContent
        if (contentView != null) {
            // Outside STATE_OK the content becomes INVISIBLE rather than GONE, so it keeps its
            // layout space, while status views use GONE.
            contentView?.visibility = when (newState) {
                STATE_OK -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }
        if (loadingView != null) {
            loadingView?.visibility = when (newState) {
                STATE_LOADING -> View.VISIBLE
                else -> View.GONE
            }
        }
        if (emptyView != null) {
            emptyView?.visibility = when (newState) {
                STATE_EMPTY -> View.VISIBLE
                else -> View.GONE
            }
        }
        if (noMoreView != null) {
            noMoreView?.visibility = when (newState) {
                STATE_NO_MORE -> View.VISIBLE
                else -> View.GONE
            }
        }
        if (errorView != null) {
            errorView?.visibility = when (newState) {
                STATE_ERROR -> View.VISIBLE
                else -> View.GONE
            }
        }
        if (handMoreView != null) {
            handMoreView?.visibility = when (newState) {
                STATE_HAND_MORE -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * 子类可重写该方法，返回加载中的view
     */
    protected open fun onCreateLoadingView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View? {
        return null
    }

    /**
     * 子类可重写该方法，返回空内容的view
     */
    protected open fun onCreateEmptyView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View? {
        return null
    }

    /**
     * 子类可重写该方法，返回没有更多的view
     */
    protected open fun onCreateNoMoreView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View? {
        return null
    }

    /**
     * 子类可重写该方法，返回错误的view
     */
    protected open fun onCreateErrorView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View? {
        return null
    }

    /**
     * 子类可重写该方法，返回手动加载更多的view
     */
    protected open fun onCreateHandMoreView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View? {
        return null
    }

    /**
     * init方法中，基础视图add完成后会调用此方法
     */
    protected open fun afterBasicViewsAdded() {}

    /**
     * Compares by identity with the current fields, so a stub's inflated view only counts once its
     * field has been reassigned.
     */
    protected open fun isStatusView(child: View): Boolean {
        return child === loadingView
            || child === emptyView
            || child === noMoreView
            || child === errorView
            || child === handMoreView
    }

    /**
     * A non-status child replaces contentView, so the last one added wins, and its visibility is
     * set at once to match the current state.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        val isStatusView = isStatusView(child)
        super.addView(child, index, params)
        if (!isStatusView) {
            contentView = child
        }
        contentView?.let { v ->
            if (v === child) {
                v.visibility = if (mState == STATE_OK) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * 设置底部间距
     */
    open fun setBottomMargin(view: View?, bottomMargin: Int) {
        // A null view is ignored. The margin is written only into MarginLayoutParams, and the
        // params are set back on the view so the change takes effect.
        view ?: return
        view.layoutParams.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                this.bottomMargin = bottomMargin
            }
        }.also(view::setLayoutParams)
    }

    /**
     * 设置除内容View外各View的底部间距
     */
    open fun setStatusViewBottomMargin(bottomMargin: Int) {
        // Only the current contentView is skipped, so an earlier non-status child that lost the
        // content role also gets the margin.
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView == contentView) continue
            setBottomMargin(childView, bottomMargin)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // Restoring goes through setState, so the views and the listener update only if the saved
        // code differs from the current one.
        setState(state.state)
        super.onRestoreInstanceState(state.superState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        // Only the state code is saved; the status views are rebuilt by init.
        savedState.state = mState
        return savedState
    }

    /**
     * 保存的状态
     */
    class SavedState : BaseSavedState {
        var state: Int = 0

        /**
         * Reads in the same order that writeToParcel writes: superclass data first, then the state
         * int.
         */
        constructor(source: Parcel) : super(source) {
            state = source.readInt()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(state)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(parcel: Parcel): SavedState? {
                        return SavedState(parcel)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * 状态改变的监听器
     */
    interface OnStateChangedListener {
        fun onStateChanged(oldState: Int, newState: Int)
    }
}
