/*
 * Defines the per-channel and per-vehicle switches the app reads for logging, agreement dialogs,
 * playback, displays, images, animation, input and audio focus. Almost every member has a default
 * body, so an implementation overrides only what differs; imageQualityConfig, slideDialogConfig
 * and getLLMCardConfig have none and must be supplied. Defaults are constants, except that
 * supportSplashScreen checks the SDK level, logConfig builds an object and
 * ignoreAgreementDialogShowPage defers to its lambda.
 */
package com.bytedance.auto.lite.serviceapi.config

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.bytedance.auto.lite.serviceapi.config.dialog.ISlideDialogConfig
import com.bytedance.auto.lite.serviceapi.config.image.IImageQualityConfig
import com.bytedance.auto.lite.serviceapi.config.layoutoperation.ILayoutOperateMgr
import com.bytedance.auto.lite.serviceapi.config.lbs.NavigationCallback
import com.bytedance.auto.lite.serviceapi.config.llm.CardConfig
import com.bytedance.auto.lite.serviceapi.config.log.DefaultLogConfig
import com.bytedance.auto.lite.serviceapi.config.log.ILogConfig
import com.bytedance.bdp.bdpbase.annotation.BdpService
import com.bytedance.bdp.bdpbase.service.IBdpService

import kotlin.Pair

/**
 * 描述：各个渠道&车型的配置选项
 */
@BdpService(
    category = "配置",
    title = "平台配置",
    desc = "各个渠道&车型的配置选项"
)
interface CubePlatformConfigService : IBdpService {

    fun logConfig(): ILogConfig {
        // Builds a new DefaultLogConfig on each call, so callers that need one shared instance
        // should keep the result.
        return DefaultLogConfig()
    }

    /**
     * 是否忽略协议弹窗的展示
     * @param activity 当前activity
     * @param default 默认值
     */
    fun ignoreAgreementDialogShowPage(
        activity: Activity,
        default: () -> Boolean
    ): Boolean {
        // The default ignores the activity and returns whatever the caller's fallback lambda
        // yields, so the caller decides unless an implementation overrides this.
        return default.invoke()
    }

    /**
     * 同意协议之前是否禁用媒体播放
     */
    fun disableMediaPlayBeforeAgreed(): Boolean {
        return false
    }

    /**
     * 是否开启AoListenFeed功能
     */
    fun enableAoListenFeed(): Boolean {
        return true
    }

    /**
     * 是否支持音频条功能
     */
    fun enableAudioBarFunction(): Boolean {
        return true
    }

    fun getLayoutOperateMgr(): ILayoutOperateMgr? {
        // Null means no layout operation manager is offered, so callers must handle a missing
        // value.
        return null
    }

    /**
     * 是否支持 RGB565 优化
     */
    fun enableRGB565Pref(): Boolean {
        return false
    }

    /**
     * 是否允许 AppLog 在后台上报
     */
    fun enableAppLogBackgroundReport(): Boolean {
        return true
    }

    fun enableAoAudioFocusReleaseOnStop(): Boolean {
        // Off by default, while the voice and media-key audio focus switches below default to on.
        return false
    }

    /**
     * 图片质量配置
     */
    fun imageQualityConfig(): IImageQualityConfig

    /**
     * 获取PSD屏幕的displayId
     */
    fun displayIdPsd(): Int {
        return 1
    }

    /**
     * 获取CSD屏幕的displayId
     */
    fun displayIdCsd(): Int {
        return 0
    }

    /**
     * 获取导航回调
     */
    fun getNavigationCallback(): NavigationCallback? {
        return null
    }

    /**
     * 获取弹窗相关config
     * @param dialogFragment 当前展示弹窗实例
     */
    fun slideDialogConfig(dialogFragment: DialogFragment): ISlideDialogConfig

    /**
     * 获取大模型卡片配置
     */
    fun getLLMCardConfig(): CardConfig

    /**
     * 是否支持平滑切换分辨率
     */
    fun smoothSwitchResolution(): Boolean {
        return false
    }

    /**
     * 是否开启应用自定义开屏
     */
    fun enableAppCustomSplash(): Boolean {
        return false
    }

    /**
     * 是否开启动画
     */
    fun enableAnimation(): Boolean {
        return true
    }

    /**
     * 是否开启语音回调
     */
    fun enableVoiceCallback(): Boolean {
        return true
    }

    /**
     * 是否开启 WebView hook
     */
    fun enableHookWebView(): Boolean {
        return false
    }

    /**
     * 音频条更新时间，默认值1000
     */
    fun audioUpdateRateMs(): Int {
        // Interval in milliseconds, so the default refreshes the audio bar once per second; note
        // it is an Int, while seekbarUpdateRateMs is a Long.
        return 1000
    }

    /**
     * 获取视频缩放类型配置
     */
    fun getVideoScaleTypeConfig() : List<Pair<IntRange, ImageView.ScaleType>> {
        // The ranges are inclusive: a value of 10 maps to CENTER_CROP and 11 to FIT_CENTER, while
        // values below 0 or above 100 match neither entry. The to operator builds kotlin.Pair,
        // which matches the return type through the kotlin.Pair import.
        return listOf(IntRange(0, 10) to ImageView.ScaleType.CENTER_CROP, IntRange(11, 100) to ImageView.ScaleType.FIT_CENTER)
    }

    /**
     * 是否开启高斯模糊
     */
    fun enableGaussBlur(): Boolean {
        return true
    }


    /**
     * 用户引导：是否开启
     */
    fun enableUserGuide(): Boolean {
        return true
    }
    /**
     * 进度条滑动刷新间隔：默认500ms
     */
    fun seekbarUpdateRateMs(): Long {
        // Default of 500 ms means at most two progress bar refreshes per second while sliding.
        return 500
    }

    /**
     * viewpager滑动灵敏度
     */
    fun viewpagerSensitivity(): Int {
        return 10
    }

    /**
     * 是否支持Heic图片格式
     */
    fun supportHeicImage(): Boolean {
        return false
    }

    /**
     * 全局网络超时时间
     */
    fun getGlobalNetworkTimeout(): Int {
        return 10
    }

    /**
     * 是否支持多语言
     */
    fun supportMultiLanguage(): Boolean {
        return false
    }

    /**
     * 是否解绑车机账号
     */
    fun unbindCarAccount(): Boolean {
        return false
    }

    /**
     * 播放器：视频框是否支持全屏
     */
    fun videoFullScreen(): Boolean {
        return true
    }

    /**
     * 是否支持多屏
     */
    fun supportMultiScreen(): Boolean {
        return true
    }

    /**
     * 处理EditText
     */
    fun handleEditText(editText: EditText, context: Context) {
        //DO NOTHING
    }

    /**
     * 是否支持SurfaceView
     */
    fun supportSurfaceView(): Boolean {
        return false
    }

    /**
     * 设置View的OnHover监听
     */
    fun toSetOnHoverListener(view: View) {
        //DO NOTHING
    }

    /**
     * 是否支持开屏设置
     */
    fun supportSplashScreen(): Boolean {
        // True only on Android 12 (API 31) and later; on API 30, for example, this returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    /**
     * 是否开启MediaSession
     */
    fun enableMediaSession(): Boolean {
        // On by default, like the two audio focus switches after it.
        return true
    }

    /**
     * 是否开启语音音频焦点
     */
    fun enableVoiceAudioFocus(): Boolean {
        return true
    }

    /**
     * 是否支持MediaKey音频焦点
     */
    fun enableMediaKeyAudioFocus(): Boolean {
        return true
    }
}
