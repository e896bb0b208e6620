/*
 * Shows one author's article tab. The fragment takes an openId argument, loads the list through
 * AuthorArticleViewModel, and switches an AuthorArticleStatusLayout between loading, error, empty
 * and content through hooks from the base class. Tapping an item moves the shared list model to
 * that item. It then stores a PlaySnapshot of the model in MemoryBundle and passes the returned
 * key to the navigation service to open the article view. statusView is lateinit, so
 * initStatusView must run before any show call.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.article

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorContentFragment
import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorContentViewModel
import com.bytedance.awemeopen.biz.carplay.author.content.base.ContentReady
import com.bytedance.awemeopen.biz.carplay.author.content.item.AuthorItemClickListener
import com.bytedance.awemeopen.biz.carplay.base.jump.findTraceParams
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/**
 * 用户文章tab
 */
class AuthorArticleFragment : AuthorContentFragment() {

    companion object {

        /**
         * Builds a fragment whose arguments hold the given openId under "openId". A null openId is
         * stored as it is.
         */
        fun create(openId: String?): AuthorArticleFragment {
            return AuthorArticleFragment().apply {
                arguments = createBundle(openId)
            }
        }

        fun createBundle(openId: String?): Bundle {
            return Bundle().apply {
                putString("openId", openId)
            }
        }

    }

    private lateinit var statusView: AuthorArticleStatusLayout

    /**
     * Made on first access and scoped to this fragment, so viewModel and getViewModel both return
     * this same instance.
     */
    private val authorArticleViewModel: AuthorArticleViewModel by lazy {
        ViewModelProvider(this).get(AuthorArticleViewModel::class.java)
    }

    // Typed as the base property, so its getter (getViewModel returning AuthorContentViewModel)
    // does not clash on the JVM with getViewModel below.
    override val viewModel: AuthorContentViewModel
        get() = authorArticleViewModel

    override fun getViewModel(): AuthorArticleViewModel {
        return authorArticleViewModel
    }

    override fun createAuthorItemClickListener(): AuthorItemClickListener {
        return object : AuthorItemClickListener {
            override fun onClick(aweme: Aweme) {
                getViewModel().run {
                    // The list LiveData must already hold a value when an item is tapped, because
                    // !! is applied to it.
                    val list = dataModel.listDatasLiveData.value!!
                    val index = dataModel.findIndex(aweme.aid)
                    // Only an index inside the list's bounds updates the selection and navigates.
                    // Any other index leaves the tap with no effect.
                    if (index in list.data.indices) {
                        // The index, jump target and jumped flag are written into dataModel before
                        // PlaySnapshot is built from it.
                        list.index = index
                        dataModel.jumpToAid = aweme.aid
                        dataModel.hasJumped = true
                        val bundle = Bundle().apply {
                            val feedKey = PlaySnapshot(dataModel)
                            // Only the key string returned by MemoryBundle.put goes into the
                            // Bundle, under "key.play.snapshot". The snapshot object stays in
                            // MemoryBundle.
                            putString(
                                "key.play.snapshot",
                                MemoryBundle.put(feedKey)
                            )
                        }
                        AoServiceManager.get(INavigationService::class.java)
                            .authorToArticle(
                                requireActivity(),
                                this@AuthorArticleFragment.findTraceParams(),
                                bundle
                            )
                    }
                }
            }
        }
    }

    override fun initStatusView(view: View) {
        statusView = view.findViewById(R.id.author_content_status)
        // The reload button on the error view runs loadDatas again.
        statusView.setOnErrorClick {
            loadDatas()
        }
        updateStatusViewBottomMargin(statusView)
    }

    override fun whenContentReady(ready: ContentReady) {
        // Loads only while isNewState is true. Otherwise a ready signal leaves the current data as
        // it is.
        if (getViewModel().isNewState) {
            loadDatas()
        }
    }

    /**
     * Each of these hooks maps one base-class state onto the matching statusView call.
     */
    override fun showContent() {
        statusView.reset()
    }

    override fun showLoading() {
        statusView.loading()
    }

    override fun showError() {
        statusView.error()
    }

    override fun showEmpty() {
        statusView.empty()
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_item_author_content_article
    }
}
