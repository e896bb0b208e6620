/*
 * Shows a popup menu of feed actions over the watch page and builds its entries from the parent
 * fragment's config and the projection manager. On attach it finds the parent WatchBasedFragment
 * and adds a mask-layer status to its autoplay model; onDetach removes that status again. When the
 * content view is created, it chooses a grid layout in portrait and a list in landscape, refills
 * the option list in a fixed order and refreshes the adapter. The adapter calls back through
 * MaskLayerListener. The mode getters and setters delegate to the fragment's controllers, and
 * clicks either record an autoplay event in place or dismiss the popup before running the action.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.GridItemDecoration
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionManager
import com.bytedance.awemeopen.biz.carplay.base.utils.ScreenUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * The widget is its own MaskLayerListener and passes itself to its adapter, so the rows read and
 * change modes through this object.
 */
class MaskLayerWidget(fragment: Fragment, callback: PopupWidget.Callback) : PopupWidget(fragment, callback),
    MaskLayerListener {

    /**
     * Stays null until onContentViewCreated assigns it from the content view.
     */
    var mRecyclerView: RecyclerView? = null

    private var mFeedFragment: WatchBasedFragment? = null
    /**
     * Backing list handed to mAdapter at construction. It holds at most five entries: the autoplay
     * entry always, plus up to four that depend on config flags or projection support.
     */
    private val mOptions = ArrayList<MaskLayerOption>(5)

    private val mAdapter = MaskLayerAdapter(mOptions, this)

    override fun getContentViewId(): Int {
        return R.layout.aoc_mask_layer_fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mFeedFragment stays null if the parent is not a WatchBasedFragment. Every later safe
        // call on it then does nothing, and the mode getters return false.
        val parent = fragment.parentFragment
        (parent as? WatchBasedFragment)?.let {
            mFeedFragment = it
        }

        // status 3 is held on the autoplay model while this widget is attached
        mFeedFragment?.viewModel?.autoplayDataModel?.addStatus(AutoplayDataModel.STATUS_SHOW_MASK_LAYER)
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes the addStatus made in onAttach. If no feed fragment was found, neither call runs.
        mFeedFragment?.viewModel?.autoplayDataModel?.removeStatus(AutoplayDataModel.STATUS_SHOW_MASK_LAYER)
    }

    override fun getTitleId(): Int {
        return R.string.aoc_more
    }

    override fun onContentViewCreated(contentView: ViewGroup, savedInstanceState: Bundle?) {
        mRecyclerView = contentView.findViewById(R.id.recycler_view)
        mRecyclerView?.let {
            val spacing = it.resources.getDimensionPixelOffset(R.dimen.dimen_standard_24)

            // In portrait it uses a 3-column grid with spacing decoration, and it sets equal top
            // and bottom padding. clipToPadding false lets rows scroll into that padding.
            if (ScreenUtils.isVerticalScreen(requireContext())) {
                it.layoutManager = GridLayoutManager(requireContext(), 3)
                it.addItemDecoration(GridItemDecoration(spacing))
                val padding =
                    it.resources.getDimensionPixelSize(com.bytedance.styles.R.dimen.spacing_6)
                it.setPadding(it.paddingLeft, padding, it.paddingRight, padding)
                it.clipToPadding = false
            } else {
                it.layoutManager = LinearLayoutManager(requireContext())

                // In landscape, top padding of half of spacing_7 is added only when the title
                // divider shows; the existing bottom padding is kept.
                if (isTitleDividerVisible()) {
                    val paddingTop =
                        it.resources.getDimensionPixelSize(com.bytedance.styles.R.dimen.spacing_7) / 2
                    it.setPadding(
                        it.paddingLeft,
                        paddingTop,
                        it.paddingRight,
                        it.paddingBottom
                    )
                    it.clipToPadding = false
                }
            }
            // With no item animator, the full-list refresh below redraws rows without change
            // animations.
            it.itemAnimator = null
            it.adapter = mAdapter
        }

        // Clearing first keeps a recreated content view from listing entries twice. The order of
        // the add calls sets the on-screen order: autoplay, clear screen, projection, dislike,
        // report.
        mOptions.clear()
        addAutoNextOption()
        addClearScreenOption()
        addVideoProjectionOption()
        addDislikeOption()
        addReportOption()


        mAdapter.notifyDataSetChanged()
    }

    private fun addAutoNextOption() {
        mOptions.add(
            MaskLayerOption(
                2,
                R.drawable.aoc_ic_autoplay_on,
                R.string.aoc_autoplay
            )
        )
    }

    private fun addDislikeOption() {
        if (mFeedFragment?.config?.showDislikeOption == true) {
            mOptions.add(
                MaskLayerOption(
                    1,
                    R.drawable.aoc_ic_dislike,
                    R.string.aoc_dislike
                )
            )
        }
    }

    private fun addMuteOption() {
        mOptions.add(
            MaskLayerOption(
                6,
                R.drawable.aoc_ic_mute_on,
                R.string.aoc_mute_on_tips
            )
        )
    }

    private fun addReportOption() {
        if (mFeedFragment?.config?.showReportOption == true) {
            mOptions.add(
                MaskLayerOption(
                    3,
                    R.drawable.aoc_ic_report,
                    R.string.aoc_report
                )
            )
        }
    }

    private fun addClearScreenOption() {
        if (mFeedFragment?.config?.showClearScreenOption == true) {
            mOptions.add(
                MaskLayerOption(
                    7,
                    R.drawable.aoc_ic_clear_screen,
                    R.string.aoc_clear_screen
                )
            )
        }
    }

    private fun addVideoProjectionOption() {
        // Projection is offered only when the activity supports it, a feed fragment exists and
        // that fragment's view model is not already projecting.
        if (!VideoProjectionManager.isSupportedInActivity(requireActivity())) {
            return
        }
        if (mFeedFragment == null) {
            return
        }
        if (VideoProjectionManager.isVideoProjecting(mFeedFragment!!.viewModel)) {
            return
        }

        mOptions.add(
            MaskLayerOption(
                5,
                R.drawable.aoc_ic_video_projection,
                R.string.aoc_video_projection
            )
        )
    }

    override fun isMutePlayMode(): Boolean {
        return mFeedFragment?.muteController?.isMutePlayMode() ?: false
    }

    /**
     * Forwards the requested mode straight to the mute controller's onClickMute.
     */
    override fun seMutePlayMode(isMutePlayMode: Boolean) {
        mFeedFragment?.muteController?.onClickMute(isMutePlayMode)
    }

    override fun isAutoplayMode(): Boolean {
        return mFeedFragment?.autoPlayNextController?.isAutoplayMode() ?: false
    }

    override fun setAutoplayMode(isAutoPlayMode: Boolean) {
        // Forwards the requested mode to the controller, always with false as the second argument.
        mFeedFragment?.autoPlayNextController?.setAutoplayMode(isAutoPlayMode, false)
    }

    override fun onClickMaskLayerOption(
        holder: MaskLayerOptionViewHolder,
        option: MaskLayerOption
    ) {
        // Type 2 is the entry built by addAutoNextOption. Clicking it logs an autoPlaySwitch event
        // for the current aweme, if there is one, and returns without dismissing the popup.
        if (option.type == 2) {
            mFeedFragment?.viewModel?.let {
                it.currentAweme()?.let { aweme ->
                    it.eventDataModel.autoPlaySwitch(aweme)
                }
            }
            return
        }
        // Every other type runs inside the lambda passed to callback.dismiss.
        callback.dismiss {
            when (option.type) {
                1 -> {
                    AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick dislike")
                    // The dislike event is recorded only when a current aweme exists. The
                    // controller's onClickDislike runs either way, provided the controller is set.
                    mFeedFragment?.let {
                        it.viewModel.currentAweme()?.let { aweme ->
                            it.viewModel.eventDataModel.dislike(aweme)
                        }
                        it.moreFunsController?.onClickDislike()
                    }

                }
                3 -> {
                    AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick report")
                    mFeedFragment?.let {
                        it.viewModel.currentAweme()?.let { aweme ->
                            it.viewModel.eventDataModel.report(aweme)
                        }
                        it.moreFunsController?.onClickReport()
                    }
                }
                5 -> {
                    AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick start projection")
                    mFeedFragment?.let {
                        // currentAweme() may be null here; it is passed through to
                        // showVideoProjectionDialog unchanged.
                        it.showVideoProjectionDialog(it.viewModel.currentAweme())
                    }
                }
                7 -> {
                    AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick clear screen")
                    mFeedFragment?.let {
                        it.moreFunsController?.onClickClearScreen()
                    }
                }
            }
        }
    }
}
