/*
 * Shows the About screen: a title with a back button, the version label, an optional filings link
 * that opens a web page, and two hidden gestures. Holding the logo starts a three-second timer
 * whose completion opens a dialog with the device id, and the dialog's left button uploads recent
 * logs. When watermarking is enabled, a quick run of taps on a blank view opens the developer
 * screen. The view binding and the pending timer live from onCreateView to onDestroyView, which
 * cancels the timer before clearing the binding.
 */
package com.bytedance.auto.lite20.personal.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import io.reactivex.schedulers.Schedulers
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.monitor.CubeMonitor
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.launch.DeviceUtils
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalAboutFragmentBinding
import com.bytedance.auto.lite20.uishell.ui.WebFragment
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PersonalAboutFragment : BaseFragment() {
    companion object {
        const val TAG = "PersonalAboutFragment"
        /**
         * Hold length in milliseconds; releasing the logo before this cancels the pending dialog
         * timer.
         */
        private const val DID_SHOW_TIME: Int = 3000
        /**
         * Number of consecutive quick taps on the blank view needed to open the developer screen.
         */
        private const val COUNT_THRESHOLD: Int = 6
        /**
         * Largest gap in milliseconds between two taps for them to count as consecutive.
         */
        private const val CLICK_INTERVAL: Int = 500
    }

    private val navController: NavController by lazy {
        this.findNavController()
    }
    private var _binding: PersonalAboutFragmentBinding? = null
    /**
     * Non-null access to _binding, usable only between onCreateView and onDestroyView; it throws
     * outside that window.
     */
    private val mBinding get() = _binding!!
    private var mStartTime: Long = 0
    private var mDisposable: Disposable? = null
    /**
     * Uptime of the previous tap on the blank view; together with count it tracks the current tap
     * streak.
     */
    private var time: Long = 0
    private var count = 1

    /**
     * Each tap within CLICK_INTERVAL of the last one raises count, and a slower tap restarts it at
     * 1. For example, taps at 0, 300, 600, 900, 1200 and 1500 ms give counts 1 to 6 and navigate
     * on the sixth, while a 600 ms gap resets the count to 1.
     */
    private fun changePPE() {
        if (CubePlatformConfig.enableWaterMarking()) {
            mBinding.blankDoor.setOnClickListener {
                val currentClickTime = SystemClock.uptimeMillis()
                val newTime = currentClickTime - time
                count = if (newTime < CLICK_INTERVAL) count + 1 else 1
                time = currentClickTime
                if (count >= COUNT_THRESHOLD) {
                    findNavController().navigate(R.id.action_to_developer_fragment)
                    // After navigating, the next tap, quick or not, starts a new streak at 1.
                    count = 0
                }
            }
        }
    }

    /**
     * Cancels the pending long-press timer, if there is one, so showDialog is not called.
     */
    private fun dispose() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }
    }

    /**
     * Opens the web page of the given type through WebFragment, using a text zoom read from
     * resources.
     */
    private fun navWebFragment(type: Int) {
        val textZoom = resources.getInteger(R.integer.personal_filings_text_scale)
        WebFragment.deepLinkTo(
            navController, type, textZoom
        )
    }

    /**
     * The message always holds the device id. Only when watermarking is enabled does it add the
     * PPE name if PPE is on, or the online label otherwise.
     */
    private fun showDialog() {
        val dialog = DefaultDialog(requireActivity())
        dialog.setTitle(getString(R.string.personal_setting_device_info))
        var message = getString(R.string.personal_setting_device_id, CubeAppLogger.deviceId())
        if (CubePlatformConfig.enableWaterMarking()) {
            message += getString(R.string.personal_setting_ppe_env, Preference.run {
                if (isPPEEnvEnabled()) {
                    return@run getCurrentPPEName()
                } else {
                    return@run getString(R.string.personal_setting_online_env)
                }
            })
        }
        dialog.setMessage(message)
        dialog.setLeftTextRes(R.string.personal_setting_log_report)
        dialog.setEnableRightBtn(true)
        dialog.setLeftAction {
            uploadLog()
        }
        dialog.show()
    }

    /**
     * Asks CubeMonitor to upload logs from the log directory, passing time bounds in epoch seconds
     * (max is three days ago, min is now) and a tag of the form channel_vehicleType_version.
     * Nothing happens when the log directory path is empty.
     */
    private fun uploadLog() {
        val max = System.currentTimeMillis() / 1000 - 3 * 24 * 60 * 60
        val min = System.currentTimeMillis() / 1000
        if (!TextUtils.isEmpty(CubeLogger.logDirPath())) {
            val channel = CubeEnv.getChannel()
                .toString() + "_" + DeviceUtils.getVehicleType() + '_' + CubeEnv.getVersionName()
            ToastUtils.show("上传中...", CubeContext.getApplication())
            CubeMonitor.activeUploadALog(
                CubeLogger.logDirPath(), max, min, channel,
                {
                    // Runs before the upload: it flushes buffered logs to file and waits one
                    // second for the write. A failure here is reported and logged, not rethrown.
                    try {
                        CubeLogger.flush()
                        Thread.sleep(TimeUnit.SECONDS.toMillis(1))
                    } catch (e: Exception) {
                        CubeNpth.reportCustomException(
                            ExceptionPriority.p1,
                            ExceptionBusinessType.Person,
                            "uploadLog",
                            "uploadLog Error in flush Alog to file!",
                            e
                        )
                        CubeLogger.e("CubeLogger", "uploadLog Error in flush Alog to file!")
                    }
                },
                { isSuccess, errMsg ->
                    if (isSuccess) {
                        // A successful upload shows a toast; a failed one is only logged.
                        ToastUtils.show("反馈成功!", CubeContext.getApplication())
                    } else {
                        CubeLogger.e("CubeLogger", "upload log failed.")
                    }
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        _binding = PersonalAboutFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.includeTitle.tvTitle.setText(R.string.personal_setting_about)
        mBinding.tvVersion.text = getString(
            R.string.personal_setting_about_version, CubeEnv.getVersionName().run {
                if (CubeEnv.isDebug()) {
                    return@run this + '.' + CubeEnv.getReleaseTime()
                }
                return@run this
            })
        mBinding.includeTitle.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // The filings text is clickable only when the resource flag enables it.
        if (resources.getBoolean(R.bool.personal_filings_support_link)) {
            mBinding.tvFilings.setOnClickListener {
                navWebFragment(6)
            }
        }
        // Holding the logo for DID_SHOW_TIME shows the device info dialog
        mBinding.ivLogo.setOnTouchListener { view, event ->
            when (event.action) {
                // Pressing starts a three-second timer on the io scheduler and delivers on the
                // main thread, so the dialog shows while the finger is still down.
                MotionEvent.ACTION_DOWN -> {
                    mStartTime = System.currentTimeMillis()
                    mDisposable = Single.timer(3, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            showDialog()
                        }, {
                            CubeLogger.e(TAG, "show did Error: ${it.message}")
                        })
                }
                // Releasing before DID_SHOW_TIME cancels the timer; a later release leaves it
                // untouched.
                MotionEvent.ACTION_UP -> {
                    if (System.currentTimeMillis() - mStartTime < DID_SHOW_TIME) {
                        dispose()
                    }
                }
            }
            // Consuming every event keeps the view receiving the later UP event of the same
            // gesture.
            return@setOnTouchListener true
        }
        // Sets up the hidden developer entry, which is active only when watermarking is enabled.
        changePPE()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the timer before clearing the binding, so a late tick does not open the dialog
        // after the view is gone.
        dispose()
        _binding = null
    }
}
