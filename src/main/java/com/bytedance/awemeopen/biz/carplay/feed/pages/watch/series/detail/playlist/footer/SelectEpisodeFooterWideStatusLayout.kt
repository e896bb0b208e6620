/*
 * Wide-screen version of the footer status view. It has the same structure as the regular one but
 * inflates the _wide variant of each playlist layout, and SelectEpisodeFooterAdapter picks it when
 * isWide returns true.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout

open class SelectEpisodeFooterWideStatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AocStatusLayout(context, attrs, defStyleAttr) {
    init {
        // This copy is attached directly at construction, apart from the view that
        // onCreateLoadingView returns.
        LayoutInflater.from(context).inflate(R.layout.aoc_mixcollect_playlist_loading_wide, this, true)
    }

    override fun onCreateLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_mixcollect_playlist_loading_wide, this, false)
    }

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        // Like the other hooks here, it returns a detached view for AocStatusLayout to add.
        return LayoutInflater.from(context).inflate(R.layout.aoc_mixcollect_playlist_error_view_wide, this, false)
    }

    override fun onCreateNoMoreView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_mixcollect_playlist_nomore_view_wide, this, false)
    }
}
