/*
 * Base fragment that binds a paged player view to a media-list view model that subclasses supply,
 * along with the audio type and feed adapter. onCreateView inflates the binding, then
 * onViewCreated runs initView to wire retry and load-more before initObserve mirrors loading,
 * error, list, selection and account changes into the view. A selection change that arrives while
 * the adapter is still applying a new list is parked and applied in the submit callback. Voice
 * commands registered in onCreate are filtered by audio type before reaching the view model.
 * onDestroyView clears the binding and the submit state so a recreated view starts fresh.
 */
package com.bytedance.auto.lite.player.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.event.AccountEvent
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.AudioTypeEnum
import com.bytedance.auto.lite.player.ui.BaseMusicFeedAdapter
import com.bytedance.auto.lite.player.ui.R
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiFragmentMusicBinding
import com.bytedance.auto.lite.player.ui.voice.PlayerVoiceCmdHandler
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.vm.AudioFavoriteStateViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

abstract class BasePlayerFragment : BaseFragment() {

    abstract val audioType: AudioTypeEnum

    abstract val vmAudio: MediaListBrowserViewModel
    private val vmAudioData: AudioFavoriteStateViewModel by activityViewModels()

    abstract val feederAdapter: BaseMusicFeedAdapter
    private var _binding: PlayerUiFragmentMusicBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    protected val binding get() = _binding!!

    /**
     * 标记是否正在提交数据
     */
    private var isSubmittingList = false
    /**
     * -1 means no parked selection; the selectedIndex observer sets it during a submit and the
     * submitList callback consumes it.
     */
    private var pendingSubmitSelectIndex = -1

    /**
     * Starts playback only when the settled page differs from the current selection. Example:
     * selectedIndex is 3 and the observer moves the pager to 3, so enterPos 3 matches and nothing
     * restarts; a swipe to 4 calls startPlay(4).
     */
    protected val onPageSwitch = { leavePos: Int, enterPos: Int,
        _: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?,
        _: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>? ->
        CubeLogger.d(TAG, "leavePos: $leavePos, enterPos:$enterPos")
        if (enterPos != vmAudio.selectedIndex.value) {
            vmAudio.startPlay(enterPos)
        }
    }

    private fun initObserve() {
        // Pair 的第二项为 true 时才处理事件；没有生命周期持有者时改为永久观察
        val listLoadingStart = vmAudio.listLoadingStart
        val loadingStartOwner: LifecycleOwner? = viewLifecycleOwner
        val loadingStartObserver = Observer<Pair<Unit, Boolean>> { pair ->
            if (pair.second) {
                binding.loadingStatusView.showLoading()
            }
        }
        if (loadingStartOwner != null) {
            listLoadingStart.observe(loadingStartOwner, loadingStartObserver)
        } else {
            listLoadingStart.observeForever(loadingStartObserver)
        }

        val listLoadError = vmAudio.listLoadError
        val loadErrorOwner: LifecycleOwner? = viewLifecycleOwner
        val loadErrorObserver = Observer<Pair<Int, Boolean>> { pair ->
            if (pair.second) {
                binding.loadingStatusView.showError()
                // A load error shows both the error state, whose retry reloads the list, and a
                // toast.
                ToastUtils.show(R.string.uishell_error_tips, context)
            }
        }
        if (loadErrorOwner != null) {
            listLoadError.observe(loadErrorOwner, loadErrorObserver)
        } else {
            listLoadError.observeForever(loadErrorObserver)
        }

        // 只有在有数据时才隐藏loadingView
        vmAudio.playList.observe(this@BasePlayerFragment.viewLifecycleOwner) {
            CubeLogger.d(TAG, "playList:$it")
            if (it.isNotEmpty()) {
                binding.loadingStatusView.hide()
            }

            // Set before submitList and cleared in its commit callback, so selection changes in
            // between are deferred rather than applied to the old list.
            isSubmittingList = true
            feederAdapter.submitList(it) {
                // Only the last index parked during the submit is applied, since each deferred
                // change overwrites the previous one.
                if (pendingSubmitSelectIndex != -1) {
                    feederAdapter.resetCurrentPosition(pendingSubmitSelectIndex)
                    pendingSubmitSelectIndex = -1
                }
                isSubmittingList = false
            }

            // Each list update closes the load-more footer; when hasMore is false the footer
            // switches to its no-more-data state.
            with(binding.rlPlayList) {
                if (vmAudio.hasMore) {
                    finishLoadMore()
                } else {
                    finishLoadMoreWithNoMoreData()
                }
            }
        }
        vmAudio.selectedIndex.observe(this@BasePlayerFragment.viewLifecycleOwner) { index ->
            preloadCover()
            if (isSubmittingList) {
                pendingSubmitSelectIndex = index
                return@observe
            }
            val count = feederAdapter.itemCount
            CubeLogger.d(TAG, "selectedIndex index:$index count:$count")

            // A programmatic jump is skipped during a fake drag so it does not fight the drag in
            // progress.
            if (binding.vpSoda.isFakeDragging()) {
                return@observe
            }
            binding.vpSoda.setCurrentItem(index, false)
        }

        val accountEventUnSticky = GlobalData.accountEventUnSticky
        val accountEventOwner: LifecycleOwner? = viewLifecycleOwner
        val accountEventObserver = Observer<Pair<AccountEvent?, Boolean>> { pair ->
            if (pair.second) {
                val event = pair.first
                CubeLogger.d(TAG, "accountEventUnSticky it $event")
                // Only login and logout clear the cached favorite states and refetch info for the
                // selected media; other events are ignored.
                if (event == AccountEvent.LOGIN || event == AccountEvent.LOGOUT) {
                    vmAudioData.removeAllCached()
                    vmAudio.selectedMedia.value?.run { vmAudioData.fetchMediaInfo(this) }
                }
            }
        }
        if (accountEventOwner != null) {
            accountEventUnSticky.observe(accountEventOwner, accountEventObserver)
        } else {
            accountEventUnSticky.observeForever(accountEventObserver)
        }
    }

