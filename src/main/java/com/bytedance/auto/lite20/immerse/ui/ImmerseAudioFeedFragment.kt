/*
 * Runs an immersive audio feed page that works out which audio category and playlist to play from
 * navigation args or a deep-link intent, and keeps a category dropdown in step with playback.
 * onCreateView checks the entry with checkPlayData and seeds data with initPlayData before it
 * inflates the layout. onViewCreated then registers observers for the tab list, the selected media
 * list id and the display status. Every category choice ends in playCategory, which rebuilds the
 * deep-link URI and hands it to the play view model. State is shared through vm (hasInitArgs,
 * hasStop), vmAudioFragment (tabs, selected category) and vmAudioPlay (configuration flag, schema,
 * playlist).
 */
package com.bytedance.auto.lite20.immerse.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.ext.get
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.state.ILoadState
import com.bytedance.auto.lite.player.ui.util.addUriParameter
import com.bytedance.auto.lite.player.ui.util.removeUriParameter
import com.bytedance.auto.lite.player.ui.vm.PlayerAudioFragViewModel
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioFeedFragmentBinding
import com.bytedance.auto.lite20.immerse.ext.audioCategories
import com.bytedance.auto.lite20.immerse.ext.audioCurrentCategory
import com.bytedance.auto.lite20.immerse.ext.audioFromCategory
import com.bytedance.auto.lite20.immerse.ext.audioHasTab
import com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView
import com.bytedance.auto.lite20.uishell.data.Tab
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.advance.medialist.EmptyMediaList
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.play.repository.DisplayStatus
import com.bytedance.auto.lite20.uishell.ui.widget.BackView
import org.json.JSONException
import org.json.JSONObject

class ImmerseAudioFeedFragment : BasePlayerImmerseFragment() {
    override val pageName: String
        get() = "AudioImmerseFeeder"

    override val immerseBackView: BackView
        get() = binding.immerseBtnBack
    override val immerseLoading: LoadingStatusViewConstraint
        get() = binding.immerseAudioLoading

    private var _binding: ImmerseAudioFeedFragmentBinding? = null

    private val vmAudioFragment: PlayerAudioFragViewModel by viewModels()

