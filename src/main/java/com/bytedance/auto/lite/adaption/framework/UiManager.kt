/*
 * Adapts Android display density so layouts drawn against fixed base sizes fill screens of any
 * shape. init loads the base sizes, window padding, wide-screen threshold and override values into
 * shared fields. updateConfigurationChanged sorts the orientation into screenLayout. setDensity
 * then reads screenLayout, writes density, densityDpi and scaledDensity into the given Resources
 * and the application's Resources, and records screenType. init must run first, because setDensity
 * reads the lateinit application field and throws otherwise.
 */
package com.bytedance.auto.lite.adaption.framework

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import com.bytedance.auto.lite.adaption.R
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionPlatformConfig
import com.bytedance.auto.lite.adaption.platform.DefaultViewItemAdapter

object UiManager {
    const val SCREEN_PORTRAIT = 1   // 竖屏
    const val SCREEN_LANDSCAPE_STD = 2  // 横屏标准
    const val SCREEN_LANDSCAPE_WIDE = 3 // 横屏宽屏

    /**
     * screenType codes, kept apart from the screenLayout codes above: SCREEN_TYPE_8_3 and
     * SCREEN_LANDSCAPE_WIDE are both 3 but belong to different fields.
     */
    const val SCREEN_TYPE_8_3 = 3 // 宽屏下的宽幅屏
    const val SCREEN_TYPE_PORT = 0 // 竖屏
    const val SCREEN_TYPE_4_3 = 1 // 横屏的4:3屏
    const val SCREEN_TYPE_16_9 = 2 // 横屏的16:9屏

    const val BASE_DENSITY = 2
    /**
     * Width-to-height ratios that setDensity compares the real ratio against to choose whether
     * width or height drives the density, and to compute reduceScale.
     */
    private const val RATE_PORTRAIT = 0.875F
    private const val RATE_LANDSCAPE_STD =
        1.77777778F

    private const val RATE_LANDSCAPE_WIDE = 2.66666667F

    /**
     * Read only by updateConfigurationChanged; init replaces it from
     * R.string.landscape_wide_ratio.
     */
    private var landscapeWideRatio = 2.2F // 判断宽屏的阈值(大于阈值为宽屏)

    private lateinit var application: Application //app的Application对象
    /**
     * Defaults until init reads integer resources; each is a design length that a pixel length is
     * divided by.
     */
    private var baseWithPortrait = 700F //基准宽度
    private var baseHeightPortrait = 800F //基准高度
    private var screenType = SCREEN_TYPE_PORT //比例
    private var baseHeightLandscape = 540F //基准高度
    private var baseWithLandscape = 960F //基准宽度
    private var baseHeightLandscapeWide = 360F //基准高度
    private var densityScale = 0F // 长度矫正值 (0，正常矫正；>0 强制使用该值)
    private var fontsScale = 0F //字体矫正值 (0 不矫正)
    /**
     * Summed window padding, subtracted from the screen width or height before dividing, so only
     * the window's usable length maps onto the base size.
     */
    private var widthDiff = 0 //窗口边界带来的宽度差
    private var heightDiff = 0 // 窗口边界带来的高度差
    private var reduceScale = 1F // 布局使用density与基准值的比例(画面压缩比例)
    private val mixReduceScale = 0.7f
    /**
     * Captured once, on the first computed setDensity call, and then appears only in the log.
     */
    private var originalDensity = -1F // 原始的density
    private var forbidChangeDensity = false // 需要临时禁用初始化时候的设置尺寸，使用过后务必再开启，否则影响其他界面
    var screenLayout = SCREEN_LANDSCAPE_STD // 当前的布局
        private set

    val viewItemAdapter: DefaultViewItemAdapter by lazy { DefaultViewItemAdapter() }

    private fun getFloat(context: Context, resId: Int): Float {
        val outValue = TypedValue()
        context.resources.getValue(resId, outValue, true)
        return outValue.float
    }

    /**
     * Strings are parsed with toFloat, so a resource that is not a number throws
     * NumberFormatException and init fails.
     */
    private fun loadScreenConfiguration(context: Context) {
        val resources = context.resources
        baseWithPortrait = resources.getInteger(R.integer.base_with_portrait).toFloat()
        baseHeightPortrait = resources.getInteger(R.integer.base_height_portrait).toFloat()
        baseHeightLandscape = resources.getInteger(R.integer.base_height_landscape).toFloat()
        baseWithLandscape = resources.getInteger(R.integer.base_with_landscape).toFloat()
        baseHeightLandscapeWide = resources.getInteger(R.integer.base_height_landscape_wide).toFloat()
        val padTop = resources.getInteger(R.integer.activity_window_padding_top)
        val padBottom = resources.getInteger(R.integer.activity_window_padding_bottom)
        val padLeft = resources.getInteger(R.integer.activity_window_padding_left)
        val padRight = resources.getInteger(R.integer.activity_window_padding_right)
        widthDiff = padLeft + padRight
        heightDiff = padTop + padBottom
        landscapeWideRatio =
            resources.getString(R.string.landscape_wide_ratio).toFloat()
        densityScale = resources.getString(R.string.density_scale_size).toFloat()
        fontsScale = resources.getString(R.string.fonts_scale_size).toFloat()
    }

