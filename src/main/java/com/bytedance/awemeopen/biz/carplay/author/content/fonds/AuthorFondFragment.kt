/*
 * Shows an author's liked-video list on top of AuthorContentFragment and drives an
 * AuthorFondStatusLayout for the loading, error, empty and hidden-list states. When content is
 * reported ready, the fragment either starts the first load or marks the list hidden in the view
 * model. Clicking an item records its index and the jump target on the data model and stores a
 * snapshot of that model in MemoryBundle. It then asks the navigation service to open the
 * liked-list player with the resulting key.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.fonds

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorContentFragment
import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorListState
import com.bytedance.awemeopen.biz.carplay.author.content.base.ContentReady
import com.bytedance.awemeopen.biz.carplay.author.content.item.AuthorItemClickListener
import com.bytedance.awemeopen.biz.carplay.base.jump.findTraceParams
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class AuthorFondFragment : AuthorContentFragment() {

    private lateinit var statusView: AuthorFondStatusLayout

    /**
     * Every read goes through ViewModelProvider, which returns the one instance scoped to this
     * fragment, so repeated reads share state.
     */
    override val viewModel: AuthorFondViewModel
        get() = ViewModelProvider(this).get(AuthorFondViewModel::class.java)

    override fun layoutResId(): Int {
        return R.layout.aoc_item_author_content_fond
    }

    override fun initStatusView(view: View) {
        statusView = view.findViewById(R.id.author_content_status)
        // Retrying from the error view reloads the list from the start.
        statusView.setOnErrorClick {
            loadDatas()
        }
        updateStatusViewBottomMargin(statusView)
    }

    override fun createAuthorItemClickListener(): AuthorItemClickListener {
        return object : AuthorItemClickListener {
            override fun onClick(aweme: Aweme) {
                viewModel.apply {
                    // The !! requires the list data to exist; a null value throws here.
                    val listDatas = dataModel.listDatasLiveData.value!!
                    //获取所有视频并记录点击视频的index
                    val index = dataModel.findIndex(aweme.aid)
                    // A click is ignored when findIndex returns a negative value or a position
                    // past the list size, for example when the aid is no longer in the list.
                    if (index < 0 || index >= listDatas.data.size) {
                        return@apply
                    }
                    // The index, the jump target and the jumped flag are written before the
                    // snapshot below is built from the data model.
                    listDatas.index = index
                    val jumpToAid = aweme.aid
                    dataModel.jumpToAid = jumpToAid
                    dataModel.hasJumped = true
                    // The bundle carries only the key returned by MemoryBundle.put under
                    // "key.play.snapshot", not the snapshot itself.
                    val memoryBundleKey = Bundle().let {
                        it.putString(
                            "key.play.snapshot",
                            MemoryBundle.put(PlaySnapshot(dataModel))
                        )
                        it
                    }
                    val navService = AoServiceManager.get(INavigationService::class.java)
                    navService.authorToFond(requireActivity(),
                        this@AuthorFondFragment.findTraceParams(),
                        memoryBundleKey)
                }
            }
        }
    }

    override fun showLoading() {
        statusView.loading()
    }

    override fun showContent() {
        statusView.reset()
    }

    override fun showError() {
        statusView.error()
    }

    override fun showEmpty() {
        statusView.empty()
    }

    /**
     * Only FOND_INVISIBLE has a view here; any other state passed in is ignored.
     */
    override fun showOther(state: AuthorListState.State) {
        if (state == AuthorListState.State.FOND_INVISIBLE) {
            statusView.fondInvisible()
        }
    }

    /**
     * A visible list loads only while the feed state is still NEW, so showing it again does not
     * fetch again. A hidden list switches the mapped state to FOND_INVISIBLE without loading
     * anything.
     */
    override fun whenContentReady(ready: ContentReady) {
        if (ready.fondListVisible) {
            if (viewModel.isNewState) {
                loadDatas()
            }
        } else {
            viewModel.fondInvisible()
        }
    }

    companion object {
        fun create(openId: String?): AuthorFondFragment {
            return AuthorFondFragment().apply {
                this.arguments = createBundle(openId)
            }
        }

        /**
         * A null openId is stored as is under "openId".
         */
        fun createBundle(openId: String?) = Bundle().apply {
            putString("openId", openId)
        }
    }
}
