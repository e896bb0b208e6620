/*
 * Shows the shared retry layout as a playback error overlay on a mask colour, with recoloured tip
 * texts, and passes taps to two replaceable callbacks.
 */
package com.bytedance.auto.lite20.uishell.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.uishell.R

class PlayerErrorView(
    c: Context,
    set: AttributeSet? = null,
) : ConstraintLayout(c, set) {

    /**
     * Both callbacks default to no-ops and are read on each tap, so they can be set after the view
     * is built.
     */
    var onRetryOrder: () -> Unit = {}
    /**
     * Runs on taps on the view with id root in the inflated layout.
     */
    var onOuterClick: () -> Unit = {}

    init {
        LayoutInflater.from(c).inflate(R.layout.base_retry, this, true)
        findViewById<View>(R.id.tv_retry).setDebounceOnClickListener { onRetryOrder() }
        findViewById<View>(R.id.root).setDebounceOnClickListener { onOuterClick() }
        findViewById<TextView>(R.id.tv_tip_title).setTextColor(resources.getColor(R.color.color_text_5))
        findViewById<TextView>(R.id.tv_tips).setTextColor(resources.getColor(R.color.color_text_6))
        // base_retry's tip tells of a failed load; here playback failed.
        findViewById<TextView>(R.id.tv_tips).setText(R.string.uishell_play_please_retry)
        setBackgroundColor(resources.getColor(R.color.color_mask_2))
    }

}
