/*
 * Shows a blurred copy of the item's best cover as the card background, but only when the car-play
 * UI service has Gaussian blur enabled; otherwise the background view is hidden. The element takes
 * no ability, so ability() only returns itself. It rebinds only on full updates, so other kinds of
 * update leave the background as it is.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.cover

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarPlayUiService
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

open class ListenBackgroundElement(val view: View) : FeedElement<Unit> {

    private val backgroundView = view.findViewById<AocCompatImageView>(R.id.listen_feed_item_background)

    /**
     * Fetched from CarplayEnv once, the first time a background is shown, and reused on later
     * binds.
     */
    private val aoCarPlayUiService: AoCarPlayUiService by lazy {
        CarplayEnv.getService(AoCarPlayUiService::class.java)
    }

    private fun showBackground(cover: String) {
        // The blur check runs on every bind, so a change in the service's answer takes effect at
        // the next bind.
        val enableBlur = aoCarPlayUiService.enableGaussBlur(0)
        if (enableBlur) {
            backgroundView.visibility = View.VISIBLE
            backgroundView.scaleType = ImageView.ScaleType.CENTER_CROP
            val options =
                AoLoadImageOptions(cover)
            // Decodes in full 32-bit colour with alpha for the blurred image.
            options.config(Bitmap.Config.ARGB_8888)
            val wh = view.resources.getInteger(R.integer.aoc_play_background_blur_w_h)
            // Width and height both come from one integer resource, so the decoded image is square
            // before it is blurred.
            options.resize(wh, wh)
            // A transparent placeholder leaves the area empty until the image arrives.
            options.placeHolder(R.drawable.aoc_transparent)
            options.centerCrop()
            options.blur(view.resources.getInteger(R.integer.aoc_play_background_blur))
            backgroundView.loadImage(options)
        } else {
            // GONE also frees the view's space in the layout, not just its pixels.
            backgroundView.visibility = View.GONE
        }
    }

    override fun ability(ability: Unit): ListenBackgroundElement {
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        val av = model.aweme
        showBackground(CoverHelper.findBestCover(av.video))
    }
}
