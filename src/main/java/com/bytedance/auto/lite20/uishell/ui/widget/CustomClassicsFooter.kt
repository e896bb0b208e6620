/*
 * Extends the SmartRefreshLayout classic footer so that a cancelled pull-up, one that ends in
 * state None, still calls a listener set here, at most once per second and only until
 * finishLoadMore is called. Callers can also change the pulling and no-more texts.
 */
package com.bytedance.auto.lite20.uishell.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

@BindingMethods(BindingMethod(attribute = "footer_title", method = "setFooterText", type = CustomClassicsFooter::class))
class CustomClassicsFooter(context: Context, attrs: AttributeSet?) : ClassicsFooter(context, attrs) {

    /**
     * Cleared by finishLoadMore and never set back, so once it is false onStateChanged stops
     * calling the listener.
     */
    private var hasMoreData = true
    var lastTimes: Long = 0L
    private var loadMoreListener: OnLoadMoreListener? = null

    fun finishLoadMore() {
        hasMoreData = false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        if (!hasMoreData) {
            return
        }
        if (oldState != RefreshState.PullUpCanceled || newState != RefreshState.None) {
            return
        }
        // Ignore cancelled pull-ups that follow each other within one second.
        val currentTimes = System.currentTimeMillis()
        val interval = currentTimes - lastTimes
        // Updated before the interval check, so each cancel in a burst restarts the window;
        // cancels at 0, 600 and 1500 ms fire only at 0, because the 600 and 900 ms gaps are under
        // 1000.
        lastTimes = currentTimes
        if (interval < 1000) {
            return
        }
        loadMoreListener?.onLoadMore(refreshLayout)
    }

    fun setNoMoreText(title: String) {
        mTextNothing = title
        // If the no-more-data state is already on, the visible title changes at once.
        if (mNoMoreData) {
            mTitleText.text = title
        }
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    fun setPullingText(@StringRes resId: Int) {
        setPullingText(resources.getString(resId))
    }

    fun setPullingText(title: String) {
        mTextPulling = title
        mTitleText.text = title
    }
}
