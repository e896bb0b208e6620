/*
 * Reports the view's current laid-out width and height as the size the player scales against;
 * before layout both are zero.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video

import android.annotation.SuppressLint
import android.util.Size
import android.view.View

import com.bytedance.awemeopen.infra.base.player.resize.SizeSource

class CalculateSizeSource(val v: View) : SizeSource {

    @SuppressLint("ResourceType")
    override fun getSize(): Size {
        return Size(v.width, v.height)
    }
}
