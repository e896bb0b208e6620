/*
 * Sets up Npth crash collection and reports caught exceptions on two channels. init sets the
 * process name, then passes Npth an ICommonParams object that supplies session, user, device and
 * build values, and registers a callback that logs every crash type. reportCustomException sends
 * the throwable through Ensure.ensureNotReachHere under a composed sign with an extra map. It then
 * hands the same data to reportToTeaZone, which posts a cube_special_error event through
 * CubeAppLogger.report2. The private stringToLong extension lets a non-numeric user id fall back
 * to 0.
 */
package com.bytedance.auto.lite.infra.impls.npth

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.util.AUtils
import com.bytedance.auto.lite.serviceapi.npth.CubeNpthService
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import com.bytedance.crash.CrashType
import com.bytedance.crash.Ensure
import com.bytedance.crash.ICommonParams
import com.bytedance.crash.Npth
import java.util.Optional

@BdpServiceImpl(services = [CubeNpthService::class], priority = -9)
class CubeNpthServiceImpl : CubeNpthService {

    companion object {
        private const val TAG = "CubeNpthServiceImpl"
        /**
         * Event name under which reportToTeaZone posts each custom exception through
         * CubeAppLogger.report2.
         */
        private const val CUBE_SPECIAL_ERROR = "cube_special_error"
        /**
         * First segment of the Ensure sign; for example, the tag clickAuthLogin_1 with a priority
         * constant named P and a type of "login" gives cube_fish_P_login_clickAuthLogin_1.
         */
        private const val SLARDAR_EXCEPTION_PREFIX = "cube_fish"
    }

    override fun init() {
        // Set before Npth.init runs, so the process name is already in place during
        // initialization.
        Npth.setCurProcessName(AUtils.getProcessName(CubeContext.getApplication()))
        Npth.init(
            CubeContext.getApplication(),
            object : ICommonParams {
                override fun getSessionId(): String {
                    return CubeAppLogger.sessionId()
                }

                override fun getUserId(): Long {
                    // A user id that does not parse as a Long, such as an empty or non-numeric
                    // string, becomes 0 instead of throwing; "42" becomes 42.
                    return CubeAppLogger.getUserId().stringToLong().orElse(0)
                }

                override fun getPluginInfo(): Map<String, Int>? {
                    // No plugin or patch information is supplied, so both getters return null.
                    return null
                }

                override fun getPatchInfo(): MutableList<String>? {
                    return null
                }

                override fun getDeviceId(): String? {
                    return CubeAppLogger.deviceId()
                }

                override fun getCommonParams(): Map<String, Any> {
                    // Insertion-ordered map; release_build and app_version both carry the version
                    // name, while version_code and update_version_code both carry the version
                    // code.
                    val resultMap = linkedMapOf<String, Any>()
                    resultMap["aid"] = CubeEnv.getAppId()
                    resultMap["channel"] = CubeEnv.getChannel()
                    resultMap["device_name"] = CubeEnv.getDeviceName()
                    resultMap["release_build"] = CubeEnv.getVersionName()
                    resultMap["app_version"] = CubeEnv.getVersionName()
                    resultMap["version_code"] = CubeEnv.getVersionCode()
                    resultMap["update_version_code"] = CubeEnv.getVersionCode()
                    return resultMap
                }
            },
            true, true, true
        )

        // The callback ignores the crash type and thread and only logs the crash text; it is
        // registered for CrashType.ALL.
        Npth.registerCrashCallback({ _: CrashType, crash: String?, _: Thread? ->
            CubeLogger.e(TAG, "crash :$crash")
        }, CrashType.ALL)
    }

    /**
     * 自定义异常上报给火山
     *
     * @param priority 异常优先等级
     * @param businessType 异常归属
     * @param exceptionTag 异常tag，用于上报给火山的标识，分函数写,如 clickAuthLogin_1
     * @param errInfo 异常简要描述，异常时输入参数序列化等
     * @param throwable 捕获到的异常
     */
    override fun reportCustomException(
        priority: ExceptionPriority,
        businessType: ExceptionBusinessType,
        exceptionTag: String,
        errInfo: String,
        throwable: Throwable
    ) {
        // 上报到火山 sign格式：cube_fish_优先级_业务类别_异常标识
        val extra = hashMapOf<String, String>()
        // The extra map stores the numeric priority and the full errInfo, while the sign below
        // uses the enum constant's name.
        extra["priority"] = priority.priorityNum.toString()
        extra["type"] = businessType.type
        extra["sign"] = exceptionTag
        extra["errInfo"] = errInfo
        Ensure.ensureNotReachHere(
            throwable,
            "${SLARDAR_EXCEPTION_PREFIX}_${priority.name}_${businessType.type}_${exceptionTag}",
            extra
        )
        // 同时上报埋点
        reportToTeaZone(priority.priorityNum, businessType, exceptionTag, errInfo, throwable)
    }

    private fun reportToTeaZone(
        priority: Int,
        businessType: ExceptionBusinessType,
        sign: String,
        errInfo: String,
        throwable: Throwable
    ) {
        var content: String = errInfo
        // Only the event payload is truncated; for example, a 450-character errInfo is cut to its
        // first 300 characters, and strings of 300 characters or fewer pass unchanged.
        if (errInfo.length > 300) {
            content = errInfo.substring(0, 300)
        }
        CubeAppLogger.report2(CUBE_SPECIAL_ERROR) {
            it.put("priority", priority)
            it.put("type", businessType.type)
            it.put("sign", sign)
            it.put("errInfo", content)
            // The throwable object itself is put into the event, not a string form of it.
            it.put("throwable", throwable)
        }
    }


    private fun String.stringToLong(): Optional<Long> {
        // Catches only NumberFormatException, which toLong also throws for digits outside the Long
        // range, so such input yields an empty Optional.
        return try {
            Optional.of(this.toLong())
        } catch (e: NumberFormatException) {
            Optional.empty()
        }
    }
}
