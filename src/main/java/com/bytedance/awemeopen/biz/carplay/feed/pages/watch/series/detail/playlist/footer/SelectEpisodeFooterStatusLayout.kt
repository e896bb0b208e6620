/*
 * Footer status view for regular screens. It fills AocStatusLayout's loading, error and no-more
 * hooks from the playlist layouts, and also inflates the loading layout into itself at
 * construction.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout

open class SelectEpisodeFooterStatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AocStatusLayout(context, attrs, defStyleAttr) {
    init {
        // attachToRoot is true here, so this copy is added to the view directly, apart from any
        // view returned by the loading hook.
        LayoutInflater.from(context).inflate(R.layout.aoc_mixcollect_playlist_loading, this, true)
    }

    override fun onCreateLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        // attachToRoot is false, so the view is returned detached. The parent is used only for
        // layout parameters, and AocStatusLayout decides where to place it.
        return LayoutInflater.from(context).inflate(R.layout.aoc_mixcollect_playlist_loading, this, false)
    }

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_mixcollect_playlist_error_view, this, false)
    }

    override fun onCreateNoMoreView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_mixcollect_playlist_nomore_view, this, false)
    }
}
