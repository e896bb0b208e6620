/*
 * Data-binding adapters for the search screens that format counts and durations, throttle item
 * clicks, drive a SmartRefreshLayout from an integer state, animate a rotation, edit a constraint
 * and push lists into search adapters. Each function runs when its bound expression changes. The
 * list adapters cast the RecyclerView's adapter, so the matching adapter type must be set before
 * binding.
 */
package com.bytedance.auto.lite20.search

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite.base.util.ViewUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.search.adapter.BaseSearchAdapter
import com.bytedance.auto.lite20.search.adapter.ResultAdapter
import com.bytedance.auto.lite20.search.data.ResultItem
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@BindingAdapter("formatCountText")
fun formatCountText(textView: TextView, count: Long) {
    textView.text = ViewUtils.formatCount(textView.context, count)
}

@BindingAdapter("formatTimeText")
fun formatTimeText(textView: TextView, durationInSecond: Int) {
    // Seconds are turned into milliseconds for formatMS; for example, 75 becomes 75000.
    textView.text = TimeUtils.formatMS(durationInSecond * 1000)
}

@BindingAdapter("formatTimeTextWithCheck", "unavailable", requireAll = true)
fun formatTimeTextWithCheck(textView: TextView, durationInSecond: Int, unavailable: Boolean) {
    textView.text = if (unavailable) {
        textView.resources.getString(R.string.search_no_copyright)
    } else {
        TimeUtils.formatMS(durationInSecond * 1000)
    }
}

@BindingAdapter("onItemClick", "viewHolder", requireAll = false)
fun onItemClick(
    view: View,
    onItemClick: View.OnClickListener,
    viewHolder: RecyclerView.ViewHolder
) {
    // Ignores clicks within 800 ms of the previous one and clicks on detached items
    var lastClickTime = System.currentTimeMillis()
    // The timer starts at binding time, so a click within 800 ms of binding is also ignored, and
    // it moves forward only after an accepted click. The NO_POSITION check skips holders that have
    // no current adapter position.
    view.setOnClickListener {
        if (System.currentTimeMillis() - lastClickTime > 800
            && viewHolder.adapterPosition != RecyclerView.NO_POSITION
        ) {
            onItemClick.onClick(it)
            lastClickTime = System.currentTimeMillis()
        }
    }
}

@BindingAdapter("refreshLayout")
fun refreshLayout(
    smartRefreshLayout: SmartRefreshLayout,
    refreshState: Int
) {
    CubeLogger.d("Search", "refreshLayout(), state = $refreshState")
    // Each state maps to one call: 0 resets the no-more-data flag, 2 and 3 finish load-more as
    // successful, 4 finishes it as failed, and 5 finishes it with no more data. Any other value
    // leaves the layout untouched.
    when (refreshState) {
        0 -> smartRefreshLayout.resetNoMoreData()
        2, 3 -> smartRefreshLayout.finishLoadMore(true)
        4 -> smartRefreshLayout.finishLoadMore(false)
        5 -> smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }
}

@BindingAdapter("rotateView")
fun rotateView(view: ImageView, shouldRotate: Boolean) {
    // False does nothing; each true binding starts a new 500 ms turn from -180 to 0 degrees.
    if (!shouldRotate) return
    val rotation = ObjectAnimator.ofFloat(
        view, View.ROTATION, -180f, 0f
    )
    rotation.duration = 500
    rotation.start()
}

@BindingAdapter("topToBottom")
fun topToBottom(view: View, id: Int) {
    // The view must sit in a ConstraintLayout, or the cast throws. The existing params object is
    // edited in place.
    val layoutParam = view.layoutParams as ConstraintLayout.LayoutParams
    layoutParam.topToBottom = id
}

@BindingAdapter("updateCommonList", "maxSize", requireAll = false)
fun <T> updateCommonList(
    recyclerView: RecyclerView,
    list: List<T>?,
    maxSize: Int?
) {
    // A null list leaves the current contents as they are. A null or negative maxSize shows every
    // item; with maxSize 3 and five items, the first three are submitted.
    if (list != null) {
        var shownList = list
        if (maxSize != null && maxSize >= 0) {
            shownList = list.take(maxSize)
        }
        (recyclerView.adapter as BaseSearchAdapter<T>).submitList(shownList)
    }
}

@BindingAdapter("updateResultList", "dataType", "viewType", "commitCallback", requireAll = false)
fun updateResultList(
    recyclerView: RecyclerView,
    list: List<ResultItem>?,
    dataType: String?,
    viewType: String,
    callback: Runnable
) {
    // The list is submitted only when dataType equals viewType, so each list bound to a shared
    // source takes only its own type; the callback goes to submitList.
    if (list != null && dataType == viewType) {
        (recyclerView.adapter as ResultAdapter).submitList(list, callback)
    }
}
