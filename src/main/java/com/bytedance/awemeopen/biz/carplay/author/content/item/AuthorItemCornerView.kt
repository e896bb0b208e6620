/*
 * A plain View that sets its own visibility once, at construction, from a boolean resource:
 * VISIBLE when the resource is true and GONE otherwise. Both constructors apply the same rule, so
 * creating it in code or from XML gives the same result.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.awemeopen.biz.carplay.R

class AuthorItemCornerView : View {

    constructor(context: Context) : super(context) {
        this.visibility = if (context.resources.getBoolean(R.bool.aoc_author_item_frame_stoke_visible)) {
            View.VISIBLE
        }else {
            View.GONE
        }
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        this.visibility = if (context.resources.getBoolean(R.bool.aoc_author_item_frame_stoke_visible)) {
            View.VISIBLE
        }else {
            View.GONE
        }
    }
}
