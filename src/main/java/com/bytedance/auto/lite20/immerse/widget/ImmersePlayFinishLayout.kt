/*
 * Inflates the play-finish layout into this view and routes clicks on the replay icon to
 * onReplayClick. When XML attributes are present, it also fills the title and description text
 * views from them.
 */
package com.bytedance.auto.lite20.immerse.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.auto.lite20.immerse.R

class ImmersePlayFinishLayout(context: Context, attributeSetSet: AttributeSet?) :
    ConstraintLayout(context, attributeSetSet) {

    var onReplayClick : (() -> Unit)? = null
    private var root : View? = null

    init {
        // Because it attaches to this view, inflate returns this layout itself, so root refers to
        // this view.
        root = LayoutInflater.from(context).inflate(R.layout.immerse_play_finish_layout, this, true)
        // The callback is read at click time, so onReplayClick can be set after construction.
        root?.findViewById<ImageView>(R.id.immerse_ic_replay)?.setOnClickListener { onReplayClick?.invoke() }
        attributeSetSet?.let { initAttrs(it) }
    }

    private fun initAttrs(attributeSetSet: AttributeSet){
        val typedArray = context.obtainStyledAttributes(attributeSetSet, R.styleable.ImmersePlayFinishLayout)
        // A missing attribute leaves the text that the inflated layout already sets.
        typedArray.getString(R.styleable.ImmersePlayFinishLayout_state_title)?.let { setStatTitle(it) }
        typedArray.getString(R.styleable.ImmersePlayFinishLayout_state_desc)?.let { setStatDesc(it) }
        typedArray.recycle()
    }

    /**
     * Sets the description text in the tips view, even though the parameter is named title.
     */
    private fun setStatDesc(title: String) {
        root?.findViewById<TextView>(R.id.immerse_play_finish_tips)?.text = title
    }

    private fun setStatTitle(title: String) {
        root?.findViewById<TextView>(R.id.immerse_play_finish_tx)?.text = title
    }

}
