/*
 * Pairs a layout resource with the factory that wraps its inflated view in a holder.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CarEnvItemEntry(
    var layoutResId: Int,
    var holderCreator: (View) -> RecyclerView.ViewHolder,
) {
}
