/*
 * Narrow-screen status layout for the playlist footer that supplies the error, loading and no-more
 * views for AocStatusLayout. The reload button in the error view forwards to the listener passed
 * to the click constructor, which MixCollectFooterAdapter points at loadMore.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout

open class MixCollectFooterStatusLayout : AocStatusLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.aoc_mixcollect_playlist_loading, this, true)
    }

    private var reloadClick: View.OnClickListener ?= null

    /**
     * reloadClick is assigned only after the delegated constructors finish. The error view's
     * listener reads it at click time, so it still sees this value whenever that view was built.
     */
    constructor(context: Context, reloadClick: View.OnClickListener) : this(context, null) {
        this.reloadClick = reloadClick
    }

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        // Inflated with attachToRoot false and returned, which leaves attaching it to the caller.
        // The layout must contain the reload id, because findViewById would otherwise yield null
        // and setOnClickListener would throw.
        return LayoutInflater.from(context)
            .inflate(R.layout.aoc_mixcollect_playlist_error_view, this, false).apply {
                findViewById<View>(R.id.mixcollect_playlist_error_reload).setOnClickListener {
                    reloadClick?.onClick(it)
                }
            }
    }

    override fun onCreateLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.aoc_mixcollect_playlist_loading, this, false)
    }

    override fun onCreateNoMoreView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.aoc_mixcollect_playlist_nomore_view, this, false)
    }
}
