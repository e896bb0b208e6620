/*
 * Runs a one-time feature guide over the home screen, showing one section id from a stack every
 * five seconds. The guide starts from guideCallback when a position arrives while the policy is
 * permitted, or from privacyListener when agreement comes after a position was recorded.
 * startGuide stores the flag as false, then next launches schedule in viewModelScope, which shows
 * the backdrop, pauses MagicCardManager and posts each popped section. Whether the run ends or is
 * cancelled, next's finally block hides the backdrop, resumes the magic card and posts the root
 * section.
 */
package com.bytedance.auto.lite20.main.advance.guide

import android.graphics.Point
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.api.CubeAweme
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.api.CubeUserPrivacyService
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.magic.MagicCardManager

import java.util.Stack

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "GuideViewModel"
        private const val KEY_SHOW_FUNC_GUIDE = "show_func_guide"
        private const val GUIDE_SECTION_INTERVAL = 5000L
    }

    private var guideJob: Job? = null

    // Guide sections still to show, top of the stack first
    private val stack = Stack<Int>()

    /**
     * Records the reported coordinates for positionTingdouyin observers; if the policy is not yet
     * permitted, the guide waits for privacyListener instead.
     */
    private val guideCallback: (Int, Int) -> Unit = { x, y ->
        CubeLogger.d(TAG, "x: $x, y: $y")
        _positionTingdouyin.value = Point(x, y)
        if (CubeUserPrivacy.isPolicyPermitted()) {
            startGuide()
        }
    }

    private val privacyListener = CubeUserPrivacyService.PrivacyListener {
        CubeLogger.d(TAG, "onAgreed()")
        // Agreeing before any position is recorded starts nothing; the later guideCallback call
        // starts the guide.
        positionTingdouyin.value?.let {
            startGuide()
        }
    }

    private val kv: CubeStorageRepo by lazy {
        CubeStorage.getSettingManager()
    }

    /**
     * Read fresh on each access and true when nothing is stored, so once startGuide stores false
     * every later start is skipped.
     */
    private val needShowFuncGuide: Boolean
        get() = CubePlatformConfig.enableUserGuide() && kv.getValue(KEY_SHOW_FUNC_GUIDE, true)

    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // Cancelling the job here runs next's finally block, so the backdrop is hidden and the
            // magic card resumed.
            Lifecycle.Event.ON_DESTROY -> {
                stopGuide()
            }

            else -> Unit
        }
    }

    private val _section = MutableLiveData<Int>()
    val section: LiveData<Int>
        get() = _section

    private val _positionTingdouyin = MutableLiveData<Point>()
    val positionTingdouyin: LiveData<Point>
        get() = _positionTingdouyin

    private val _guideBgVisibility = MutableLiveData(View.GONE)
    val guideBgVisibility: LiveData<Int>
        get() = _guideBgVisibility

    init {
        if (needShowFuncGuide) {
            // Pushed in reverse order: steer pops first, then slide, tingdouyin and personal.
            stack.push(R.id.home_guide_personal_fragment)
            stack.push(R.id.home_guide_tingdouyin_fragment)
            stack.push(R.id.home_guide_slide_fragment)
            stack.push(R.id.home_guide_steer_fragment)
        }

        CubeAweme.registerGuideCallback(guideCallback)
        CubeUserPrivacy.registerListener(privacyListener)
    }

    private suspend fun schedule() {
        _guideBgVisibility.value = View.VISIBLE
        // The magic card waits while the guide's backdrop covers the home
        MagicCardManager.pause()
        // Popping consumes sections, so four pushed sections make a full run of about 20 seconds,
        // and a later run starts from whatever remains.
        while (stack.isNotEmpty()) {
            _section.value = stack.pop()
            delay(GUIDE_SECTION_INTERVAL)
        }
    }

    private fun setNeedShowFuncGuide(needShowFuncGuide: Boolean) {
        kv.storeValue(KEY_SHOW_FUNC_GUIDE, needShowFuncGuide)
    }

    private fun startGuide() {
        if (needShowFuncGuide) {
            CubeLogger.d(TAG, "startGuide(), guide has never been shown, show guide")
            // Stored before any section shows, so a guide that is cut short is not offered again.
            setNeedShowFuncGuide(false)
            next()
        } else {
            CubeLogger.d(TAG, "startGuide(), guide has been shown, do nothing")
        }
    }

    private fun stopGuide() {
        CubeLogger.d(TAG, "stopGuide()")
        guideJob?.cancel()
    }

    fun next() {
        // The section on screen was already popped, so a restart continues with the following
        // section.
        guideJob?.cancel()
        guideJob = viewModelScope.launch {
            try {
                schedule()
            } finally {
                _guideBgVisibility.value = View.GONE
                MagicCardManager.resume()
                _section.value = R.id.home_guide_root_fragment
            }
        }
    }

    /**
     * Unregisters the two listeners added in init so the cleared view model gets no more
     * callbacks; cancelling viewModelScope also ends any running guide.
     */
    override fun onCleared() {
        super.onCleared()

        CubeAweme.unregisterGuideCallback(guideCallback)
        CubeUserPrivacy.unRegisterListener(privacyListener)
    }
}
