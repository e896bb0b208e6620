/*
 * A seek bar that adds nothing to AocCompatSeekBar: each of the three constructors passes its
 * arguments to the matching super constructor and then calls init, whose body is empty.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.content.Context
import android.util.AttributeSet
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatSeekBar

class ListenSeekBar : AocCompatSeekBar {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {

    }
}
