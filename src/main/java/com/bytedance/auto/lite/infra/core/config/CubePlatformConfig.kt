/*
 * Exposes build-time and runtime platform switches as static getters, each a one-line forward to
 * one of two services. Product and build flags such as the product group, watermarking, day mode
 * and the vehicle type come from the host build config service. Display, media, audio focus,
 * image, dialog and agreement behaviour come from the platform config service. Both services are
 * looked up once, when the object is first touched, and fall back to built-in defaults, so no
 * getter has to handle a missing service. Other code reads these values directly; the app logger,
 * for example, uses watermarking and multi-language support.
 */
package com.bytedance.auto.lite.infra.core.config

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.config.CubeHostBuildConfigService
import com.bytedance.auto.lite.serviceapi.config.CubePlatformConfigService
import com.bytedance.auto.lite.serviceapi.config.dialog.ISlideDialogConfig
import com.bytedance.auto.lite.serviceapi.config.image.IImageQualityConfig
import com.bytedance.auto.lite.serviceapi.config.layoutoperation.ILayoutOperateMgr
import com.bytedance.auto.lite.serviceapi.config.lbs.NavigationCallback
import com.bytedance.auto.lite.serviceapi.config.llm.CardConfig
import com.bytedance.auto.lite.serviceapi.config.log.ILogConfig
import kotlin.Pair
import kotlin.ranges.IntRange

/**
 * Holds no state beyond the two resolved services. Each value is fetched from them on every call,
 * so whether a result can change at runtime depends on the service implementation.
 */
object CubePlatformConfig {

    /**
     * Product group names for comparing with productTypeName(). That getter returns whatever the
     * host build config service gives, and nothing here checks that it is one of these four.
     */
    const val PRODUCT_NAME_LITE = "lite"
    const val PRODUCT_NAME_PRO = "pro"
    const val PRODUCT_NAME_AIR = "air"
    const val PRODUCT_NAME_SEARCH = "search"

    /**
     * Falls back to the default implementation when no host service is registered, so this field
     * is never null and, unlike in the app logger, calls are never skipped. The lookup runs once,
     * so a service registered after first use is not picked up.
     */
    private val hostBuildConfigService: CubeHostBuildConfigService =
        CubeServiceManager.getServiceOrNull(CubeHostBuildConfigService::class.java)
            ?: DefaultCubeHostBuildConfigServiceImpl()
    private val platformConfigService: CubePlatformConfigService =
        CubeServiceManager.getServiceOrNull(CubePlatformConfigService::class.java)
            ?: DefaultCubePlatformConfigServiceImpl()

    /**
     * 获取产品分组名
     */
    @JvmStatic
    fun productTypeName() = hostBuildConfigService.productTypeName()

    /**
     * 是否启用 ByteCast
     */
    @JvmStatic
    fun enableByteCast() = hostBuildConfigService.enableByteCast()

    /**
     * 启动水印
     */
    @JvmStatic
    fun enableWaterMarking() = hostBuildConfigService.enableWaterMarking()

    /**
     * 启动日间模式
     */
    @JvmStatic
    fun enableDayMode() = hostBuildConfigService.enableDayMode()

    /**
     * 启动 Lynx
     */
    @JvmStatic
    fun enableLynx() = hostBuildConfigService.enableLynx()

    /**
     * 定制车型名字
     */
    @JvmStatic
    fun customVehicleType() = hostBuildConfigService.customVehicleType()

    /**
     * 获取日志配置信息
     */
    @JvmStatic
    fun logConfig(): ILogConfig {
        // Not nullable, unlike getLayoutOperateMgr and getNavigationCallback, which may return
        // null and need a check at the call site.
        return platformConfigService.logConfig()
    }

    /**
     * 是否支持Surface播放视频
     */
    @JvmStatic
    fun supportSurfaceView() = platformConfigService.supportSurfaceView()


    /**
     * A plain forward like the video getters below. getVideoScaleTypeConfig returns pairs of an
     * IntRange and a ScaleType. Because kotlin.Pair is imported by name, these are not the
     * android.util.Pair that the app logger's network tag uses.
     */
    @JvmStatic
    fun videoFullScreen() = platformConfigService.videoFullScreen()

    /**
     * 获取layoutOperate管理实例
     */
    @JvmStatic
    fun getLayoutOperateMgr(): ILayoutOperateMgr? = platformConfigService.getLayoutOperateMgr()

    /**
     * 获取网络请求默认超时时间
     */
    @JvmStatic
    fun getGlobalNetworkTimeout(): Int = platformConfigService.getGlobalNetworkTimeout()

    /**
     * 是否支持解析HEIC/HEIF图片
     */
    @JvmStatic
    fun supportHeicImage() = platformConfigService.supportHeicImage()

    /**
     * 是否支持多语言
     */
    @JvmStatic
    fun supportMultiLanguage() = platformConfigService.supportMultiLanguage()

    /**
     * seekbar联动更新频率
     */
    @JvmStatic
    fun seekbarUpdateRateMs() = platformConfigService.seekbarUpdateRateMs()

    /**
     * audio联动更新频率
     */
    @JvmStatic
    fun audioUpdateRateMs() = platformConfigService.audioUpdateRateMs()

