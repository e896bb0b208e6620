/*
 * Activates the device with a remote service at startup and then rechecks its authorization now
 * and then. run waits until the app logger has a device id, either at once or through a data
 * callback. A background coroutine then either activates the device or, if it is already
 * activated, verifies authorization at most once per 12-hour window. Results are kept in the
 * settings store under activate_device, activate_device_uuid and verify_device, which needActivate
 * and the interval check read back. When the server asks for an alert, a dialog is shown on the
 * resumed activity, and checkAuthorization marks that verification should run again when that
 * activity restarts.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils

import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.launch.DeviceUtils
import com.bytedance.auto.lite.launch.activate.ActivateApi
import com.bytedance.auto.lite.launch.app.InitTask
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.serviceapi.applog.AppLogDataCallback
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.bytedance.auto.lite20.uishell.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class DeviceActivateTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {
    companion object {
        const val TASK_NAME = "DeviceActivateTask"
        /**
         * Minimum gap between authorization checks: 12 * 60 * 60 * 1000 ms is 12 hours, compared
         * against the stored verify_device timestamp in verifyDevice.
         */
        private const val DEVICE_CHECK = 12 * 60 * 60 * 1000L

        /**
         * Settings store shared by needActivate and every instance method; it is fetched on first
         * use only.
         */
        private val settingsManager: CubeStorageRepo by lazy {
            CubeStorage.getSettingManager()
        }

        /**
         * True when no activation flag is stored (default false) or when the stored uuid passes
         * DeviceUtils.isByteUUID; on a fresh install (false, "") the first clause already gives
         * true.
         */
        fun needActivate(): Boolean {
            val hasActivate = settingsManager.getValue<Boolean>("activate_device", false)
            val activateUUID = settingsManager.getValue<String>("activate_device_uuid", "")
            CubeLogger.d(TASK_NAME, "activate info hasActivate:$hasActivate, activateUUID:$activateUUID")
            return !hasActivate || DeviceUtils.isByteUUID(activateUUID)
        }
    }

    override fun uniqueName(): String = TASK_NAME

    /**
     * Activation API client built on first use and shared by activateDevice and
     * verifyDeviceAuthorization; its calls are turned into suspending results with await.
     */
    private val api by lazy {
        ApiServiceManager.getContentApiService(ActivateApi::class.java, "https://api.example")
    }

    /**
     * Set when verification fails, throws or the server requests an alert; cleared by the dialog
     * button; read by the lifecycle callback to decide whether to verify again.
     */
    private var checkAuthorization = false

    /**
     * Returns right after scheduling work on IO coroutines, so the end log does not mean
     * activation has finished.
     */
    override fun run() {
        CubeLogger.d(TASK_NAME, "${TASK_NAME} start")
        checkDeviceId()
        CubeLogger.d(TASK_NAME, "${TASK_NAME} end")
    }

    private fun checkDeviceId() {
        // Without a device id, the parameters of onReceive are ignored; the id is read again after
        // 3 s and verification starts only if it is now non-empty, so each onReceive delivered
        // here schedules its own check.
        if (TextUtils.isEmpty(CubeAppLogger.deviceId())) {
            CubeLogger.d(TASK_NAME, "current deviceId is empty ,need wait ")
            CubeAppLogger.registerDataCallback(object : AppLogDataCallback {
                override fun onReceive(did: String, iid: String) {
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(3000)
                        CubeLogger.d(TASK_NAME, " did created:${CubeAppLogger.deviceId()},start verifyDevice ")
                        if (!TextUtils.isEmpty(CubeAppLogger.deviceId())) {
                            verifyDevice()
                        }
                    }
                }
            })
        } else {
            CubeLogger.d(TASK_NAME, "start verifyDevice for did:${CubeAppLogger.deviceId()} ")
            verifyDevice()
        }
    }

    private fun verifyDevice() {
        // GlobalScope lets the work outlive this task. Throwables raised outside the inner try
        // blocks of activateDevice and verifyDeviceAuthorization, such as errors from settings
        // reads or needActivate, are reported as p0 Framework exceptions and logged.
        GlobalScope.launch(Dispatchers.IO) {
            delay(3000)
            try {
                if (needActivate()) {
                    activateDevice()
                } else {
                    val lastCheck = settingsManager.getValue("verify_device", 0L)
                    // Example: if the last check was stored at T, it runs again at T + 13 h and is
                    // skipped at T + 1 h; a stored 0 (the default, or the value reset after an
                    // alert) always passes.
                    if (System.currentTimeMillis() - lastCheck > DEVICE_CHECK) {
                        CubeLogger.d(TASK_NAME, "device has activate ,verifyDeviceAuthorization...")
                        verifyDeviceAuthorization()
                    } else {
                        CubeLogger.d(TASK_NAME, "The check interval time is too short, not verify device, return")
                    }
                }
            } catch (e: Throwable) {
                CubeNpth.reportCustomException(
                    ExceptionPriority.p0,
                    ExceptionBusinessType.Framework,
                    "verifyDevice",
                    throwable = e
                )

                CubeLogger.e(TASK_NAME, "DeviceActivateTask Error: ${e.message}")
            }
        }
    }


    /**
     * Identifies the device by DeviceUtils.getUuid. It sends no request if that uuid is empty or
     * already equals the activated uuid. Only on success are the flag and uuid stored and
     * verification chained; a failure leaves state unchanged, so a later run tries again.
     */
    private suspend fun activateDevice() {
        val deviceId = DeviceUtils.getUuid()
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        val uuid = settingsManager.getValue("activate_device_uuid", "")
        if (uuid == deviceId) {
            CubeLogger.d(TASK_NAME, "uuid:$deviceId has activate ,return")
            return
        }
        // Insertion order is vehicle_type, uuid, channel; the second argument passed to
        // activateDevice is an empty map.
        val params = LinkedHashMap<String, Any>()
        params["vehicle_type"] = DeviceUtils.getVehicleType()
        params["uuid"] = deviceId
        params["channel"] = CubeEnv.getChannel()

        CubeLogger.d(TASK_NAME, "start activate device for uuid:$deviceId")
        try {
            val response = api.activateDevice(params, mapOf<String, Any>()).await()
            if (response.isSuccess()) {
                settingsManager.storeValue("activate_device", true)
                settingsManager.storeValue("activate_device_uuid", deviceId)
                CubeLogger.d(TASK_NAME, "activate device successes.")
                verifyDeviceAuthorization()
            } else {
                CubeLogger.d(TASK_NAME, "activate device failed ,error :${response.errno},${response.msg}")
            }
        } catch (error: Throwable) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p0,
                ExceptionBusinessType.Framework,
                "activateDevice",
                "activate device failed",
                error
            )

            error.printStackTrace()
            CubeLogger.d(TASK_NAME, "activate device failed ,exception :${error.message}")
        }
    }


    /**
     * Checks the uuid saved at activation, not the current DeviceUtils.getUuid value; with none
     * saved, nothing is sent.
     */
    private suspend fun verifyDeviceAuthorization() {
        val activateUUID = settingsManager.getValue<String>("activate_device_uuid", "")
        if (TextUtils.isEmpty(activateUUID)) {
            return
        }

        CubeLogger.d(TASK_NAME, "verify device authorization for uuid:$activateUUID")
        val params = mapOf(
            "vehicle_type" to DeviceUtils.getVehicleType(),
            "uuid" to activateUUID
        )
        try {
            val response = api.getDeviceAuthorization(params).await()
            if (response.isSuccess()) {
                CubeLogger.d(TASK_NAME, "verify device success.")
                // The success time is stored first; an alert then resets it to 0, so the next
                // verifyDevice does not wait out the 12-hour gap.
                settingsManager.storeValue("verify_device", System.currentTimeMillis())
                // Switches to the main thread because a dialog may be shown; null response.data
                // means no alert.
                withContext(Dispatchers.Main) {
                    response.data?.let {
                        if (it.isShowAlert) {
                            checkAuthorization = true
                            settingsManager.storeValue("verify_device", 0L)
                            val activity = LifecycleMgr.getResumedActivity()
                            // With no resumed activity, showDialog shows nothing, but
                            // checkAuthorization stays true.
                            showDialog(activity, it.alertText, it.action)
                        }
                    }
                }
            } else {
                CubeLogger.d(TASK_NAME, "verify device failed.")
                checkAuthorization = true
            }
        } catch (e: Throwable) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p0,
                ExceptionBusinessType.Framework,
                "verifyDeviceAuthorization",
                throwable = e
            )

            checkAuthorization = true
            e.printStackTrace()
        }
    }

    /**
     * Single-button, non-cancelable dialog: action 1 finishes all activities and kills the
     * process, and any other action only clears checkAuthorization.
     */
    private fun showDialog(activity: Activity?, message: String, action: Int) {
        if (activity != null) {
            val dialog = DefaultDialog(activity)
            val dialogTitle = activity.getString(R.string.dialog_author_title)
            dialog.setTitle(dialogTitle)
            dialog.setMessage(message)
            dialog.setLeftTextRes(R.string.dialog_ok)
            dialog.setCancelOnTouchOutside(false)
            dialog.setLeftAction {
                if (action == 1) { // exit
                    LifecycleMgr.finishAllActivity()
                    CubeLogger.d(TASK_NAME, "Authorization expired, process exit.")
                    Process.killProcess(Process.myPid())
                }
                checkAuthorization = false
            }
            dialog.show()

            // Activity.registerActivityLifecycleCallbacks exists only from API 29 (Q), so older
            // devices get the dialog without restart handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(object :
                    Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(p0: Activity, p1: Bundle?) {}

                    // Destroying the activity that showed the dialog kills the process, so closing
                    // that screen also ends the app.
                    override fun onActivityDestroyed(activity: Activity) {
                        CubeLogger.d(TASK_NAME, "Authorization expired, process exit.")
                        Process.killProcess(Process.myPid())
                    }

                    override fun onActivityPaused(activity: Activity) {}

                    override fun onActivityResumed(activity: Activity) {}

                    override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {}

                    // Verifies again on restart only while checkAuthorization is still true,
                    // meaning the dialog button has not been pressed.
                    override fun onActivityStarted(activity: Activity) {
                        // verify when activity start again
                        if (checkAuthorization) {
                            GlobalScope.launch(Dispatchers.IO) {
                                verifyDeviceAuthorization()
                            }
                        }
                    }

                    override fun onActivityStopped(activity: Activity) {}
                })
            }
        }
    }
}