    /**
     * Throws when read before onCreateView or after onDestroyView clears _binding, so observers
     * and listeners that touch it must be tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    private val vmAudioPlay by viewModels<MediaListBrowserViewModel>()

    /**
     * Resolved on first use from the view model's wrapper, so every later call shares the same
     * player instance held by vmAudioPlay.
     */
    private val audioPlay: IPlayWrapper by lazy { vmAudioPlay.playWrapper }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        CubeLogger.d("immerse_module", "onCreateView isWideScreen: ${UiManager.isWideScreen()}")
        // On invalid input a toast is shown and navigateUp is requested, but the layout is still
        // inflated and returned because onCreateView must produce a View.
        if (!this.checkPlayData()) {
            ToastUtils.show(R.string.immerse_param_error, context)
            findNavController().navigateUp()
        } else {
            initPlayData()
        }
        _binding = ImmerseAudioFeedFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Validates only once per vm: after the first call hasInitArgs is true, so a recreated view
     * (e.g. after rotation) skips the checks and returns true. Accepted entries are a redirect, a
     * tab entry with a non-empty fromCategory, or otherwise a deep-link URI that
     * GlobalAudio.isLegalSchema accepts.
     */
    private fun checkPlayData(): Boolean {
        if (vm.hasInitArgs) {
            return true
        }
        vm.hasInitArgs = true
        when {
            args.extras == "redirect" -> {
                return true
            }
            // Because when takes the first matching branch, a tab entry with an empty fromCategory
            // returns false without looking at the deep link.
            args.hasTab -> {
                val categoryForCategoryRedirect = args.fromCategory
                if (!categoryForCategoryRedirect.isNullOrEmpty()) {
                    return true
                }
            }
            else -> {
                // The safe cast gives null when the argument is missing or not an Intent, which
                // leads to false below.
                val deepLinkIntent = arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent
                val intentData = deepLinkIntent?.data
                if (intentData != null) {
                    val scheme = intentData.toString()
                    return GlobalAudio.isLegalSchema(scheme)
                }
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dropdown is dismissed and its listeners released before the binding is dropped, so
        // it holds no fragment callbacks once the view is gone.
        binding.immerseAudioCategoryDropdown.dismissDropDownIfNeeded()
        binding.immerseAudioCategoryDropdown.unregisterCategoryChangeListener()
        binding.immerseAudioCategoryDropdown.onDropViewShowListener = null
        _binding = null
    }

    /**
     * Chooses the initial tab in this order: the category already kept in vmAudioFragment, then
     * args.category, then the wrapper's current category, then the saved preference. Empty strings
     * count as absent. It returns the chosen tab after wiring the dropdown.
     */
    private fun initAudioCategoryDropDown(tabList: List<Tab>): Tab {
        val selectedAudioCategory = vmAudioFragment.selectedAudioCategory.value
        var categoryFromIntent = selectedAudioCategory?.category
        if (categoryFromIntent == null) {
            // 优先使用 route 中携带的 category
            categoryFromIntent = args.category
            if (categoryFromIntent.isNullOrEmpty()) {
                categoryFromIntent = null
            }
            // 其次使用当前列表播放页面的分类
            if (categoryFromIntent == null) {
                categoryFromIntent = audioPlay.audioCurrentCategory()
                if (categoryFromIntent.isEmpty()) {
                    categoryFromIntent = null
                }
            }
            // 最后使用上一次选中的分类
            if (categoryFromIntent == null) {
                categoryFromIntent = Preference.getLastAudioCategory()
            }
        }
        // Falls back to the first tab when nothing matches, e.g. tabs [a, b] with category "c"
        // selects a. first() throws on an empty list, and both callers return early when their
        // list is empty.
        val selectCategory = tabList.firstOrNull { categoryFromIntent == it.category } ?: tabList.first()
        CubeLogger.d("immerse_module", "change tabs $tabList category:$categoryFromIntent select:$selectCategory")
        binding.immerseAudioCategoryDropdown.updateCategoryList(tabList)
        binding.immerseAudioCategoryDropdown.selectedTab = selectCategory
        // A user change stores the tab and replays with auto = true, which drops special_media_id
        // and tags enter_from_page with pageName.
        binding.immerseAudioCategoryDropdown.registerCategoryChangeListener(ImmerseAudioCategoryDropView.OnCategoryChangeListener { newTab ->
            CubeLogger.d("immerse_module", "change category $newTab")
            vmAudioFragment.selectedAudioCategory.value = newTab
            playCategory(newTab, tabList, true)
        })
        binding.immerseAudioCategoryDropdown.onDropViewShowListener = ImmerseAudioCategoryDropView.OnCategoryListShowListener { auto ->
            CubeAppLogger.report2("immerse_feeder_list_show") {
                put("page_name", pageName)
                put("section_name", "toutiao_news_hot")
                put("show_method", if (auto) "auto" else "click")
            }
        }
        // Once categories are known the dropdown replaces the source image.
        binding.immerseAudioCategoryDropdown.isVisible = true
        binding.immerseAudioSourceImg.isVisible = false
        return selectCategory
    }

    private fun initObserver() {
        vmAudioFragment.tabListLiveData.observe(viewLifecycleOwner) { tabList ->
            CubeLogger.d("immerse_module", "tabListLiveData: $tabList")
            // With no tabs there is nothing to select; the retry button refetches categories using
            // args.fromCategory, or the wrapper's fromCategory when that is empty.
            if (tabList.isEmpty()) {
                immerseLoading.setOnErrorRetryListener {
                    vmAudioFragment.fetchAudioCategoryList(args.fromCategory.takeUnless { it.isNullOrEmpty() } ?: audioPlay.audioFromCategory())
                }
                return@observe
            }
            val selectTab = initAudioCategoryDropDown(tabList)
            val fromCategory = audioPlay.audioFromCategory().isNotEmpty()
            // For a redirect the current list id is reused only when the wrapper has a
            // fromCategory; otherwise it is the plid query parameter of the deep link, or "" when
            // absent.
            val playListId = when {
                args.extras == "redirect" -> {
                    if (fromCategory) audioPlay.selectedMediaList.id
                    else ""
                }
                else -> {
                    val deepLinkIntent = arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent
                    val intentData = deepLinkIntent?.data
                    if (intentData == null) "" else {
                        Uri.parse(intentData.toString()).get("plid") ?: ""
                    }
                }
            }
            // Stored on the tab so playCategory writes it into the URI's plid parameter.
            selectTab.plid = playListId
            vmAudioFragment.changeDisplayStatus(ILoadState.CONTENT)
            CubeLogger.d("immerse_module", "select tab: $selectTab")
            binding.immerseAudioLoading.setOnErrorRetryListener {
                vmAudioPlay.reloadPlayList()
            }
            // If this tab is already selected, e.g. the observer fires again after the view is
            // recreated, playback is not restarted.
            if (vmAudioFragment.selectedAudioCategory.value == selectTab) {
                return@observe
            }
            // Non-redirect entries always start playback; a redirect starts it only when the
            // wrapper has a fromCategory but its selected list is empty.
            if (args.extras != "redirect" || (fromCategory && audioPlay.selectedMediaList.list.isEmpty())) {
                playCategory(selectTab, tabList, false)
            }
            vmAudioFragment.selectedAudioCategory.value = selectTab
        }
        // Builds the dropdown from the wrapper's own categories once the current category is
        // known, at most once per vmAudioFragment because of hasAudioCategoryAutoDropDown.
        vmAudioPlay.selectMediaListId.observe(viewLifecycleOwner) { selectMediaListId ->
            CubeLogger.d("immerse_module", "selectMediaListId:$selectMediaListId")
            if (vmAudioFragment.hasAudioCategoryAutoDropDown) {
                return@observe
            }
            if (audioPlay.audioCurrentCategory().isEmpty() || audioPlay.audioCategories().isEmpty()) return@observe
            initAudioCategoryDropDown(audioPlay.audioCategories())
            vmAudioFragment.hasAudioCategoryAutoDropDown = true
        }
        // Maps each load state to the base fragment's loading, content, empty or error view; other
        // states are ignored.
        vmAudioFragment.displayStatusLiveData.observe(viewLifecycleOwner) { loadState ->
            CubeLogger.d("immerse_module", "displayStatusLiveData $loadState")
            if (loadState == ILoadState.LOADING) {
                startLoading()
            } else if (loadState == ILoadState.CONTENT) {
                stopLoading()
            } else if (loadState == ILoadState.EMPTY) {
                showEmpty()
            } else if (loadState is ILoadState.ERROR) {
                showError(DisplayStatus.ERROR(loadState.errNo, loadState.msg))
            }
        }
    }

    /**
     * Redirects and configuration changes reuse the wrapper's existing state: its categories are
     * published or fetched again, the player is restored, and a playlist with an id but no items
     * is reloaded. Other entries either load categories for a tab entry or play the deep link
     * directly.
     */
    private fun initPlayData() {
        if (args.extras == "redirect" || vmAudioPlay.isConfigurationChanging) {
            val categories = audioPlay.audioCategories()
            if (categories.isNotEmpty()) {
                vmAudioFragment.tabListLiveData.value = categories
            } else if (audioPlay.audioHasTab()) {
                vmAudioFragment.fetchAudioCategoryList(audioPlay.audioFromCategory())
            }
            // Cleared here and set again in onStop, so only the first setup after a configuration
            // change takes the restore path.
            vmAudioPlay.isConfigurationChanging = false
            vmAudioPlay.restore()
            if (audioPlay.selectedMediaList != EmptyMediaList && vmAudioPlay.isPlayListEmpty) {
                // playListId 存在但列表为空，需要拉数据
                CubeLogger.d("immerse_module", "redirect reloadPlayList")
                vmAudioPlay.reloadPlayList()
            }
            return
        }
        when {
            args.hasTab -> {
                val categoryForCategoryRedirect = args.fromCategory
                if (categoryForCategoryRedirect.isNullOrEmpty()) {
                    return
                }
                // Cached categories are reused only when they belong to the same fromCategory;
                // otherwise a fetch is started.
                if (categoryForCategoryRedirect == audioPlay.audioFromCategory() && audioPlay.audioCategories().isNotEmpty()) {
                    vmAudioFragment.tabListLiveData.value = audioPlay.audioCategories()
                } else {
                    vmAudioFragment.fetchAudioCategoryList(categoryForCategoryRedirect)
                }
            }
            else -> {
                playByOriginSchema()
            }
        }
    }

    /**
     * Returns quietly without deep-link data. With auto_play the URI is played at once; otherwise
     * it is stored as the schema and the playlist is loaded without starting playback.
     */
    private fun playByOriginSchema() {
        val deepLinkIntent = arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent
        val intentData = deepLinkIntent?.data
        if (intentData == null) return else {
            val scheme = intentData.toString()
            val isAutoPlay = args.playMode == "auto_play"
            val uri = Uri.parse(scheme)
            if (GlobalAudio.isLegalSchema(scheme)) {
                when {
                    isAutoPlay -> {
                        val schemaBuild = uri.buildUpon().build()
                        vmAudioPlay.playBySchema(schemaBuild.toString())
                    }
                    else -> {
                        vmAudioPlay.schema = scheme
                        vmAudioPlay.reloadPlayList()
                    }
                }
            } else {
                CubeLogger.i("immerse_module", "invalid schema: $scheme")
            }
        }
    }

    /**
     * Does nothing without deep-link data. Otherwise it overwrites category, has_tab, plid and,
     * for redirects, from_category on the original URI before playing it.
     */
    private fun playCategory(category: Tab, tabList: List<Tab>, auto: Boolean) {
        val deepLinkIntent = arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent
        val intentData = deepLinkIntent?.data
        if (intentData != null) {
            var apply = Uri.parse(intentData.toString()).buildUpon().build()
            apply = apply.addUriParameter("category", category.category)
            apply = apply.addUriParameter("has_tab", "true")
            if (args.extras == "redirect") {
                val fromCategory = audioPlay.audioFromCategory().takeIf { it.isNotEmpty() }
                if (fromCategory != null) {
                    apply = apply.addUriParameter("from_category", fromCategory)
                }
            }
            // A tab without a plid writes an empty plid parameter rather than leaving the original
            // one.
            apply = apply.addUriParameter("plid", category.plid ?: "")
            if (auto) {
                apply = apply.removeUriParameter("special_media_id")
            }
            // A missing or malformed extras value becomes an empty JSON object, and any existing
            // scene_info is replaced.
            val extras = apply.get("extras")
            val extrasJb = try {
                if (extras != null) JSONObject(extras) else JSONObject()
            } catch (e: JSONException) {
                JSONObject()
            }
            val sceneInfo = JSONObject()
            sceneInfo.put("tab_name", "NULL")
            sceneInfo.put("search_key", "NULL")
            sceneInfo.put("action", "click_list")
            // User changes from the dropdown report this page as the origin; initial selections
            // report "Main".
            sceneInfo.put("enter_from_page", if (auto) pageName else "Main")
            sceneInfo.put("section_name", "toutiao_news_hot")
            sceneInfo.put("card_id", category.tab)
            extrasJb.put("scene_info", sceneInfo)
            apply = apply.addUriParameter("extras", extrasJb.toString())
            // Saved so initAudioCategoryDropDown can fall back to it when no other category is
            // available.
            Preference.saveAudioCategory(category.category)
            vmAudioPlay.playBySchema(apply.toString())
            vmAudioPlay.recordExtraInfo("audio_categories", tabList)
        }
    }

    override fun onStart() {
        super.onStart()
        // After a real stop (not a configuration change), if the player is no longer playing a
        // media list, the page navigates to immerse_reload. The flag is then reset.
        if (vm.hasStop && !vmAudioPlay.isMediaListPlay()) {
            CubeLogger.d("immerse_module", "onStart redirect")
            findNavController().navigate(R.id.immerse_reload)
        }
        vm.hasStop = false
    }

    override fun onStop() {
        super.onStop()
        if (!requireActivity().isChangingConfigurations) {
            vm.hasStop = true
        }
        // Records whether this stop comes from a configuration change, so initPlayData restores
        // state instead of starting over in the recreated view.
        vmAudioPlay.isConfigurationChanging = requireActivity().isChangingConfigurations
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here because they need the binding and viewLifecycleOwner, both
        // available only after onCreateView.
        initObserver()
    }
}