    fun forbidChangeDensity(forbidChangeDensity: Boolean) {
        this.forbidChangeDensity = forbidChangeDensity
    }

    /**
     * Returns the screenType stored by the last setDensity call, SCREEN_TYPE_PORT before any; the
     * context is not read.
     */
    fun getScreenType(context: Context): Int {
        return screenType
    }

    fun getVideoStretchThreshold(context: Context): Float {
        return getFloat(context, R.dimen.video_stretch_range_threshold)
    }

    //初始化
    fun init(cxt: Context) {
        // Kept so that setDensity can rewrite app-wide metrics as well as the Resources it is
        // given.
        application = cxt.applicationContext as Application
        loadScreenConfiguration(cxt)
    }

    /**
     *  检测当前是否是夜间模式（未启用日间模式时始终为夜间模式）
     */
    fun isAppNightMode(context: Context): Boolean {
        // Keeps only the night bits of uiMode, so other uiMode flags do not affect the comparison.
        val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return !AdaptionPlatformConfig.enableDayMode() || uiMode == Configuration.UI_MODE_NIGHT_YES
    }

    fun isWideScreen(): Boolean {
        return (screenLayout == SCREEN_LANDSCAPE_WIDE)
    }

    /**
     * 恢复Activity为屏幕真实的密度
     */
    fun restoreActivityDensity(activity: Activity) {
        // Real display metrics ignore any density setDensity wrote; only the activity's metrics
        // are restored, and the application's stay scaled.
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(dm)

        val realConfiguration = dm
        val currentResource = activity.resources.displayMetrics

        currentResource.density = realConfiguration.density
        currentResource.densityDpi = realConfiguration.densityDpi
        currentResource.scaledDensity = realConfiguration.scaledDensity
    }


    /**
     * 设置密度，就是屏幕适配
     *
     */
    fun setDensity(resources: Resources) {
        // 如果主动禁用，直接跳过这次
        if (forbidChangeDensity) {
            AdaptionLogger.w("UiManager", "setDensity(), temp forbid change density")
            return
        }

        // Metrics are changed in place, so later lookups through these Resources see the new
        // density.
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val rate = screenWidth.toFloat() / screenHeight
        // 优先使用配置的矫正值
        val density = if (densityScale > 0) {
            // With a positive densityScale the density is fixed; only screenType is derived, here
            // from screenLayout and rate.
            screenType = when (screenLayout) {
                SCREEN_PORTRAIT -> SCREEN_TYPE_PORT
                SCREEN_LANDSCAPE_WIDE -> SCREEN_TYPE_8_3
                else -> if (rate < RATE_LANDSCAPE_STD) SCREEN_TYPE_4_3 else SCREEN_TYPE_16_9
            }
            densityScale
        } else {
            // 开始计算
            val realRate = screenWidth.toFloat() / screenHeight
            if (originalDensity <= 0F) {
                originalDensity = displayMetrics.density
            }
            var baseWidth: Float
            var baseHeight: Float
            // Reset on each call so a reduction from an earlier layout does not carry over.
            reduceScale = 1F
            when (screenLayout) {
                // Example with zero padding and baseHeightPortrait 800: a 900x800 screen (1.125 >
                // RATE_PORTRAIT) gets reduceScale 0.875/1.125 ≈ 0.778 and density 800/800 × 0.778
                // ≈ 0.778.
                SCREEN_PORTRAIT -> {
                    screenType = SCREEN_TYPE_PORT
                    if (realRate > RATE_PORTRAIT) {
                        // 竖屏，使用高度
                        reduceScale = RATE_PORTRAIT / realRate
                        baseWidth = (screenHeight - heightDiff) * 1F
                        baseHeight = baseHeightPortrait
                    } else {
                        // 竖屏，使用宽度
                        baseWidth = (screenWidth - widthDiff) * 1F
                        baseHeight = baseWithPortrait
                    }
                }
                // Example with zero padding and default bases: 1024x768 (1.33) uses width,
                // 1024/960 ≈ 1.07, as 4:3; 2000x1000 (2.0) uses height, 1000/540 ≈ 1.85, as 16:9.
                SCREEN_LANDSCAPE_STD -> {
                    screenType = SCREEN_TYPE_16_9
                    if (realRate < RATE_LANDSCAPE_STD) {
                        // 横屏(4比3)，使用宽度
                        baseWidth = (screenWidth - widthDiff) * 1F
                        baseHeight = baseWithLandscape
                        screenType = SCREEN_TYPE_4_3
                    } else {
                        // 横屏(16比9)，使用高度
                        baseWidth = (screenHeight - heightDiff) * 1F
                        baseHeight = baseHeightLandscape
                    }
                }
                // Example: 3200x1000 (3.2) uses height with reduceScale 2.667/3.2 ≈ 0.833, so
                // density is 1000/360 × 0.833 ≈ 2.31; 2400x1000 uses width, 2400/960 = 2.5.
                SCREEN_LANDSCAPE_WIDE -> {
                    screenType = SCREEN_TYPE_8_3
                    if (realRate < RATE_LANDSCAPE_WIDE) {
                        // 宽屏，使用宽度
                        baseWidth = (screenWidth - widthDiff) * 1F
                        baseHeight = baseWithLandscape
                    } else {
                        // 宽屏，使用高度
                        reduceScale = RATE_LANDSCAPE_WIDE / realRate
                        baseWidth = (screenHeight - heightDiff) * 1F
                        baseHeight = baseHeightLandscapeWide
                    }
                }
                else -> {
                    // Any other screenLayout value gets the standard landscape split, with no
                    // reduceScale.
                    if (realRate < RATE_LANDSCAPE_STD) {
                        // 横屏(4比3)，使用宽度
                        screenType = SCREEN_TYPE_4_3
                        baseWidth = (screenWidth - widthDiff) * 1F
                        baseHeight = baseWithLandscape
                    } else {
                        // 横屏(16比9)，使用高度
                        screenType = SCREEN_TYPE_16_9
                        baseWidth = (screenHeight - heightDiff) * 1F
                        baseHeight = baseHeightLandscape
                    }
                }
            }
            baseWidth / baseHeight * reduceScale
        }
        displayMetrics.density = density
        // 160 is Android's baseline dpi, so densityDpi follows the new density.
        val densityDpi = (160 * density).toInt()
        displayMetrics.densityDpi = densityDpi
        // A positive fontsScale multiplies text size on top of the density; otherwise text scales
        // exactly like lengths.
        displayMetrics.scaledDensity = if (fontsScale > 0) fontsScale * density else density
        val appDisplayMetrics = application.resources.displayMetrics
        val appDensity = appDisplayMetrics.density
        // The application's metrics are written, and the change logged, only when their density
        // differs from the new one.
        if (appDensity != density) {
            appDisplayMetrics.density = density
            appDisplayMetrics.densityDpi = densityDpi
            appDisplayMetrics.scaledDensity = if (fontsScale > 0) density * fontsScale else density
            AdaptionLogger.d(
                "UiManager",
                "setDensity: density = ${displayMetrics.density}, scaledDensity = ${displayMetrics.scaledDensity}, originalDensity = $originalDensity, screenLayout = $screenLayout, screenType = $screenType, reduceScale = $reduceScale, width = ${appDisplayMetrics.widthPixels}, height = ${appDisplayMetrics.heightPixels}, rate(w/h) = ${displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels}"
            )
        }
    }