    private fun initView() {
        CubeLogger.d(TAG, "initView vmAudio: $vmAudio this: $this")
        feederAdapter.vp = binding.vpSoda
        binding.vpSoda.setPageTransformer { _, _ -> }
        binding.loadingStatusView.setOnErrorRetryListener {
            vmAudio.reloadPlayList()
        }
        binding.rlPlayList.setOnLoadMoreListener {
            // Runs in the view's lifecycle scope. CancellationException is rethrown so
            // cancellation propagates instead of being reported as a load failure.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    vmAudio.loadMore(ILoader.LoadMode.Forward())
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    CubeLogger.d(TAG, "receive load exception")
                    ToastUtils.show(R.string.uishell_error_tips, requireContext())
                    with(binding.rlPlayList) {
                        // Only the failure path closes the footer here; on success the playList
                        // observer closes it.
                        finishLoadMore(false)
                    }
                }
            }
        }
    }

    /**
     * Clicks the favorite button only when the cached state differs from the requested one, so
     * asking to favorite an already favorited item does nothing. Does nothing when no media is
     * selected or the button is not in the view.
     */
    private fun performFavorite(isFavorite: Boolean) {
        val media = vmAudio.selectedMedia.value ?: return
        val favoriteBtn = view?.findViewById<CubeFavoriteAnimatorView>(R.id.immerse_audio_favorite_img)
        val textView = view?.findViewById<TextView>(R.id.music_favorite_count_tx)
        val currentState = vmAudioData.getCacheState(media)
        CubeLogger.d(
            TAG,
            "favorite click favoriteBtn: $favoriteBtn isFavorite:$isFavorite currentState:$currentState favoriteBtn:$favoriteBtn textView:${textView?.text}"
        )

        if (currentState != isFavorite) {
            favoriteBtn?.performClick()
        }
    }

    private fun preloadCover() {
        val curIndex = vmAudio.selectedIndex.value ?: return
        val playList = vmAudio.playList.value ?: return
        // Only the item right after the selection is preloaded. Example: with 5 items and index 4,
        // nextIndex 5 is out of range, getOrNull gives null and nothing loads.
        val nextIndex = curIndex + 1
        val nextItem = playList.getOrNull(nextIndex) ?: return
        Glide.with(requireContext())
            .load(nextItem.coverUrl)
            .preload()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Play mode and favorite apply only to MUSIC, and setPlayMode reports false otherwise;
        // speed applies only to AUDIO. Registered in onCreate, before any view exists.
        PlayerVoiceCmdHandler(this, object : PlayerVoiceCmdHandler.Command {
            override fun setPlayMode(mode: EPlayMode): Boolean {
                return if (audioType == AudioTypeEnum.MUSIC) {
                    vmAudio.setPlayMode(mode)
                } else {
                    false
                }
            }

            override fun performFavorite(isFavorite: Boolean) {
                if (audioType != AudioTypeEnum.MUSIC) {
                    return
                }
                this@BasePlayerFragment.performFavorite(isFavorite)
            }

            override fun setPlaySpeed(speed: Float) {
                if (audioType != AudioTypeEnum.AUDIO) {
                    return
                }
                // When list playback is not active, play starts first and the speed is stored as
                // pending on the view model; otherwise it goes straight to the player.
                if (!vmAudio.isMediaListPlay()) {
                    vmAudio.startPlay()
                    vmAudio.pendingSpeed = speed
                } else {
                    vmAudio.playWrapper.setSpeed(speed)
                }
            }

            override fun currentPlayMode(): EPlayMode? {
                return vmAudio.playMode.value
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerUiFragmentMusicBinding.inflate(inflater, container, false)
        // Lets binding expressions follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView")
        // Drops the adapter's reference to the old pager and resets the submit state, so a
        // recreated view does not inherit a parked index or a stuck submitting flag.
        feederAdapter.vp = null
        isSubmittingList = false
        pendingSubmitSelectIndex = -1
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initObserve so the adapter's pager and the listeners are set up
        // before observed data is pushed into the view.
        initView()
        initObserve()
    }

    companion object {
        private const val TAG = "BasePlayerFragment"
    }
}
