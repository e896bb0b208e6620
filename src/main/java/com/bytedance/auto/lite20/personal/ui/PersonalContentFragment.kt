/*
 * Shows one tab's grid of a user's saved media items, built from a type string passed through
 * newInstance arguments and read back in onCreate. The view model sits in the parent fragment's
 * viewModelStore under the type as key, so each type gets its own model and a recreated tab of the
 * same type gets the existing one. Because the factory reads type, the lazy viewModel must not be
 * touched before onCreate sets it. A tap goes through onItemClick: in select-edit mode it toggles
 * selection, an unavailable item opens a guide or a toast, a Douyin item starts an external deep
 * link, and any other item copies the repository and deep-links to the item page with report
 * extras. Tab enter and exit events are sent on resume and pause only when the page has more than
 * one tab.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite20.personal.PageTab
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.adapter.PersonalMediaAdapter
import com.bytedance.auto.lite20.personal.vm.PersonalContentViewModel
import com.bytedance.auto.lite20.personal.vm.PersonalEventReporterModel
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaSource
import com.bytedance.auto.lite20.uishell.data.getMediaSource
import com.bytedance.auto.lite20.uishell.ui.QishuiGuideDialogFragment
import com.bytedance.auto.lite20.uishell.ui.recycle.GridSpanHelper
import org.json.JSONObject

class PersonalContentFragment : PersonalMediaListFragment<FeedItemModel, PersonalContentViewModel>() {
    companion object {
        private const val ARG_PARAM_TYPE = "type"

        /**
         * The type goes into the arguments because they survive fragment recreation, while the
         * type field does not; onCreate copies it back.
         */
        fun newInstance(type: String) =
            PersonalContentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM_TYPE, type)
                }
            }
    }

    /**
     * Empty until onCreate fills it from the arguments; the view model key and factory and
     * eventTabName all read it.
     */
    var type: String = ""

    /**
     * Evaluated once, on first access, from page.tabs; it gates the tab events sent in onResume
     * and onPause.
     */
    private val hasMoreTabs by lazy {
        page.tabs.size > 1
    }

    /**
     * The factory runs only when the parent's store has no model under this type key, so a reused
     * model keeps the type and page it was first created with.
     */
    override val viewModel: PersonalContentViewModel by lazy {
        ViewModelProvider(
            requireParentFragment().viewModelStore,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PersonalContentViewModel(type, page) as T
                }
            }
        )[type, PersonalContentViewModel::class.java]
    }

    private val eventReport: PersonalEventReporterModel by lazy {
        ViewModelProvider(requireParentFragment())[PersonalEventReporterModel::class.java]
    }

    /**
     * Every position gets the same span: SPAN_COUNT integer-divided by the resource value, e.g. if
     * SPAN_COUNT were 12 and the resource 3, each item takes 4 spans and three fit per row.
     */
    private val gridSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val spanCount = GridSpanHelper.SPAN_COUNT
            return spanCount / resources.getInteger(R.integer.personal_tab_common_spanCount)
        }
    }

    /**
     * Maps the tab type to the name sent with tab events; any unmatched type yields the literal
     * string "null".
     */
    private val eventTabName get() = when (type) {
        PageTab.TAB_TOUTIAO.tab -> "ToutiaoNews"
        PageTab.TAB_XIGUA.tab -> "XiguaCategory"
        PageTab.TAB_MCC.tab -> "MusicCategory"
        PageTab.TAB_QISHUI.tab -> "qishui"
        else -> "null"
    }

    /**
     * Only IllegalStateException from the string overload of startActivity is caught and reported;
     * any other exception still propagates to the caller.
     */
    private fun handleDouYinVideo(model: FeedItemModel) {
        try {
            startActivity("byted://deeplink/aweme?page=detail&item_id=${model.itemId}")
        } catch (e: IllegalStateException) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Person,
                "handleDouYinVideo",
                throwable = e
            )
            e.printStackTrace()
        }
    }

    /**
     * Returns true only for the qishui tab type.
     */
    override fun checkDouyinBindStatus() = type == PageTab.TAB_QISHUI.tab

    /**
     * Each read builds a fresh vertical, non-reversed GridLayoutManager with SPAN_COUNT spans,
     * sharing the one span lookup.
     */
    override val layoutManager: RecyclerView.LayoutManager
        get() = GridLayoutManager(requireContext(), GridSpanHelper.SPAN_COUNT, 1, false).apply {
            spanSizeLookup = gridSpanSizeLookup
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            type = requireArguments().getString(ARG_PARAM_TYPE) ?: ""
        }
    }

    override fun onCreateAdapter() = PersonalMediaAdapter(
        clickListener = ::onItemClick,
        selectListener = selectListener,
        page = page
    )

    override fun onItemClick(v: View, position: Int) {
        if (isInSelectEditMode()) {
            toggleSelect(position)
            return
        }

        // The position indexes adapter.currentList directly, so it must be within the current
        // list's bounds.
        val model = adapter.currentList[position]

        // unavailable is nullable; only an explicit true blocks playback, while null is treated as
        // playable.
        if (model.unavailable == true) {
            if (model.getMediaSource() == MediaSource.SODA) {
                val nav = findNavController()
                QishuiGuideDialogFragment.deepLinkTo(
                    navController = nav,
                    groupId = model.itemId,
                    mediaType = model.mediaType,
                    source = model.source
                )
            } else {
                ToastUtils.show(R.string.uishell_play_failure_no_copyright, requireContext())
            }
            return
        }


        // Douyin items leave the app through the deep link and return before copyRepo and the
        // in-app navigation.
        if (MediaSource.DOUYIN == model.getMediaSource()) {
            handleDouYinVideo(model)
            eventReport.toDouyin(model.itemId)

            return
        }

        // Runs ahead of the navigation, whose plid is read from viewModel.copyRepoKey.
        viewModel.copyRepo()

        val activity = requireActivity()
        // Uses the activity's nav_host_fragment controller, not this fragment's own controller
        // used for the guide dialog above.
        Navigation.findNavController(activity, R.id.nav_host_fragment).deepLinkNavigateTo(
            deepLinkDestination = DeepLinkDestination.UCenterItem(
                plid = viewModel.copyRepoKey,
                source = model.source,
                specialMediaId = model.itemId,
                mediaType = model.mediaType,
                extras = JSONObject().run {
                    // Builds two nested objects serialized into one string; all fields hold the
                    // literal "NULL" or fixed values except enter_from_page, taken from the
                    // reporter's pageName.
                    put(
                        "scene_info",
                        JSONObject().apply {
                            put("search_key", "NULL")
                            put("section_name", "NULL")
                            put("enter_from_page", eventReport.pageName)
                            put("action", "NULL")
                            put("tab_name", "NULL")
                            put("card_id", "NULL")
                        }
                    )
                    put(
                        "soda_data_report",
                        JSONObject().apply {
                            put("scene_name", "library")
                            put("sub_scene_name", "NULL")
                            put("queue_type", "favorite_track_playlist")
                            put("sub_queue_type", "NULL")
                        }
                    )
                }.toString()
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Single-tab pages send no enter or exit events, here or in onResume.
        if (hasMoreTabs) {
            eventReport.exitTab(eventTabName)
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasMoreTabs) {
            eventReport.enterTab(eventTabName)
        }
    }
}
