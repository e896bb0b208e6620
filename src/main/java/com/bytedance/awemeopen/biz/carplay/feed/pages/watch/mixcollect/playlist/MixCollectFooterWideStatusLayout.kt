/*
 * Wide-screen counterpart of the footer status layout, chosen by MixCollectFooterAdapter when the
 * screen service reports a wide screen. It builds the same error, loading and no-more views, but
 * from the _wide layouts. The reload button in the error view forwards to the click listener
 * passed in, which the adapter points at loadMore.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout

open class MixCollectFooterWideStatusLayout : AocStatusLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The loading layout is inflated into this view during construction, before reloadClick
        // has been assigned.
        LayoutInflater.from(context)
            .inflate(R.layout.aoc_mixcollect_playlist_loading_wide, this, true)
    }

    private var reloadClick: View.OnClickListener ?= null

    constructor(context: Context, reloadClick: View.OnClickListener) : this(context, null) {
        this.reloadClick = reloadClick
    }

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.aoc_mixcollect_playlist_error_view_wide, this, false).apply {
                // Looks up the reload button by the same id as the narrow layout, so the wide
                // error layout must declare it too. The click reads reloadClick lazily, so it
                // picks up the value set by the constructor.
                findViewById<View>(R.id.mixcollect_playlist_error_reload).setOnClickListener {
                    reloadClick?.onClick(it)
                }
            }
    }

    override fun onCreateLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.aoc_mixcollect_playlist_loading_wide, this, false)
    }

    override fun onCreateNoMoreView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.aoc_mixcollect_playlist_nomore_view_wide, this, false)
    }
}
