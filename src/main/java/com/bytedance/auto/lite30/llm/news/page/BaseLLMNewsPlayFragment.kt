/*
 * Drives an abstract news player screen whose ViewPager2 of feed items and load-more list are both
 * bound to one MediaListBrowserViewModel. On view creation it wires the views first, then the
 * observers, then picks a start path: restore the current media-list playback, reload the stored
 * schema, or play the deep link from the navigation args. Play-list emissions go into the adapter
 * through submitList, and selection changes move the pager. While a submit is in flight, only the
 * latest selection is held back and applied in the submit callback. Swiping to another page feeds
 * startPlay back into the view model.
 */
package com.bytedance.auto.lite30.llm.news.page

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.news.adapter.PlayerNewsAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

abstract class BaseLLMNewsPlayFragment : BaseLLMAudioPlayFragment() {

    companion object {
        const val TAG = "BaseLLMNewsPlayFragment"
    }

    internal val vmAudioPlay by viewModels<MediaListBrowserViewModel>()
    private val navArgs by navArgs<NewsPlayerFragmentArgs>()

    abstract val vpPlayer: ViewPager2
    abstract val btnClose: ImageView
    abstract val rlPlayList: SmartRefreshLayout
    abstract val gNewsPageCombinationData: Group

    abstract fun isListMode(): Boolean

    override fun getPageName(): String = "SearchToutiaoPage"

    /**
     * Read once from the navigation deep link; when the query parameter is absent, orEmpty gives
     * an empty value instead of null.
     */
    private val enterFromPageValue: String by lazy {
        Uri.parse(navArgs.originalDeepLink).getQueryParameter("enter_from_page").orEmpty()
    }

    override fun getEnterFromPage(): String = enterFromPageValue

    /**
     * Passed to the adapter for page changes. It restarts playback only when the entered page
     * differs from the current selection, so a move made by the selectedIndex observer does not
     * replay the same item. For example, with selectedIndex 3, the observer jumps to page 3, this
     * gets enterPos 3, and nothing is called; a swipe to 4 calls startPlay(4).
     */
    private val onPageSwitch = { leavePos: Int,
                                 enterPos: Int,
                                 leaveHolder: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?,
                                 enterHolder: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>? ->
        CubeLogger.d(TAG, "leavePos: $leavePos, enterPos:$enterPos")
        val selectedIndex = vmAudioPlay.selectedIndex.value
        if (selectedIndex == null || enterPos != selectedIndex) {
            vmAudioPlay.startPlay(enterPos)
        }
    }

    /**
     * Created on first use, so isListMode() is read from the subclass at that point rather than
     * during construction.
     */
    private val feederAdapter: PlayerNewsAdapter by lazy {
        PlayerNewsAdapter({ this@BaseLLMNewsPlayFragment }, isListMode(), onPageSwitch)
    }
    //  是否正在submitList
    private var isSubmittingList = false
    //  submitList期间收到的待选中position
    private var pendingSubmitSelectIndex = -1

    private fun initObserve() {
        vmAudioPlay.playList.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "playList:$it")
            // Set before submitList because the diff finishes later in the callback; selections
            // arriving in between must not move the pager over a stale list.
            isSubmittingList = true
            feederAdapter.submitList(it?.toMutableList()) {
                CubeLogger.d(TAG, "submitList finish")
                //    提交列表后，根据需要选中的position进行
                if (pendingSubmitSelectIndex != -1) {
                    feederAdapter.resetCurrentPosition(pendingSubmitSelectIndex)
                    pendingSubmitSelectIndex = -1
                }
                //  解除锁
                isSubmittingList = false
            }
            // Every list emission ends the load-more indicator, marking no more data when the view
            // model reports hasMore false.
            if (vmAudioPlay.hasMore) {
                rlPlayList.finishLoadMore()
            } else {
                rlPlayList.finishLoadMoreWithNoMoreData()
            }
        }
        vmAudioPlay.selectedIndex.observe(viewLifecycleOwner) { index ->
            preloadCover()
            //  列表提交中收到的position先缓存，提交完成后再处理（保留最后一次即可）
            if (isSubmittingList) {
                pendingSubmitSelectIndex = index
                return@observe
            }
            val count = feederAdapter.itemCount
            CubeLogger.d(TAG, "selectedIndex index:${index} count:${count}")
            // Skipped during a fake drag so the jump does not fight it; otherwise it jumps without
            // smooth scrolling.
            if (vpPlayer.isFakeDragging) return@observe
            vpPlayer.setCurrentItem(index, false)
        }
        vmAudioPlay.listStatusLiveData.observe(viewLifecycleOwner) {
            val visible = it is PageStatus.SUCCESS
            gNewsPageCombinationData.isVisible = visible
        }
    }

    private fun initView() {
        CubeLogger.d(TAG, "initView vmAudio: $vmAudioPlay this: $this")
        with(vpPlayer) {
            feederAdapter.vp = this
            // Installing any transformer, even a no-op, makes ViewPager2 drop the RecyclerView
            // item animator, so list updates don't animate pages.
            setPageTransformer { _, _ -> }
        }
        with(rlPlayList) {
            setOnLoadMoreListener {
                //  使用view的生命周期范围加载更多
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        vmAudioPlay.loadMore(ILoader.LoadMode.Forward())
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        CubeLogger.d(TAG, "receive load exception")
                        ToastUtils.show(R.string.uishell_error_tips, requireContext())
                        finishLoadMore(false)
                    }
                }

            }
        }
        btnClose.setDebounceOnClickListener { requireActivity().finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        // The adapter lives with the fragment and outlives the view, so its pager reference and
        // the submit bookkeeping are cleared here.
        feederAdapter.vp = null
        isSubmittingList = false
        pendingSubmitSelectIndex = -1
    }

    override fun onStop() {
        super.onStop()
        // Recorded on every stop and reset to false in onViewCreated.
        vmAudioPlay.isConfigurationChanging = requireActivity().isChangingConfigurations
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        vmAudioPlay.isConfigurationChanging = false
        // Order matters: an active media-list session wins over a stored schema, and the deep link
        // is used only when neither exists.
        when {
            vmAudioPlay.isMediaListPlay() -> {
                vmAudioPlay.restore()
            }

            vmAudioPlay.schema.isNotEmpty() -> {
                vmAudioPlay.reloadPlayList()
            }

            else -> {
                playByOriginSchema(navArgs.originalDeepLink)
            }
        }
    }

    private fun playByOriginSchema(schema: String) {
        val schemaUri = Uri.parse(schema)
        if (GlobalAudio.isLegalSchema(schema)) {
            // Rebuilds the parsed deep link into a string; an illegal schema plays nothing and
            // only shows a toast and a log line.
            val toutiaoSchema = schemaUri.buildUpon().build().toString()
            vmAudioPlay.playBySchema(toutiaoSchema)
        } else {
            ToastUtils.show(R.string.llm_play_schema_invalid, context)
            CubeLogger.i(TAG, "invalid schema: $schema")
        }
    }

    private fun preloadCover() {
        // Preloads only the next item's cover; it returns when there is no selection, and
        // getOrNull skips it at the end of the list.
        val curIndex = vmAudioPlay.selectedIndex.value ?: return
        vmAudioPlay.playList.value?.getOrNull(curIndex + 1)?.let { model ->
            Glide.with(requireContext())
                .load(model.coverUrl)
                .preload()
        }
    }

}
