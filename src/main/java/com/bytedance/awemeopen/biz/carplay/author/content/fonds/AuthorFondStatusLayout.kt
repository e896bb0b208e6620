/*
 * Extends the shared status layout with a fifth state for a hidden liked list. The class supplies
 * the empty, loading and error views, then adds an extra placeholder after the basic views and
 * counts it as a status view. On each state change it shows the placeholder only for
 * STATE_FOND_INVISIBLE, then lets the base class handle the other views. It also wires the error
 * view's reload button to a caller's listener.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.fonds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout

/** ================================
 * ### 博主个人页面-喜欢列表隐藏的状态占位View
 * ===============================*/
class AuthorFondStatusLayout : AbsStatusLayout {

    companion object {
        /**
         * This custom code goes to setState and must not match a state code the base class uses,
         * or onStateChanged would confuse the two.
         */
        const val STATE_FOND_INVISIBLE = 5
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Stays null until afterBasicViewsAdded inflates and adds the placeholder.
     */
    protected var mFondInvisibleView: View? = null

    /**
     * Counts the placeholder as a status view, in addition to the views the base class already
     * recognises.
     */
    override fun isStatusView(child: View): Boolean {
        return super.isStatusView(child) || child == mFondInvisibleView
    }

    override fun onCreateEmptyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.aoc_view_author_content_empty, this, false)
        // Reuses the shared empty layout but replaces its description with the liked-list reason.
        view.findViewById<TextView>(R.id.content_error_desc).setText(R.string.aoc_author_fond_empty_reason)
        return view
    }

    override fun onCreateLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View? {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_default_loading, this, false)
    }

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View? {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_error, this, false)
    }

    override fun afterBasicViewsAdded() {
        mFondInvisibleView = createFondInvisibleView(context)
        addView(mFondInvisibleView)
    }

    private fun createFondInvisibleView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_content_fond_invisible, this, false)
    }

    /**
     * The placeholder's visibility is set before the base class reacts to the new state. The null
     * check covers state changes that happen before the placeholder exists.
     */
    override fun onStateChanged(oldState: Int, newState: Int) {
        if (mFondInvisibleView != null) {
            mFondInvisibleView?.visibility = if (newState == STATE_FOND_INVISIBLE) View.VISIBLE else View.GONE
        }
        super.onStateChanged(oldState, newState)
    }

    fun isFondInvisible(): Boolean = mState == STATE_FOND_INVISIBLE

    fun setOnErrorClick(clickListener: OnClickListener) {
        // Does nothing if the error view, or its reload button, is missing.
        errorView?.findViewById<View>(R.id.reload)?.setOnClickListener(clickListener)
    }

    fun fondInvisible() {
        setState(STATE_FOND_INVISIBLE)
    }
}
