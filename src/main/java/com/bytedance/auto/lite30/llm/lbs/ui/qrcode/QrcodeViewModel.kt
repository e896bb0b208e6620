/*
 * Runs a QR code panel for a point of interest. Assigning poi starts a fetch through LbsRepo. The
 * fetch's Boolean result goes to managePageStateTransform, whose status updates fill loadState.
 * Loading, error and QR code visibility all derive from that state. A returned URL is posted for
 * the view, and the view then settles SUCCESS or ERROR through applyQrcodeShowResult once the
 * image load finishes.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.qrcode

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.state.managePageStateTransform
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.lbs.core.repo.LbsRepo
import com.bytedance.auto.lite30.llm.lbs.ui.data.Poi
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QrcodeViewModel : BaseViewModel() {

    private val repo: LbsRepo = LbsRepo
    /**
     * Holds the running fetch so that a new request cancels it and an older request cannot keep
     * running alongside a newer one.
     */
    private var fetchJob: Job? = null

    // --- UI ---
    private val showLiveData = MutableLiveData(false)
    val visibilityWholeLayer: LiveData<Int> = showLiveData.map {
        if (it) View.VISIBLE else View.GONE
    }

    private val _loadState: MutableLiveData<PageStatus> = MutableLiveData()
    val loadState: LiveData<PageStatus> = _loadState
    val visibilityLoading: LiveData<Int> = loadState.map {
        if (it is PageStatus.LOADING) View.VISIBLE else View.GONE
    }
    val visibilityError: LiveData<Int> = loadState.map {
        // EMPTY shares the error view with ERROR, so both outcomes show the same failure view.
        if (it is PageStatus.ERROR || it is PageStatus.EMPTY) View.VISIBLE else View.GONE
    }
    val visibilityQrcode: LiveData<Int> = loadState.map {
        if (it is PageStatus.SUCCESS) View.VISIBLE else View.GONE
    }

    private val _qrcodeUrl: MutableLiveData<String> = MutableLiveData()
    val qrcodeUrl: LiveData<String> = _qrcodeUrl

    // --- Data ---
    var poi: Poi by Delegates.observable(Poi.empty) { _, _, newValue ->
        CubeLogger.d(TAG, "update poi: ${newValue.name}")
        // Delegates.observable fires on every assignment, even of an equal Poi, so each assignment
        // triggers a new fetch.
        fetchQrcode(newValue.id.toString())
    }

    // --- Logic ---
    internal fun fetchQrcode(poiId: String) {
        CubeLogger.d(TAG, "fetchQrcode(): $poiId")
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            managePageStateTransform(
                showLoading = true,
                fetchName = "fetchQrcode",
                context = Dispatchers.IO,
                onPageStatusUpdate = {
                    _loadState.value = it
                },
                fetch = { fetchQrcodeFromNet(poiId) }
            )
        }
    }

    /**
     * Returns true only when the response carries a non-empty URL. An empty URL counts as failure
     * and posts nothing.
     */
    internal suspend fun fetchQrcodeFromNet(poiId: String): Boolean {
        val params: Map<String, String> = mapOf(
            "id" to poiId
        )
        val response = repo.fetchQrcodeByPoiId(params)
        val urlStr = response.data.url
        val isSuccess = urlStr.isNotEmpty()
        if (isSuccess) {
            _qrcodeUrl.postValue(urlStr)
        }
        return isSuccess
    }

    fun applyQrcodeShowResult(isSuccess: Boolean) {
        // A failed image load becomes ERROR even after a successful fetch, which hides the QR code
        // view and shows the error view.
        _loadState.value = if (isSuccess) PageStatus.SUCCESS else PageStatus.ERROR("Glide load qrcode img error")
    }

    // --- Click ---
    fun retryFetchQrcode() {
        CubeLogger.d(TAG, "retryFetchQrcode()")
        // Refetches with the current poi's id. For example, a poi with id 42 refetches "42".
        fetchQrcode(poi.id.toString())
    }

    fun toggleQrcodeLayerVisibility(show: Boolean) {
        CubeLogger.d(TAG, "toggleQrcodeLayerVisibility(), show: $show")
        showLiveData.value = show
    }

    companion object {
        private const val TAG = "QrcodeViewModel"
    }
}
