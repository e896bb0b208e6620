package com.bytedance.awemeopen.infra.plugs.glide

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

/**
 * Full-screen preview of a list of image urls, started by
 * AoImageGlideServiceImpl.startImagePreviewActivity with the extras "images", "selectedIndex" and
 * "params". The pages swipe sideways; a tap on an image closes the preview.
 */
class GlideImagePreviewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images: List<String> = intent.getStringArrayListExtra("images") ?: arrayListOf()
        // An index outside the list opens the first image.
        val selectedIndex = intent.getIntExtra("selectedIndex", 0).let {
            if (it in images.indices) it else 0
        }
        val pager = ViewPager(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.setOnClickListener { finish() }
                container.addView(
                    imageView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                Glide.with(imageView).load(images[position]).into(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        pager.currentItem = selectedIndex
        setContentView(pager)
    }
}
