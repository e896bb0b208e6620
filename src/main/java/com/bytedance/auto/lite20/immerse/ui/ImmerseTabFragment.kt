/*
 * Shows immerse playback under a row of category tabs: the view model loads the tab list, and each
 * chosen tab becomes a media list to play. A tab choice goes to vm.onTabSelected, and forced
 * updates of vm.param either restore a cached media list for that category or build a new one. The
 * new list comes from a deep-link URI on the first pass, or from PlayListRepo otherwise; it is
 * then played and its scene info is sent to the play reporter. Leaving a tab caches its list under
 * a prefixed repo name. pageCategoryTime is shared by tab selection and onStop to report how long
 * each tab stayed shown.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.TooltipCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy

import com.bytedance.auto.lite.base.ui.delegate.SimpleOnTabSelectedListener
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmerseTabFragmentBinding
import com.bytedance.auto.lite20.uishell.business.PlayListRepo
import com.bytedance.auto.lite20.uishell.data.Tab
import com.bytedance.auto.lite20.uishell.mediaplay.CategoryWithHeaderListParser
import com.bytedance.auto.lite20.uishell.play.repository.DisplayStatus
import com.bytedance.auto.lite20.uishell.ui.widget.BackView
import com.google.android.material.tabs.TabLayout

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class ImmerseTabFragment : BaseVideoImmerseFragment() {
  /**
   * Set only between onCreateView and onDestroyView; reading binding outside that span throws,
   * because its getter uses !!.
   */
  private var _binding: ImmerseTabFragmentBinding? = null
  val binding: ImmerseTabFragmentBinding
    get() = _binding!!

  override val immerseBackView: BackView
    get() = binding.immerseBtnBack

  override val immerseLoading: LoadingStatusView
    get() = binding.immerseLoading

  override val immerseErrorView: ViewStubProxy
    get() = binding.immerseErrorLayoutStub

  override val playFinishView: ViewStubProxy
    get() = binding.immerseFinishLayoutStub

  /**
   * elapsedRealtime stamp taken when the current tab was selected; 0 means there is no stay to
   * report.
   */
  private var pageCategoryTime = 0L

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // Runs before inflation, so the tab list fetch starts early; initData returns at once when
    // vm.hasTab is set.
    initData()
    _binding = DataBindingUtil.inflate(inflater, R.layout.immerse_tab_fragment, container, false)
    _binding?.setLifecycleOwner(viewLifecycleOwner)
    binding.vm = vm
    return binding.root
  }

  override fun onDestroyView() {
    CubeLogger.d("ImmerseTabFragment", "onDestroyView")
    super.onDestroyView()
    _binding = null
  }

  override fun onStop() {
    super.onStop()
    // Reports this tab's stay when one was stamped, then clears the start time so the next
    // onTabSelected skips reporting until it stamps a new one.
    if (pageCategoryTime > 0) {
      reportCategoryStay()
    }
    pageCategoryTime = 0L
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initListener()
    // The spinner shows only while no tab list has arrived, so a list the view model already holds
    // skips it.
    if (vm.tabList.value == null) {
      startLoading()
    }
  }

  private fun initData() {
    if (vm.hasTab) {
      return
    }
    vm.fetchTabList()
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun initListener() {
    binding.immerseTabLayout.addOnTabSelectedListener(tabSelectListener)
    // Any touch on the tabs resets the idle timer; returning false still lets TabLayout handle the
    // touch.
    binding.immerseTabLayout.setOnTouchListener { _, _ ->
      transitionViewModel.resetIdleTimer()
      false
    }
  }

  override fun backViewVisible(visible: Boolean) {
    // This only shows the back view; a false argument leaves its visibility as it is.
    if (visible) {
      immerseBackView.visibility = View.VISIBLE
    }
  }

  override fun observe() {
    super.observe()

    // Ties the observer to the view lifecycle when an owner exists; otherwise observeForever keeps
    // it registered beyond the view.
    viewLifecycleOwner?.let { owner ->
      vm.param.observe(owner) { (params, force) ->
        if (!force) return@observe
        val (category, map) = params
        CubeLogger.d(TAG, "OnTabSelect, category: $category")
        val repoName = getRepoName(category)
        // When a list was cached under this name, it is restored and nothing below runs, so the
        // report info is not updated.
        if (vmPlayer.restoreMediaListIfExists(repoName)) {
          CubeLogger.d(TAG, "has repo restore repoName:$repoName")
        } else {
          var startPosition = -1
          CubeLogger.d(TAG, "no repo reset repoName:$repoName")
          // Uses the data URI of the deep-link intent that navigation stores in the arguments; it
          // is null when the screen was not opened by a link.
          val uri = (arguments?.get("android-support-nav:controller:deepLinkIntent") as? Intent)?.data
          val hasCorrectConditions = uri?.let { CategoryWithHeaderListParser.hasEntryConditions(it) } ?: false
          // Only play specified position video when init by schema.
          val playList = if (!vm.hasInitArgs && uri != null && hasCorrectConditions) {
            // On the repo path startPosition stays -1 and goes to playByRepo as playIndex.
            startPosition = args.startPosition
            vmPlayer.markNextPlayNotAuto()
            CategoryWithHeaderListParser.parse(uri)
          } else {
            startLoading()
            PlayListRepo(params = map)
          }
          // This is read before hasInitArgs is set, so it is true on every load after the first
          // and false on the first one. The click_tab fields below are therefore added only on
          // later loads.
          val isFirstInit = vm.hasInitArgs
          vm.hasInitArgs = true
          vmPlayer.playByRepo(playIndex = startPosition) {
            playList
          }
          try {
            // Reuses the scene_info from extras when present and changes it in place; otherwise it
            // starts a new object.
            var scenceInfo = extras?.getJSONObject("scene_info")
            if (scenceInfo == null) {
              scenceInfo = JSONObject()
            }
            if (isFirstInit) {
              scenceInfo.put("action", "click_tab")
              scenceInfo.put("enter_from_page", pageName)
              scenceInfo.put("section_name", "NULL")
              scenceInfo.put("card_id", "NULL")
            }
            scenceInfo.put("tab_name", category)

            val addNewParams = HashMap<String, JSONObject>()
            addNewParams["scene_info"] = scenceInfo

            player.playReporter.updateReportInfo(addNewParams)
          } catch (e: JSONException) {
            e.printStackTrace()
          }
        }
      }
    } ?: vm.param.observeForever { (params, force) ->
      if (!force) return@observeForever
      val (category, map) = params
      CubeLogger.d(TAG, "OnTabSelect, category: $category")
      val repoName = getRepoName(category)
      if (vmPlayer.restoreMediaListIfExists(repoName)) {
        CubeLogger.d(TAG, "has repo restore repoName:$repoName")
      } else {
        var startPosition = -1
        CubeLogger.d(TAG, "no repo reset repoName:$repoName")
        val uri = (arguments?.get("android-support-nav:controller:deepLinkIntent") as? Intent)?.data
        val hasCorrectConditions = uri?.let { CategoryWithHeaderListParser.hasEntryConditions(it) } ?: false
        // Only play specified position video when init by schema.
        val playList = if (!vm.hasInitArgs && uri != null && hasCorrectConditions) {
          startPosition = args.startPosition
          vmPlayer.markNextPlayNotAuto()
          CategoryWithHeaderListParser.parse(uri)
        } else {
          startLoading()
          PlayListRepo(params = map)
        }
        val isFirstInit = vm.hasInitArgs
        vm.hasInitArgs = true
        vmPlayer.playByRepo(playIndex = startPosition) {
          playList
        }
        try {
            var scenceInfo = extras?.getJSONObject("scene_info")
            if (scenceInfo == null) {
                scenceInfo = JSONObject()
            }
            if (isFirstInit) {
                scenceInfo.put("action", "click_tab")
                scenceInfo.put("enter_from_page", pageName)
                scenceInfo.put("section_name", "NULL")
                scenceInfo.put("card_id", "NULL")
            }
            scenceInfo.put("tab_name", category)

            val addNewParams = HashMap<String, JSONObject>()
            addNewParams["scene_info"] = scenceInfo

            player.playReporter.updateReportInfo(addNewParams)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
      }
    }

    vm.tabList.observe(viewLifecycleOwner) { list ->
      if (list.isEmpty()) {
        immerseLoading.setOnErrorRetryListener {
          startLoading()
          vm.fetchTabList()
        }
        showError(DisplayStatus.ERROR(Int.MIN_VALUE))
        return@observe
      }
      initTabList(list)
    }
  }

  private fun initTabList(list: List<Tab>) {
    val tabLayout = binding.immerseTabLayout
    list.forEach { tab ->
      val itemTab = tabLayout.newTab()
      itemTab.text = tab.tab
      itemTab.tag = tab.category
      itemTab.contentDescription = tab.tab
      TooltipCompat.setTooltipText(itemTab.view, null)
      // Selects the tab whose category matches the view model's category, or args.category when
      // the view model's is empty.
      tabLayout.addTab(itemTab,
        tab.category == (if (TextUtils.isEmpty(vm.getCategoryStr())) args.category else vm.getCategoryStr()))
    }

    // When no category matched, the first tab is selected, which fires onTabSelected and starts
    // playback.
    if (tabLayout.selectedTabPosition == -1) {
      tabLayout.getTabAt(0)?.select()
    }
  }

  private fun getRepoName(category: String): String {
    return TAB_PREFIX + category
  }

  private val tabSelectListener = object : TabLayout.OnTabSelectedListener by SimpleOnTabSelectedListener.INSTANCE {
    override fun onTabSelected(tab: TabLayout.Tab?) {
      tab?.let {
        // Reports the stay on the previous tab before the new selection replaces the start time.
        if (pageCategoryTime > 0) {
          reportCategoryStay()
        }

        vm.onTabSelected(it.position)
        // Hides any error view left from the previous tab.
        immerseErrorView.root?.visibility = View.GONE
        pageCategoryTime = SystemClock.elapsedRealtime()
      }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
      // TabLayout calls onTabUnselected before onTabSelected, so vm.getCategoryStr() still names
      // the tab being left. Its list is cached only when it is not empty.
      if (player.selectedMediaList.list.isNotEmpty()) {
        val curTabName = getRepoName(vm.getCategoryStr())
        vmPlayer.cacheCurrentMediaList(curTabName)
      }
    }
  }

  private fun reportCategoryStay() {
    // Nothing is reported while no category is set.
    if (!TextUtils.isEmpty(vm.getCategoryStr())) {
      CubeAppLogger.report2("stay_tab") { json ->
        json.put("page_name", pageName)
        json.put("tab_name", vm.getCategoryStr())
        // For example, a tab selected at 10000 ms and reported at 25000 ms gives a duration of
        // 15000.
        json.put("duration", SystemClock.elapsedRealtime() - pageCategoryTime)
      }
    }
  }

  companion object {
    const val TAB_PREFIX = "immerse_tab_"
    const val TAG = "ImmerseTabFragment"
  }
}
