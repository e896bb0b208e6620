/*
 * Keeps the tab list and selected category for an immersive screen, and turns that category into
 * request parameters. fetchTabList loads tabs on the main dispatcher, choosing the audio or
 * regular source from args, and posts the initial tabs followed by the loaded tabs to tabList.
 * onTabSelected reads that list, so it does nothing until tabs arrive. A non-empty category then
 * flows through distinctUntilChanged and a per-category cache into param. args should be set
 * before fetching, since both the source choice and from_category come from it.
 */
package com.bytedance.auto.lite20.immerse.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.DeviceUtils
import com.bytedance.auto.lite20.immerse.ui.ImmerseStartFragmentArgs
import com.bytedance.auto.lite20.uishell.data.Tab
import com.bytedance.auto.lite20.uishell.data.getCurrentLayoutStyle
import com.bytedance.auto.lite20.uishell.repo.TabDataRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImmerseViewModel : BaseViewModel() {
    /**
     * Cache of parameters per category: each entry is built once and reused whenever that category
     * is selected again.
     */
    private val mapCategoryParams = mutableMapOf<String, Map<String, Any>>()

    private var _tabList = MutableLiveData<List<Tab>>()

    var pageName: String = "Null"

    var hasTab = false

    var args: ImmerseStartFragmentArgs? = null

    var tabList: LiveData<List<Tab>> = _tabList

    private val _category = MutableLiveData<String>()

    private val category: LiveData<String> = _category

    // Hook for extra debug parameters; passes the parameters through unchanged.
    private fun appendDebugInfo(params: Map<String, Any>): Map<String, Any> = params

    private fun createCategoryParams(category: String): Map<String, Any> = appendDebugInfo(
        mutableMapOf<String, Any>().apply {
            put("from_category", getArgFromCategory())
            put("category", category)
            put("scene", category)
        }
    )

    /**
     * Runs only while observed, and selecting the same category twice in a row emits nothing new.
     */
    private val _categoryParam: LiveData<Pair<String, Map<String, Any>>> = category.distinctUntilChanged()
        .map { category ->
            val params = mapCategoryParams.getOrPut(category) {
                createCategoryParams(category)
            }
            category to params
        }

    // Emits each value once flagged as new, then again flagged as consumed.
    val param: LiveData<Pair<Pair<String, Map<String, Any>>, Boolean>> =
        MediatorLiveData<Pair<String, Map<String, Any>>>().apply {
            addSource(_categoryParam) {
                value = it
            }
        }.let { source ->
            MediatorLiveData<Pair<Pair<String, Map<String, Any>>, Boolean>>().apply {
                addSource(source) {
                    value = it to true
                    // Observers see both pairs in order, because setting value dispatches
                    // synchronously on the main thread.
                    value = it to false
                }
            }
        }

    var hasInitArgs = false

    private fun getArgFromCategory(): String {
        // A null or empty fromCategory both give an empty string, so the parameter maps never hold
        // null here.
        return args?.fromCategory?.takeIf { it.isNotEmpty() } ?: ""
    }

    private fun isXiGuaVideo() = "xigua_video" == args?.fromCategory
    fun getCategoryStr() = category.value ?: ""

    /**
     * Audio or music counts as audio only when from_category is neither xigua_video nor
     * motor_guide; for example, mediaType music with motor_guide gives false.
     */
    fun isAudioMedia() = (args?.mediaType == "audio" || args?.mediaType == "music") && getArgFromCategory() != "xigua_video" && getArgFromCategory() != "motor_guide"

    fun isMotorGuide() = "motor_guide" == getArgFromCategory()

    fun fetchTabList(initialTabs: List<Tab> = listOf()) {
       // Set before the load starts, so it is true even if loading later fails.
       hasTab = true
        viewModelScope.launch(Dispatchers.Main) {
            // Any failure while loading yields an empty list, so only initialTabs are posted.
            val tabList = runCatching {
                CubeLogger.d(TAG, "fetchTabList isAudioMedia ${isAudioMedia()}")
                if (!isAudioMedia()){
                    TabDataRepo.loadTabList(
                        appendDebugInfo(
                            mapOf(
                                "layout_style" to getCurrentLayoutStyle(),
                                "from_category" to getArgFromCategory()
                            )
                        )
                    )
                }else {
                    TabDataRepo.loadAudioTabList(
                        mapOf(
                            "model" to DeviceUtils.getVehicleType(),
                        )
                    )
                }
            }.getOrElse { emptyList() }
            val data = initialTabs + tabList
            // postValue applies later, so an onTabSelected call made right afterwards may still
            // see the previous list.
            _tabList.postValue(data)
        }
    }

    /*
    * 1:沉浸式视频
    * 2:汽车指南
    * 0:播客音频
    * */
   fun getPlayListType(): Int {
       // Motor guide is checked first and xigua video returns 1 before the audio check; anything
       // else falls back to 1.
       return if (isMotorGuide()){
           2
       }else if (isXiGuaVideo()){
           1
       }else if (isAudioMedia()){
           0
       }else{
           1
       }
   }

    fun onTabSelected(index: Int) {
        // A missing list, an out-of-range index, or a null or empty category leaves the current
        // selection unchanged.
        val tabList = _tabList.value ?: return
        val tab = tabList.getOrNull(index) ?: return
        val category = tab.category ?: return
        if (category.isEmpty()) return
        _category.value = category
    }

    companion object {
        const val TAG = "ImmerseViewModel"
    }

    var hasStop: Boolean = false


    var hasShowList: Boolean = false
}