    /**
     * 设置密度，就是屏幕适配，独立一个方法出来，用于卡片屏适配
     */
    fun setDensityCardActivity(resources: Resources) {
        // Fixed density from R.string.card_density_scale; it ignores forbidChangeDensity and
        // fontsScale, and it leaves the application metrics and screenType as they are.
        val density = resources.getString(R.string.card_density_scale).toFloat()
        val displayMetrics = resources.displayMetrics
        displayMetrics.density = density
        displayMetrics.densityDpi = (160 * density).toInt()
        displayMetrics.scaledDensity = density
    }

    /*
    *  根据当前配置更新横竖屏布局
    */
    fun setScreenOrientation(activity: Activity) {
        updateConfigurationChanged(activity, activity.resources.configuration)
    }

    /**
     * reset window attributes from the card attributes.
     */
    fun setWindowAttributes(activity: Activity, cardAttributes: CardAttributes) {
        //hide the title bar
        activity.findViewById<View>(R.id.title)?.visibility = View.GONE
        //set the window size and position
        val attr = activity.window.attributes
        attr.width = cardAttributes.width
        attr.height = cardAttributes.height
        attr.x = cardAttributes.marginX
        attr.y = cardAttributes.marginY
        attr.gravity = cardAttributes.gravity
        // Assigning the attributes back is what makes the window apply the edited size, offset and
        // gravity.
        activity.window.attributes = attr
        AdaptionLogger.d(
            "UiManager",
            "setWindowAttributes, width = ${cardAttributes.width}, height = ${cardAttributes.height}, x = ${cardAttributes.marginX}, y = ${cardAttributes.marginY}"
        )
    }

    /**
     * 配置Activity的横竖屏变化的情况
     */
    fun updateConfigurationChanged(activity: Activity, newConfig: Configuration) {
        // 判断是否是竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenLayout = SCREEN_PORTRAIT
        } else {
            val displayMetrics = activity.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            // Example with threshold 2.2: 1920x720 (2.67) becomes SCREEN_LANDSCAPE_WIDE, and
            // 1920x1080 (1.78) becomes SCREEN_LANDSCAPE_STD.
            val rate = screenWidth.toFloat() / screenHeight
            screenLayout = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 动态判断是不是宽屏
                if (rate > landscapeWideRatio) SCREEN_LANDSCAPE_WIDE else SCREEN_LANDSCAPE_STD
            } else {
                // 其他方向按竖屏处理
                SCREEN_PORTRAIT
            }
        }
        AdaptionLogger.d("UiManager", "updateConfigurationChanged, screenLayout = $screenLayout")
    }

}
