package com.bytedance.awemeopen.biz.carplay.base.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * LinearLayoutManager that logs and swallows the inconsistency crash RecyclerView throws when the
 * adapter changed without a matching notify call during layout.
 */
open class WrapLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            AoLogger.e("WrapLinearLayoutManager", "onLayoutChildren", e)
        }
    }
}
