/*
 * Runs the immersive audio player screen. It picks a category tab, rebuilds the navigation
 * deep-link URI with that category, plid and a JSON extras payload, and hands the URI to
 * vmAudioPlay.playBySchema. checkPlayData and initPlayData choose one of three start modes:
 * redirect, tab, or plain schema. The tab list then arrives through tabListLiveData, whose
 * observer sets up the dropdown and may start playback. Popups, listeners and the binding are set
 * up in onCreateView, rendered and registerSemantic, and released in onDestroyView and
 * unregisterSemantic.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


import com.bytedance.auto.lite.adaption.framework.VoiceManager
import com.bytedance.auto.lite.base.ext.get
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.PlaybackSpeed
import com.bytedance.auto.lite.player.ui.music.toCollectStateImage
import com.bytedance.auto.lite.player.ui.state.ILoadState
import com.bytedance.auto.lite.player.ui.util.ImmerseLogReport
import com.bytedance.auto.lite.player.ui.util.ImmersePopFactory
import com.bytedance.auto.lite.player.ui.util.addUriParameter
import com.bytedance.auto.lite.player.ui.util.removeUriParameter
import com.bytedance.auto.lite.player.ui.util.toSpeedImage
import com.bytedance.auto.lite.style.widget.IOptionSelector
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.ext.audioCategories
import com.bytedance.auto.lite20.immerse.ext.audioCurrentCategory
import com.bytedance.auto.lite20.immerse.ext.audioFromCategory
import com.bytedance.auto.lite20.immerse.ext.audioHasTab
import com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaSource
import com.bytedance.auto.lite20.uishell.data.Tab
import com.bytedance.auto.lite20.uishell.data.getMediaSource

import org.json.JSONException
import org.json.JSONObject

class ImmerseAudioFragment : BaseAudioImmerseFragment() {

    override val pageName: String
        get() = "AudioImmerseFeeder"

    /**
     * Holds only the most recently opened speed popup, so that a play-index change or view
     * destruction can dismiss it.
     */
    private var speedSelector: IOptionSelector? = null

    /**
     * Chooses the tab to select, fills the dropdown, attaches change and show listeners, and
     * returns the chosen tab. Callers pass a non-empty list, because tabs.first() throws on an
     * empty one.
     */
    private fun initAudioCategoryDropDown(tabs: List<Tab>): Tab {
        var targetTabCategory = vmAudioFragment.selectedAudioCategory.value?.category
        if (vmAudioFragment.selectedAudioCategory.value == null || targetTabCategory == null) {
            // Falls back in this order: the view-model selection, then a non-empty args.category,
            // then a non-empty current audio category, then the saved preference. For example,
            // with no selection, args.category "" and a current category "music", the target is
            // "music".
            targetTabCategory = args.category.takeIf { !it.isNullOrEmpty() } ?: audioPlay.audioCurrentCategory()
                .takeIf { it.isNotEmpty() } ?: Preference.getLastAudioCategory()
        }
        var selectTab = tabs.firstOrNull { it.category == targetTabCategory }
        // If no tab matches the target category, the first tab is selected.
        selectTab = selectTab ?: tabs.first()
        CubeLogger.d("immerse_module", "change tabs $tabs category:$targetTabCategory select:$selectTab")
        binding.immerseAudioCategoryDropdown.updateCategoryList(tabs)
        binding.immerseAudioCategoryDropdown.selectedTab = selectTab
        binding.immerseAudioCategoryDropdown.registerCategoryChangeListener(object : ImmerseAudioCategoryDropView.OnCategoryChangeListener {
            override fun onChange(newTab: Tab) {
                CubeLogger.d("immerse_module", "change category $newTab")
                vmAudioFragment.selectedAudioCategory.value = newTab
                playCategory(newTab, tabs, true)
            }
        })
        binding.immerseAudioCategoryDropdown.onDropViewShowListener = object : ImmerseAudioCategoryDropView.OnCategoryListShowListener {
            override fun onShow(autoShow: Boolean) {
                // show_method records whether the dropdown opened by itself or from a click.
                CubeAppLogger.report2("immerse_feeder_list_show") {
                    it.put("page_name", pageName)
                    it.put("section_name", "toutiao_news_hot")
                    it.put("show_method", if (autoShow) "auto" else "click")
                }
            }
        }
        // The dropdown and the source image are shown exclusively here, but rendered() sets both
        // visibilities again for each item.
        binding.immerseAudioCategoryDropdown.visibility = View.VISIBLE
        binding.immerseImgAudioSource.visibility = View.GONE

        return selectTab
    }

    /**
     * Does nothing unless the arguments hold an Intent with data under the navigation deep-link
     * key. Otherwise it derives a new play URI from that Intent's URI.
     */
    private fun playCategory(newTab: Tab, list: List<Tab>, autoPlay: Boolean) {
        (arguments?.get("android-support-nav:controller:deepLinkIntent") as? Intent)?.data?.toString()?.let { uri ->
            var openUri = Uri.parse(uri).buildUpon().build()
            openUri =
                openUri.addUriParameter("category", newTab.category).addUriParameter("has_tab", "true")
            // Only in redirect mode is from_category carried over, and only when the audio has a
            // non-empty one.
            if (args.extras == "redirect") {
                audioPlay.audioFromCategory().takeIf { it.isNotEmpty() }?.let {
                    openUri = openUri.addUriParameter("from_category", it)
                }
            }

            // A null plid is written as an empty string.
            openUri = openUri.addUriParameter("plid", newTab.plid.orEmpty())

            val specialMediaId: String?
            if (autoPlay) {
                // A user-initiated change drops special_media_id. The initial automatic play from
                // the tab observer keeps it.
                openUri = openUri.removeUriParameter("special_media_id")
            }
            // The existing extras value is parsed as JSON. A missing or malformed value becomes an
            // empty object, so any valid keys survive and scene_info is written on top of them.
            specialMediaId = openUri.get("extras")
            val scene_info_obj: JSONObject = try {
                specialMediaId?.let {
                    JSONObject(it)
                } ?: JSONObject()
            } catch (e: JSONException) {
                JSONObject()
            }
            val scene = JSONObject()
            scene.put("tab_name", "NULL")
            scene.put("search_key", "NULL")
            scene.put("action", "click_list")
            // enter_from_page is "Main" for the initial play from the tab observer and the page
            // name for a user change.
            scene.put("enter_from_page", if (!autoPlay) "Main" else pageName)
            scene.put("section_name", "toutiao_news_hot")
            scene.put("card_id", newTab.tab)
            scene_info_obj.put("scene_info", scene)
            openUri = openUri.addUriParameter("extras", scene_info_obj.toString())

            Preference.saveAudioCategory(newTab.category)
            vmAudioPlay.playBySchema(openUri.toString())

            vmAudioPlay.recordExtraInfo("audio_categories", list)
        }
    }

    /**
     * Runs its checks once per view model. Every later call returns true straight away.
     */
    override fun checkPlayData(): Boolean {
        /** 防止重复初始化，只执行一次  */
        if (vm.hasInitArgs) {
            return true
        }
        // The flag is set before the checks, so a false result is never recomputed.
        vm.hasInitArgs = true
        args.let { args ->
            if (args.extras == "redirect") {
                // 外跳，使用audio schema初始化
                return true
            } else if (args.hasTab == true) {
                // 正常模式是有tab模式，使用tab初始化
                return !args.fromCategory.isNullOrEmpty()
            }
        }
        return super.checkPlayData()
    }

    override fun initPlayData() {
        args.let { args ->
            if (args.extras == "redirect") {
                // 外跳，使用audio schema初始化
                val categories = audioPlay.audioCategories()
                // Redirect mode reuses the audio's cached categories. Without any, it fetches them
                // only if the audio reports a tab. The super initialisation runs in both cases.
                if (categories.isNotEmpty()) {
                    vmAudioFragment.tabListLiveData.value = categories
                } else if (audioPlay.audioHasTab()) {
                    vmAudioFragment.fetchAudioCategoryList(audioPlay.audioFromCategory())
                }

                super.initPlayData()
            } else if (args.hasTab == true) {
                // 正常模式是有tab模式，使用tab初始化
                args.fromCategory?.takeIf { !TextUtils.isEmpty(it) }?.let { fromCategory ->
                    if (fromCategory == audioPlay.audioFromCategory() && audioPlay.audioCategories().isNotEmpty()) {
                        vmAudioFragment.tabListLiveData.value = audioPlay.audioCategories()
                    } else {
                        vmAudioFragment.fetchAudioCategoryList(fromCategory)
                    }
                }
            } else {
                // Without redirect or tab mode, playback comes from the original schema and no tab
                // list is loaded.
                playByOriginSchema()
            }
        }
    }

    override fun observePlayerState() {
        super.observePlayerState()
        vmAudioPlay.selectedIndex.observe(viewLifecycleOwner) {
            CubeLogger.d("immerse_module", "PlayIndex Changed!")
            // A track change closes any open speed popup.
            speedSelector?.dismiss()
        }
        vmAudioPlay.speed.observe(viewLifecycleOwner) { speed ->
            CubeLogger.d("immerse_module", "currentPlaySpeedLiveData speed: $speed")
            binding.immerseImgAudioLoopModeOrSpeed.toSpeedImage(speed)
        }
        // 设置分类信息
        vmAudioFragment.tabListLiveData.observe(viewLifecycleOwner) { tabs ->
            CubeLogger.d("immerse_module", "tabListLiveData: $tabs")
            // An empty list only installs a retry that fetches the categories again, using
            // args.fromCategory or else the audio's from-category.
            if (tabs.isEmpty()) {
                immerseLoading.setOnErrorRetryListener {
                    vmAudioFragment.fetchAudioCategoryList(
                        args.fromCategory?.takeIf { !it.isNullOrEmpty() }
                            ?: audioPlay.audioFromCategory()
                    )
                }
                return@observe
            }

            val tab = initAudioCategoryDropDown(tabs)
            // use audioplay and tab to decide if need load playlist
            val load = audioPlay.audioFromCategory().length > 0
            val selectPlid =
                if (args.extras == "redirect") {
                    // Redirect mode takes the plid from the current media list when loaded,
                    // otherwise an empty string. Other modes read the deep link's plid parameter,
                    // defaulting to empty.
                    if (load) audioPlay.selectedMediaList.id else ""
                } else {
                    (arguments?.get("android-support-nav:controller:deepLinkIntent") as? Intent)?.data?.toString()
                        ?.let {
                            Uri.parse(it).get("plid") ?: ""
                        } ?: ""
                }
            tab.plid = selectPlid

            // An already filled playlist switches straight to the content state.
            if (load && audioPlay.selectedMediaList.list.isNotEmpty()) {
                // 已有播放列表时直接显示内容
                vmAudioFragment.changeDisplayStatus(ILoadState.CONTENT)
            }
            CubeLogger.d("immerse_module", "select tab: $tab")

            binding.immerseAudioLoading.setOnErrorRetryListener {
                vmAudioPlay.reloadPlayList()
            }
            vmAudioFragment.selectedAudioCategory.value = tab

            // Non-redirect mode always plays the tab. Redirect mode plays only when load is true
            // and the list is empty, so an existing redirected playlist is not restarted.
            if (args.extras != "redirect" || (load && audioPlay.selectedMediaList.list.isEmpty())) {
                // 播放选中的分类
                playCategory(tab, tabs, false)
            }

        }

        // 播放列表切换后，初始化分类下拉框（只执行一次）
        vmAudioPlay.selectMediaListId.observe(viewLifecycleOwner) { id ->
            CubeLogger.d("immerse_module", "selectMediaListId:$id")
            // This builds the dropdown from the audio's own categories at most once per view
            // model, and only when both the current category and the category list are present.
            if (!vmAudioFragment.hasAudioCategoryAutoDropDown
                && audioPlay.audioCurrentCategory().isNotEmpty()
                && audioPlay.audioCategories().isNotEmpty()
            ) {
                initAudioCategoryDropDown(audioPlay.audioCategories())
                vmAudioFragment.hasAudioCategoryAutoDropDown = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.immerseAudioFavoriteImg?.toCollectStateImage(false, false)

        // 设置倍速按钮图标大小
        val iconSize =
            resources.getDimensionPixelSize(R.dimen.immerse_audio_control_btn_size)
        // The speed icon's inner size is set from the control-button dimension.
        binding.immerseImgAudioLoopModeOrSpeed.setInnerSize(iconSize, iconSize)

        return view
    }

    override fun rendered(data: FeedItemModel) {
        super.rendered(data)
        vmAudioFragment.changLyricState(false)
        binding.immerseImgAudioLoopModeOrSpeed.contentDescription =
            resources.getText(R.string.immerse_accessibility_playspeed)
        binding.immerseImgAudioLoopModeOrSpeed.toSpeedImage(audioPlay.speed)
        // option.id indexes PlaybackSpeed.values(), so the popup's option ids must follow the enum
        // order. Returning true reports the click as handled.
        binding.immerseImgAudioLoopModeOrSpeed.setDebounceOnClickListener {
            val selector = ImmersePopFactory.retrieveSpeedPopup(this.requireContext(), audioPlay.speed)
            selector.setOnOptionClickCallback { option ->
                val speed = PlaybackSpeed.values()[option.id]
                audioPlay.setSpeed(speed.value)
                ImmerseLogReport.reportSpeedChange(audioPlay.selectedMedia, speed)
                return@setOnOptionClickCallback true
            }
            selector.showAsDropDown(binding.immerseImgAudioLoopModeOrSpeed)
            speedSelector = selector
        }
        val hasTab = audioPlay.audioHasTab()
        val isToutiao: Boolean = data.getMediaSource() == MediaSource.TOUTIAO
        // The source image appears only for the TOUTIAO source without tabs. The dropdown appears
        // only for that source with tabs.
        binding.immerseImgAudioSource.visibility = if (isToutiao && !hasTab) View.VISIBLE else View.GONE
        if (isToutiao && hasTab) {
            binding.immerseAudioCategoryDropdown.visibility = View.VISIBLE
        } else {
            binding.immerseAudioCategoryDropdown.visibility = View.GONE
        }
    }

    override fun registerSemantic() {
        super.registerSemantic()

        VoiceManager.registerVoiceActionWithCallback("PLAY_SPEED_#") { param, _ ->
            CubeLogger.d("immerse_module", "speed params: $param")
            // The spoken parameter must parse to a float that exactly equals a PlaybackSpeed
            // value. Unparsable or unmatched values are ignored.
            val s = param.toFloatOrNull()
            PlaybackSpeed.values().firstOrNull { s == it.value }
                ?.let { audioPlay.setSpeed(it.value) }
        }
    }

    override fun unregisterSemantic() {
        super.unregisterSemantic()

        // Uses the same key as the one registered in registerSemantic.
        VoiceManager.unregisterVoiceAction("PLAY_SPEED_#")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Popups and dropdown listeners are released before _binding is cleared, so that they
        // still reach live views.
        speedSelector?.dismiss()
        binding.immerseAudioCategoryDropdown.dismissDropDownIfNeeded()
        binding.immerseAudioCategoryDropdown.unregisterCategoryChangeListener()
        binding.immerseAudioCategoryDropdown.onDropViewShowListener = null
        _binding = null
    }
}
