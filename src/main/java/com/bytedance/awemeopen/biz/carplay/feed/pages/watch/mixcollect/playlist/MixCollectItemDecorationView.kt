/*
 * Draws a rounded-rectangle outline over the whole view for playlist items. The stroke color,
 * width and corner radius are read from resources once, at construction. Both constructors apply
 * the same paint setup, and onDraw only refreshes the rectangle to the current size.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.bytedance.awemeopen.biz.carplay.R

/**
 * 合集播放列表中Item的描边样式
 */
class MixCollectItemDecorationView : View {
    val rectF = RectF()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val cornerSize: Float

    constructor(context: Context) : super(context) {
        paint.style = Paint.Style.STROKE
        paint.color = context.resources.getColor(R.color.aoc_mixcollect_playlist_item_stoke_color)
        paint.strokeWidth =
            context.resources.getDimension(R.dimen.aoc_mixcollect_playlist_item_stoke_size)
        cornerSize =
            context.resources.getDimension(R.dimen.aoc_mixcollect_playlist_item_corner_size)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.style = Paint.Style.STROKE
        paint.color = context.resources.getColor(R.color.aoc_mixcollect_playlist_item_stoke_color)
        paint.strokeWidth =
            context.resources.getDimension(R.dimen.aoc_mixcollect_playlist_item_stoke_size)
        cornerSize =
            context.resources.getDimension(R.dimen.aoc_mixcollect_playlist_item_corner_size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rectangle is reused across draws to avoid allocating in onDraw, and refreshed each
        // time so it follows resizes. The stroke is centred on the edge, so with a 2px stroke only
        // 1px lies inside the view and the rest is clipped.
        rectF.left = 0.0f
        rectF.right = width * 1.0f
        rectF.top = 0.0f
        rectF.bottom = height * 1.0f
        canvas.drawRoundRect(rectF, cornerSize, cornerSize, paint)
    }
}
