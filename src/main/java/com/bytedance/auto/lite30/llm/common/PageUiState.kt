/*
 * Turns a page status into View visibility values for the layout: the matching view is VISIBLE,
 * the others GONE, and any other status hides all three.
 */
package com.bytedance.auto.lite30.llm.common

import android.view.View
import com.bytedance.auto.lite.base.core.state.PageStatus

class PageUiState(private val state: PageStatus) {

    val visibilityEmpty get() = toVisibility(state is PageStatus.EMPTY)
    val visibilityLoading get() = toVisibility(state is PageStatus.LOADING)
    val visibilityError get() = toVisibility(state is PageStatus.ERROR)

    private fun toVisibility(isVisible: Boolean) = if (isVisible) View.VISIBLE else View.GONE
}
