/*
 * Shows a young author's article tab: a status layout for the loading, empty, error and content
 * states, plus a list whose items open the article page. Loading waits for the parent
 * YoungAuthorFragment's YoungAuthorViewModel to emit ContentReady. It then starts only while this
 * fragment's own view model is in its new state. A click records the chosen index and aid on the
 * data model, snapshots the model into MemoryBundle, and passes the returned key to
 * INavigationService.
 */
package com.bytedance.awemeopen.biz.carplay.author.young.article

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.author.content.article.AuthorArticleStatusLayout
import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorContentFragment
import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorContentViewModel
import com.bytedance.awemeopen.biz.carplay.author.content.base.ContentReady
import com.bytedance.awemeopen.biz.carplay.author.content.item.AuthorItemClickListener
import com.bytedance.awemeopen.biz.carplay.author.young.YoungAuthorFragment
import com.bytedance.awemeopen.biz.carplay.author.young.YoungAuthorViewModel
import com.bytedance.awemeopen.biz.carplay.base.jump.findTraceParams
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class YoungAuthorArticleFragment : AuthorContentFragment() {
    private lateinit var statusView: AuthorArticleStatusLayout

    /**
     * Scoped to this fragment, so each article tab instance keeps its own list data.
     */
    private val authorArticleViewModel: YoungAuthorArticleViewModel by lazy {
        ViewModelProvider(this).get(
            YoungAuthorArticleViewModel::class.java
        )
    }

    override fun createAuthorItemClickListener(): AuthorItemClickListener {
        return object : AuthorItemClickListener {
            override fun onClick(target: Aweme) {
                val viewModel = getViewModel()
                with(viewModel) {
                    // Assumes the list LiveData already holds a ListDatas; a null value throws
                    // here.
                    val listDatas = dataModel.listDatasLiveData.value!! as ListDatas
                    val targetIndex = dataModel.findIndex(target.aid)
                    // Clicks where the index is negative or past the end of the list, such as an
                    // aid findIndex does not locate, return without navigating.
                    if (targetIndex < 0 || targetIndex >= listDatas.data.size) {
                        return
                    }
                    listDatas.index = targetIndex
                    with(dataModel) {
                        jumpToAid = target.aid
                        hasJumped = true
                    }
                    val bundle = Bundle()
                    //将视频信息传递给下一个页面：方式MemoryBundle
                    val snapshot = PlaySnapshot(dataModel)
                    // The snapshot object stays in MemoryBundle, and the Bundle carries only the
                    // string key it returns, under key.play.snapshot.
                    bundle.putString("key.play.snapshot", MemoryBundle.put(snapshot))
                    val navigationTarget = AoServiceManager.get(INavigationService::class.java)
                    navigationTarget
                        .authorToArticle(
                            requireActivity(),
                            this@YoungAuthorArticleFragment.findTraceParams(),
                            bundle,
                        )
                }
            }
        }
    }

    // Typed as the base property, so its getter (getViewModel returning AuthorContentViewModel)
    // does not clash on the JVM with getViewModel below.
    override val viewModel: AuthorContentViewModel
        get() = authorArticleViewModel

    override fun getViewModel(): YoungAuthorArticleViewModel {
        return authorArticleViewModel
    }

    override fun initStatusView(view: View) {
        statusView = view.findViewById(R.id.author_content_status)
        // Tapping the error view retries by calling loadDatas again.
        statusView.errorView?.setOnClickListener(View.OnClickListener {
            loadDatas()
        })
        updateStatusViewBottomMargin(statusView)
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_item_author_content_article
    }

    override fun showContent() {
        statusView.reset()
    }

    override fun showEmpty() {
        statusView.empty()
    }

    override fun showError() {
        statusView.error()
    }

    override fun showLoading() {
        statusView.loading()
    }

    override fun tackleWhenContentReady() {
        // The cast requires this fragment to be hosted by YoungAuthorFragment. Using the parent as
        // the ViewModelProvider owner gives the YoungAuthorViewModel scoped to that parent.
        val parent = parentFragment as YoungAuthorFragment
        val parentViewModel: YoungAuthorViewModel =
            ViewModelProvider(parent).get(YoungAuthorViewModel::class.java)
        // Observing with viewLifecycleOwner stops delivery when this fragment's view is destroyed.
        parentViewModel.contentReady.observe(viewLifecycleOwner, { ready ->
            whenContentReady(ready)
        })
    }

    override fun whenContentReady(ready: ContentReady) {
        val viewModel = getViewModel()
        // ContentReady can arrive more than once, for instance on each successful profile update
        // or when a new view observes again. Loading starts only while the view model reports
        // isNewState.
        if (viewModel.isNewState) {
            loadDatas()
        }
    }

    companion object {
        fun create(openId: String?): YoungAuthorArticleFragment {
            val fragment = YoungAuthorArticleFragment()
            fragment.arguments = createBundle(openId)
            return fragment
        }

        /**
         * A null openId is stored as is under the key openId.
         */
        fun createBundle(openId: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("openId", openId)
            return bundle
        }
    }
}