    /**
     * 是否启用语音音频焦点
     */
    @JvmStatic
    fun enableVoiceAudioFocus(): Boolean = platformConfigService.enableVoiceAudioFocus()

    /**
     * 是否平滑切换分辨率
     */
    @JvmStatic
    fun smoothSwitchResolution(): Boolean = platformConfigService.smoothSwitchResolution()

    /**
     * viewpager滑动灵敏度
     */
    @JvmStatic
    fun viewpagerSensitivity(): Int = platformConfigService.viewpagerSensitivity()

    /**
     * 是否启用高斯模糊
     */
    @JvmStatic
    fun enableGaussBlur() = platformConfigService.enableGaussBlur()

    /**
     * 应用自定义开屏配置
     */
    @JvmStatic
    fun enableAppCustomSplash() = platformConfigService.enableAppCustomSplash()

    /**
     * 是否常规支持开屏
     */
    @JvmStatic
    fun supportSplashScreen() = platformConfigService.supportSplashScreen()


    /**
     * 是否支持多屏功能
     */
    @JvmStatic
    fun supportMultiScreen(): Boolean = platformConfigService.supportMultiScreen()

    /**
     * csd屏id
     */
    @JvmStatic
    fun displayIdCsd(): Int = platformConfigService.displayIdCsd()

    /**
     * psd屏id
     */
    @JvmStatic
    fun displayIdPsd(): Int = platformConfigService.displayIdPsd()

    /**
     * 是否启用RGB565格式偏好
     */
    @JvmStatic
    fun enableRGB565Pref() = platformConfigService.enableRGB565Pref()

    /**
     * 获取视频缩放类型配置
     */
    @JvmStatic
    fun getVideoScaleTypeConfig(): List<Pair<IntRange, ImageView.ScaleType>> =
        platformConfigService.getVideoScaleTypeConfig()

    /**
     * 是否启用用户引导提示
     */
    @JvmStatic
    fun enableUserGuide(): Boolean = platformConfigService.enableUserGuide()

    /**
     * 是否启用动画
     */
    @JvmStatic
    fun enableAnimation(): Boolean = platformConfigService.enableAnimation()

    /**
     * 是否启用在用户没有同意隐私协议之前，不能播放音视频
     */
    @JvmStatic
    fun disableMediaPlayBeforeAgreed(): Boolean =
        platformConfigService.disableMediaPlayBeforeAgreed()

    /**
     * 是否启用媒体按键音频焦点
     */
    @JvmStatic
    fun enableMediaKeyAudioFocus(): Boolean = platformConfigService.enableMediaKeyAudioFocus()

    /**
     * 是否当Audio 功能停止时，释放AO 获取的AudioFocus
     */
    @JvmStatic
    fun enableAoAudioFocusReleaseOnStop(): Boolean =
        platformConfigService.enableAoAudioFocusReleaseOnStop()

    /**
     * 是否启用MediaSession
     */
    @JvmStatic
    fun enableMediaSession(): Boolean = platformConfigService.enableMediaSession()

    /**
     * 是否启用AO功能中，边听边推
     */
    @JvmStatic
    fun enableAoListenFeed(): Boolean = platformConfigService.enableAoListenFeed()

    /**
     * 是否启用音乐栏的功能
     */
    @JvmStatic
    fun enableAudioBarFunction(): Boolean = platformConfigService.enableAudioBarFunction()

    /**
     * 获取slide 类dialog 相关定制
     */
    @JvmStatic
    fun slideDialogConfig(dialogFragment: DialogFragment): ISlideDialogConfig =
        platformConfigService.slideDialogConfig(dialogFragment)

    /**
     * 获取image quality相关的定制
     */
    @JvmStatic
    fun imageQualityConfig(): IImageQualityConfig = platformConfigService.imageQualityConfig()

    /**
     * 获取是否关闭车机账号绑定功能
     */
    @JvmStatic
    fun unbindCarAccount(): Boolean = platformConfigService.unbindCarAccount()

    /**
     * 是否启用语音回调
     */
    @JvmStatic
    fun enableVoiceCallback(): Boolean = platformConfigService.enableVoiceCallback()

    /**
     * 是否启用AppLog后台上报
     */
    @JvmStatic
    fun enableAppLogBackgroundReport(): Boolean = platformConfigService.enableAppLogBackgroundReport()

    /**
     * 是否启用HOOK WEBVIEW 的机制
     */
    @JvmStatic
    fun enableHookWebView(): Boolean = platformConfigService.enableHookWebView()

    /**
     * 获取大模型卡片配置
     */
    @JvmStatic
    fun getLLMCardConfig(): CardConfig = platformConfigService.getLLMCardConfig()

    /**
     * 获取导航相关功能回调
     */
    @JvmStatic
    fun getNavigationCallback(): NavigationCallback? = platformConfigService.getNavigationCallback()

    /**
     * 是否在该页面忽略协议弹窗的展示
     */
    fun ignoreAgreementDialogShowPage(activity: Activity, default: Function0<Boolean>): Boolean =
        platformConfigService.ignoreAgreementDialogShowPage(activity, default)
}
