/*
 * Maps one PageStatus to View visibility for the loading, error and empty layers. At most one of
 * the three is VISIBLE for any status, and all three are GONE for any other status.
 */
package com.bytedance.auto.lite20.search.extension

import android.view.View
import com.bytedance.auto.lite.base.core.state.PageStatus

data class SearchExtUiState(private val pageStatus: PageStatus) {

    val visibilityLoading: Int
        get() = if (pageStatus is PageStatus.LOADING) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val visibilityError: Int
        get() = if (pageStatus is PageStatus.ERROR) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val visibilityEmpty: Int
        get() = if (pageStatus is PageStatus.EMPTY) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
