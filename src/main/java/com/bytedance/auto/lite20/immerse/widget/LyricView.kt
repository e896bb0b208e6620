/*
 * Draws a vertical list of lyric lines, highlights the line that matches the playback time, and
 * lets the user drag, fling or tap to browse and seek. Lyrics enter through setLyricFile or
 * setLyricText, which parse them into mLyricInfo; initLyricData then counts the lines and checks
 * whether any line wraps. Playback time comes in through setCurrentTimeMillis, which maps it to a
 * line index and animates mScrollY to that line. onDraw places each line at getHighlightStart()
 * plus its offset minus mScrollY. Touch handling shares the flags mUserTouch, mFling and
 * mShowIndicator, which stop playback updates from moving the list while the user browses; a
 * delayed hideIndicator runnable returns to the playing line after 5 s without touch.
 */
package com.bytedance.auto.lite20.immerse.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.collection.ArrayMap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.uishell.ui.lyric.ILyricView
import com.bytedance.auto.lite20.uishell.util.LyricParser

import java.io.File
import java.text.DecimalFormat

import kotlin.math.abs
import kotlin.math.min

/**
 * Lyric view that also acts as ILyricView; asView returns the view itself, so the host can add it
 * to a layout.
 */
class LyricView : View, ILyricView {

    companion object {
        private const val TAG = "LyricView"

        // Min ABS slide velocity
        private const val THRESHOLD_Y_VELOCITY = 1600
        /**
         * Default line gap in dp, converted to pixels in getAttrs when the attribute is absent.
         */
        private const val DEFAULT_LINE_SPACE = 25
        private const val DEFAULT_TEXT_SIZE = 16
        private const val DEFAULT_HIGH_LIGHT_TEXT_SIZE = 16
        private const val DEFAULT_FADE_EDGE = 26

        private const val DEFAULT_SINGLE_TAP_MAX_DURATION = 100  // 点击间隔小于100ms为单击事件
        private const val MOVE_DISTANCE_RECOGNIZE = 10 //识别为有效可以scroll的距离

        /**
         * Marks "no line chosen"; measureCurrentScrollY turns it into a scroll offset of 0.
         */
        private const val UNSELECT_PLAY_LINE: Int = -1

        // 停止滑动后回到播放点的时间
        private const val LYRIC_AUTO_SCROLL_ANIMATION_DURATION = 640L

        /**
         * Length in milliseconds of the decelerating fling animation in doFlingAnimator.
         */
        private const val FLING_ANIMATOR_DURATION = 500

        // 播放器 高亮歌词居中
        private const val HIGHLIGHT_LYRIC_POSITION_CENTER: Int = 0
        // 播放器 高亮歌词居上
        private const val HIGHLIGHT_LYRIC_POSITION_TOP: Int = 1


        // 单位为mmill
        private const val UNITS_MILLISECOND: Int = 1
        private const val UNITS_SECOND: Int = 1000

        // TimeIndicator预留10px空间，以扩大可点击范围
        private const val LYRIC_INDICATOR_VERTICAL_SPACE: Int = 10

        // 点击歌词或播放按钮后滚动到目标行的时间
        private const val LYRIC_MANUAL_CLICK_ANIMATION_DURATION = 300L

        // 滑动系数
        private const val SLIDE_COEFFICIENT = 0.2f

        // 无触摸后自动隐藏indicator的延时
        private const val TOUCH_IDLE_RESET_DURATION = 5_000L

        // 对齐方式
        private const val TEXT_ALIGN_START = 0
        private const val TEXT_ALIGN_CENTER = 1
        private const val TEXT_ALIGN_END = 2
    }

    /**
     * This constructor skips getAttrs, so sizes, colours and the hint keep their field defaults
     * (text size 0, no hint) before initMyView measures them.
     */
    constructor(context: Context) : super(context) {
        initMyView(context)
    }

    /**
     * getAttrs must run before initMyView, because initMyView measures text and line height from
     * the attribute values it reads.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getAttrs(context, attrs)
        initMyView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        getAttrs(context, attrs)
        initMyView(context)
    }

    /**
     * Parsed lyrics; null or an empty songLines list means scrollable() is false and onDraw shows
     * only the hint.
     */
    private var mLyricInfo: ILyricView.LyricInfo? = null

    private var mDownX: Float = 0f
    private var mDownY: Float = 0f

    // 歌词是否需要两边阴影
    private var mIsShade = false

    private var mDefaultHint: String? = null
    private var mHintColor = 0
    private var mDefaultColor = 0
    private var mHighLightColor = 0
    private var mTextSize = 0
    private var mHighLightTextSize = 0
    private var mLineSpace = 0f

    private var mShaderWidth = 0f

    /**
     * Pixel height of the hint string's bounds, measured in measureLineHeight with mTextPaint;
     * every lyric line uses this height.
     */
    private var mTextHeight = 0

    /**
     * Vertical step between line centres: mTextHeight + mLineSpace, so a 40 px text with a 50 px
     * gap gives 90 px per line.
     */
    private var mLineHeight = 0f
    private var mFadeEdge = 0
    private var mTextAlign = TEXT_ALIGN_CENTER
    private var staticLayoutAlign: Alignment = Alignment.ALIGN_NORMAL
    private var mHighlightLyricPosition = HIGHLIGHT_LYRIC_POSITION_CENTER
    private var mHighlightLyricOffsetMulti = 1f

    private var mLineCount = 0
    /**
     * Index of the line that playback has reached; changed by time updates, taps on lines and
     * hideIndicator.
     */
    private var mCurrentPlayLine = UNSELECT_PLAY_LINE
    /**
     * Line nearest the top of the scrolled area, from measureCurrentLine; the play icon seeks to
     * it and the indicator shows its start time.
     */
    private var mLineNumberUnderIndicator = UNSELECT_PLAY_LINE

    /**
     * Hit area of the indicator's play icon; it stays empty until drawIndicator first fills it.
     */
    private val mIndicatorPlayRect = Rect()

    private var maxVelocity = 0
    private var mEnableLineFeed = false  // 当有一行出现换行时记录状态, 否则不影响之前算法

    private val mDefaultTime = "00:00"

    // 歌词换行后换行前那行的高度
    private val mLineFeedRecord: MutableList<Int> = mutableListOf()

    /**
     * Rectangle matching the view bounds, rebuilt in onSizeChanged and applied as a clip in
     * onDraw.
     */
    private var clipPath: Path = Path()
    private var mTextPaint = TextPaint()
    private var mDefaultTextPaint = TextPaint()
    private var mTimerPaint = TextPaint()

    override var currentLyricId = ""
        private set

    // 用于记录点击区域的歌词上下边界
    private val lyricsRect = ArrayMap<ILyricView.LineInfo, String>(8)

    private var lastMoveActionPoint: PointF? = null

    // 歌词可滚动状态称为fling状态, 即fling滚动动画 或者是fling滚动动画在惯性期|自动归位动画
    private var mFling = false

    // 滑动状态抬手点的距离
    private var mScrollY = 0f


    // 自动归位动效的属性动画
    private var animator: ValueAnimator? = null

    // fling 状态属性动画
    private var mFlingAnimator: ValueAnimator? = null
    /**
     * mScrollY at touch down; actionMove adds the finger's vertical travel to it.
     */
    private var mLastScrollY = 0f


    /**
     * Latest vertical finger speed in px/s from the velocity tracker; positive means the finger
     * moves down, which scrolls toward earlier lines.
     */
    private var mVelocity = 0f

    // 记录touch down时间
    private var lastTouchDownTime = -1L

    private var mVelocityTracker: VelocityTracker? = null

    // 背景滚动区域总体显示/隐藏状态
    private var mShowIndicator = false

    private var mClickListener: ILyricView.OnPlayerCallback? = null


    // 当前歌词的存储路径，用于避免重复解析
    private var mCurrentLyricFilePath: String? = null

    // 用户是否正在触摸滑动
    private var mUserTouch = false

    /**
     * Created on first use; VectorDrawableCompat.create returns null if the resource cannot be
     * loaded, and the !! then throws.
     */
    private val indicatorDrawable: VectorDrawableCompat by lazy {
        VectorDrawableCompat.create(
            this.resources,
            R.drawable.immerse_lyric_indicator,
            null
        )!!
    }

    private val indicatorArrowDrawable: VectorDrawableCompat by lazy {
        VectorDrawableCompat.create(
            this.resources,
            R.drawable.immerse_lyric_indicator_arrow,
            null
        )!!
    }

    // 时间indicator字体宽高
    private var mTimerRect: Rect = Rect()

    /**
     * Width reserved at the right edge for the indicator; lyric text wraps within measuredWidth
     * minus this value.
     */
    private var mIndicatorWidth = 0f

    // 触摸时的高亮行，为-1时使用当前播放行
    private var playingLineWhenTouch = -1

    /**
     * Adds anti-aliasing and bitmap filtering for the vector icons drawn in drawIndicator.
     */
    private val paintFilter: PaintFlagsDrawFilter =
        PaintFlagsDrawFilter(
            0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )

    /**
     * Tap threshold in ms; initMyView replaces the default with an integer resource.
     */
    private var defaultSingleTapDuration = DEFAULT_SINGLE_TAP_MAX_DURATION


    /**
     * Sets up the paints and line metrics. When shading is on, it enables vertical fading edges,
     * using the configured length or, if that is 0 or less, one text height.
     */
    private fun initMyView(context: Context) {
        maxVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        initPaint()
        initAllBounds()
        if (mIsShade) {
            isVerticalFadingEdgeEnabled = true
            val tempFadeEdge = if (mFadeEdge <= 0) {
                mTextHeight
            } else {
                mFadeEdge
            }
            setFadingEdgeLength(tempFadeEdge)
        }
        defaultSingleTapDuration = resources.getInteger(R.integer.immerse_single_tap_duration)

        mDefaultTextPaint.color = mHintColor
        mDefaultTextPaint.textAlign = Paint.Align.CENTER
        mDefaultTextPaint.textSize = mTextSize.toFloat()
    }

    /**
     * setRawTextSize only measures when the size changes, so measureLineHeight is also called
     * directly here; the timer bounds are measured from the "00:00" text.
     */
    private fun initAllBounds() {
        setRawTextSize(mTextSize.toFloat())
        setLineSpace(mLineSpace)
        measureLineHeight()

        mTimerRect = Rect()
        mTimerPaint.getTextBounds(mDefaultTime, 0, mDefaultTime.length, mTimerRect)
    }

    /**
     * @param color 设置除了当前桌面歌词的其余歌词颜色
     */
    override fun setDefaultLyricColor(color: Int) {
        mDefaultColor = color
    }

    /**
     * @param color　设置当前占屏歌词的高亮颜色
     */
    override fun setHighlightLyricColor(color: Int) {
        mHighLightColor = color
    }

    /**
     * @param lineSpace 设置歌词行间距
     */
    fun setLineSpace(lineSpace: Float) {

        // Recomputes line height on a real change and re-aligns mScrollY to the playing line; with
        // no playing line (-1) the offset becomes 0.
        if (this.mLineSpace != lineSpace) {
            mLineSpace = lineSpace
            measureLineHeight()
            mScrollY = measureCurrentScrollY(mCurrentPlayLine)
            invalidateView()
        }

    }

    /**
     * Measures the hint string, not the lyrics, so the line height depends on the hint's glyph
     * bounds at the current paint size.
     */
    private fun measureLineHeight() {
        val mTextBounds = Rect()

        mTextPaint.getTextBounds(mDefaultHint, 0, mDefaultHint?.length ?: 0, mTextBounds)
        mTextHeight = mTextBounds.height()
        mLineHeight = mTextHeight + mLineSpace
        CubeLogger.d(
            TAG,
            "measureLineHeight mTextHeight:$mTextHeight mLineSpace:$mLineSpace mLineHeight:$mLineHeight"
        )

    }

    override fun reset(isFull: Boolean) {
        CubeLogger.d(TAG, "reset")
        resetView(isFull)
    }

    override fun setOnPlayerClickListener(clickListener: ILyricView.OnPlayerCallback) {
        mClickListener = clickListener
    }

    fun setCurrentTimeMillis(timeMillis: Long) {
        setCurrentTimeMillis(timeMillis, false)
    }

    /**
     * @param timeMillis 当前播放时间
     */
    override fun setCurrentTimeMillis(timeMillis: Long, immediateScrollTo: Boolean) {
        // Seek-style update while the indicator is visible: drop the touch state and any fling,
        // then scroll straight to the line for the new time.
        if (immediateScrollTo && mShowIndicator) {
            setUserTouch(false)
            mFling = false
            mFlingAnimator?.let {
                it.cancel()
                mFlingAnimator = null
            }
            val lineNum = getPlayingLyricIndexByProgress(timeMillis)
            mCurrentPlayLine = lineNum
            smoothScrollTo(measureCurrentScrollY(lineNum))
            return
        }
        // Ordinary updates go through scrollToCurrentTimeMillis, which ignores them while the user
        // is browsing.
        scrollToCurrentTimeMillis(timeMillis)
    }

    /**
     * @param timeMillis 当前播放时间
     */
    private fun scrollToCurrentTimeMillis(timeMillis: Long) {
        // For lines starting at 0, 5000 and 9000 ms, a time of 7000 gives index 1, and the scroll
        // target is 1 × mLineHeight.
        val lineNum = getPlayingLyricIndexByProgress(timeMillis)

        // Playback may move the list only when no animation is running, no finger is down and the
        // indicator is hidden; otherwise mCurrentPlayLine is left unchanged.
        if (!mFling && !mUserTouch && !mShowIndicator) {
            if (mCurrentPlayLine != lineNum) {
                mCurrentPlayLine = lineNum
                smoothScrollTo(measureCurrentScrollY(lineNum))
            }
        }
    }

    /**
     * Converts sp or dp to pixels; without a context it uses the system display metrics.
     */
    private fun getRawSize(unit: Int, size: Float): Float {
        val res = context?.resources ?: Resources.getSystem()
        return TypedValue.applyDimension(unit, size, res.displayMetrics)
    }

    // lyricFile
    override fun setLyricFile(id: String, file: File) {
        // A missing file clears the view and empties the stored path and id, so a later valid file
        // with any path is parsed again.
        if (!file.exists()) {
            reset()
            mCurrentLyricFilePath = ""
            currentLyricId = ""
            return
        }
        // 如果是当前歌词 则不再重复解析
        if (file.path == mCurrentLyricFilePath) return
        mCurrentLyricFilePath = file.path
        currentLyricId = id
        reset()
        mLyricInfo = LyricParser.parse(file)

        // multiple line prepare data
        initLyricData()
    }

    /**
     * Unlike setLyricFile, it does not skip repeated input: every call resets the view and parses
     * the text again.
     */
    override fun setLyricText(id: String, text: String?) {
        reset()
        currentLyricId = id
        mLyricInfo = LyricParser.parse(text)

        // multiple line prepare data
        initLyricData()
    }

    override fun hasLyric(): Boolean {
        return scrollable()
    }

    override fun asView(): LyricView {
        return this
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        if (scrollable()) {
            val mViewWidth = getLyricAvailableWidth().toInt()
            val mViewHeight = height

            lyricsRect.clear()
            canvas.clipPath(clipPath)
            for (index in 0 until mLineCount) {
                // 测量当前行所在的歌词
                val position = playingLineWhenTouch.takeUnless { it == -1 } ?: mCurrentPlayLine
                val isHighLightLine = index == position

                // 设置画笔样式
                mTextPaint.color = if (isHighLightLine) mHighLightColor else mDefaultColor
                mTextPaint.textSize =
                    if (isHighLightLine) mHighLightTextSize.toFloat() else mTextSize.toFloat()

                val y: Float =
                    getHighlightStart() + mLineHeight * index - mScrollY + if (index > 0) mLineFeedRecord[index - 1] else 0

                // 超出View的高度则不再继续绘制
                if (y < 0) continue
                if (y > mViewHeight) break

                // Stops drawing if the list or a line's content is missing.
                val line = mLyricInfo?.songLines?.get(index) ?: break
                val lineContent = line.content ?: break

                // 歌词太长自动换行处理
                val staticLayout =
                    StaticLayout.Builder.obtain(lineContent, 0, lineContent.length, mTextPaint, mViewWidth)
                        .setAlignment(staticLayoutAlign).build()


                canvas.save()// 先保存画布状态
                canvas.translate(0f, y) // textView的左上角作为原点，x,y是移动的距离
                canvas.translate(
                    0f,
                    -staticLayout.height / 2f
                )
                staticLayout.draw(canvas)
                canvas.restore()

                // Stores the drawn block's top and bottom for tap hit testing.
                lyricsRect[line] =
                    "${y - staticLayout.height / 2},${y + staticLayout.height / 2}"

            }

            if (mShowIndicator) {
                drawIndicator(canvas)
            }
            return
        }

        //初始化提示文字
        if (mDefaultHint != null) {
            // Centres the hint baseline vertically: for a 600 px view with font top −30 and bottom
            // 8, the baseline is (600 + 30 − 8) / 2 = 311.
            val fontMetrics = mTextPaint.fontMetrics
            val offset = (measuredHeight - fontMetrics.top - fontMetrics.bottom).toInt() / 2
            canvas.drawText(mDefaultHint!!, 0f, offset.toFloat(), mDefaultTextPaint)
        }
    }

    /**
     * Y of the highlighted line's centre. In centre mode it is half the view height; in top mode
     * 1.5 text heights plus a multiple of the line space, so 40 px text, a 50 px gap and a
     * multiplier of 1 give 110.
     */
    private fun getHighlightStart() =
        if (mHighlightLyricPosition == HIGHLIGHT_LYRIC_POSITION_CENTER) {
            measuredHeight / 2f
        } else {
            mTextHeight * 1.5f + (mLineSpace * mHighlightLyricOffsetMulti)
        }


    /**
     * Changing the paint size re-measures the line height and re-aligns the scroll to the playing
     * line.
     */
    private fun setRawTextSize(size: Float) {
        if (size != mTextPaint.textSize) {
            mTextPaint.textSize = size
            measureLineHeight()
            mScrollY = measureCurrentScrollY(mCurrentPlayLine)
            invalidateView()
        }
    }

    /**
     * Draws the indicator row at the highlight line: a play icon at the right edge, then an arrow
     * and the time of the line under the indicator. The translations add up from the icon's
     * origin, and the save here pairs with the restore at the end.
     */
    private fun drawIndicator(canvas: Canvas) {
        val mPlayBtnDrawable = indicatorDrawable
        canvas.drawFilter = paintFilter
        val indicatorYCenter = getHighlightStart()

        mPlayBtnDrawable.setBounds(
            0, 0,
            mPlayBtnDrawable.intrinsicWidth, mPlayBtnDrawable.intrinsicHeight
        )

        canvas.run {
            save()
            translate(
                measuredWidth.toFloat() - mPlayBtnDrawable.intrinsicWidth,
                indicatorYCenter - mPlayBtnDrawable.intrinsicHeight / 2f
            ) // basic view
            mPlayBtnDrawable.draw(this) // play icon
        }

        canvas.run {

            // Moves to the icon's vertical centre; the arrow is then raised by half its own
            // height, so both share that centre.
            translate(
                0f,
                mPlayBtnDrawable.intrinsicHeight / 2f
            ) // basic view

            val mDurationBtnDrawable = indicatorArrowDrawable
            mDurationBtnDrawable.setBounds(
                0, 0,
                mDurationBtnDrawable.intrinsicWidth, mDurationBtnDrawable.intrinsicHeight
            )

            translate(
                resources.getDimension(R.dimen.immerse_music_indicator_arrow_btn_margin_start),
                -mDurationBtnDrawable.intrinsicHeight / 2f
            )

            mDurationBtnDrawable.draw(this) // arrow icon

            val fontMetrics = mTimerPaint.fontMetrics
            // Baseline offset that centres the time text vertically on the current origin.
            val baseline = -(fontMetrics.ascent + fontMetrics.descent) / 2

            var time = measureCurrentTime()

            translate(
                mDurationBtnDrawable.intrinsicWidth +
                        resources.getDimension(R.dimen.immerse_music_indicator_time_tx_margin_start),
                mDurationBtnDrawable.intrinsicHeight / 2f
            )

            // draw time
            drawText(
                time, 0f,
                baseline, mTimerPaint
            )
        }

        // Computed once, on the first indicator draw: it spans from the lyric width to the right
        // edge, and its height is the icon height plus 10 px, centred on the highlight line. A 48
        // px icon gives 29 px above and below.
        if (mIndicatorPlayRect.isEmpty) {

            mIndicatorPlayRect.set(
                getLyricAvailableWidth().toInt(),
                indicatorYCenter.toInt() - (mPlayBtnDrawable.intrinsicHeight + LYRIC_INDICATOR_VERTICAL_SPACE) / 2,
                measuredWidth,
                indicatorYCenter.toInt() + (mPlayBtnDrawable.intrinsicHeight + LYRIC_INDICATOR_VERTICAL_SPACE) / 2
            )
        }
        canvas.restore()
    }

    private fun getLyricAvailableWidth(): Float {
        return measuredWidth - mIndicatorWidth
    }

    /**
     * Always consumes the event. When lyrics exist it also stops parents from intercepting, so
     * enclosing scroll containers do not take the drag.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker?.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> actionDown(event)
            MotionEvent.ACTION_UP -> actionUp(event)
            MotionEvent.ACTION_MOVE -> actionMove(event)
            MotionEvent.ACTION_CANCEL -> actionCancel(event)
        }
        invalidateView()
        if (hasLyric()) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return true
    }

    /**
     * Decides the result of lifting the finger, in this order: tap on an empty view, bounce back
     * from either end, fling, end of a drag, plain tap, then a tap on the play icon or on a line.
     */
    private fun actionUp(event: MotionEvent) {
        // 5s 内无触摸屏幕事件
        // - 隐藏指示器
        postDelayed(hideIndicator, TOUCH_IDLE_RESET_DURATION)

        releaseVelocityTracker()

        lastMoveActionPoint = null

        // 未滚动，认为是点击事件 播放点击效果即可

        if (!scrollable() && isSingleTapEvent()) {
            setUserTouch(false)
            performClick()
            return
        }

        // Dragged above the first line: animate back to 0.
        if (overScrolled() && mScrollY < 0) {
            smoothScrollTo(0f)
            return
        }

        if (overScrolled()) {
            // The largest scroll is mLineHeight × (count − 1) plus the last offset and one text
            // height if any line wraps; 10 lines of 90 px with no wrapping give 810.
            if (mScrollY > mLineHeight * (mLineCount - 1)
                + mLineFeedRecord[mLineCount - 1]
                + (if (mEnableLineFeed) mTextHeight else 0)
            ) {
                smoothScrollTo(
                    mLineHeight * (mLineCount - 1)
                            + mLineFeedRecord[mLineCount - 1]
                            + (if (mEnableLineFeed) mTextHeight else 0)
                )
                return
            }
        }

        // Faster than 1600 px/s counts as a fling; the decelerating animation carries the list
        // further.
        if (abs(mVelocity) > THRESHOLD_Y_VELOCITY) {
            doFlingAnimator(mVelocity)
            return
        }
        // A slow drag ends here: the indicator stays visible and the highlight stays on the
        // playing line until the delayed hide runs.
        if (!isSingleTapEvent()) {
            mUserTouch = false
            playingLineWhenTouch = mCurrentPlayLine
            return
        }

        // A tap with no indicator visible acts as a normal click on the view.
        if (!mShowIndicator) {
            setUserTouch(false)
            performClick()
            return
        }

        var newLineIndex: Int? = null

        if (clickPlayer(event)) {
            // click play icon
            if (mLineNumberUnderIndicator == mCurrentPlayLine) return

            val lineInfo = mLyricInfo?.songLines?.get(mLineNumberUnderIndicator)
            if (mClickListener != null && lineInfo != null) {
                CubeLogger.d(TAG, "click play icon")
                mUserTouch = false
                playingLineWhenTouch = -1
                // Asks the player to seek to the chosen line's start time, then scrolls there
                // below.
                mClickListener?.onPlayerClicked(lineInfo.start)
                newLineIndex = mLineNumberUnderIndicator
            }
        } else if (clickLyrics(event) != null) {
            // click lyric line
            val line = clickLyrics(event)
            line?.let {
                if (mClickListener != null) {
                    CubeLogger.d(TAG, "click lyric line:" + it)
                    mUserTouch = false
                    playingLineWhenTouch = -1
                    mClickListener?.onPlayerClicked(it.start)
                    // indexOf returns the first entry equal to the tapped line.
                    newLineIndex = mLyricInfo?.songLines?.indexOf(line)
                }
            }
        } else {
            mUserTouch = false
            playingLineWhenTouch = -1
        }

        // Moves the highlight to the chosen line and scrolls there in 300 ms instead of the
        // default 640 ms.
        newLineIndex?.let {
            mCurrentPlayLine = it
            smoothScrollTo(measureCurrentScrollY(it), LYRIC_MANUAL_CLICK_ANIMATION_DURATION)
        }
    }

    /**
     * Taps in the indicator column never hit a line. Otherwise it parses each stored "top,bottom"
     * range and returns the first line whose range contains the tap's y.
     */
    private fun clickLyrics(ev: MotionEvent): ILyricView.LineInfo? {
        if (ev.x >= getLyricAvailableWidth()) return null

        lyricsRect.entries.forEach {
            val line = it.key
            val location = it.value
            val topBottom = location.split(",").map { location -> location.toFloat() }
            if (ev.y >= topBottom[0] && ev.y <= topBottom[1]) {
                return line
            }
        }
        return null
    }

    private fun clickPlayer(ev: MotionEvent): Boolean {
        return isClickInRect(mIndicatorPlayRect, ev)
    }

    /**
     * Posted 5 s after up or cancel; a new touch down or a reset removes it.
     */
    private var hideIndicator = Runnable {
        CubeLogger.d(TAG, "hideIndicator")
        hideIndicator()
    }

    /**
     * Leaves touch mode and, when a callback is set, asks the player for its progress and scrolls
     * back to that line; with no callback it only hides the indicator.
     */
    override fun hideIndicator() {
        setUserTouch(false)

        mClickListener?.let {
            val lineNum = getPlayingLyricIndexByProgress(it.retrievePlayerProgress())
            CubeLogger.d(TAG, "hideIndicator position:$lineNum")
            mCurrentPlayLine = lineNum
            smoothScrollTo(measureCurrentScrollY(lineNum))
        }
    }

    private fun releaseVelocityTracker() {
        mVelocityTracker?.let {
            it.clear()
            it.recycle()
            mVelocityTracker = null
        }
    }

    /**
     * Scrolls on by 0.2 × the release speed. At −3000 px/s (finger moving up) the distance is
     * −600, so the target is mScrollY + 600, clamped to between 0 and the last line's offset.
     */
    private fun doFlingAnimator(velocity: Float) {
        // 抬手点速度v 击发参考线 v*SLIDE_COEFFICIENT 作为滑动位移量 distance
        val distance: Float = velocity * SLIDE_COEFFICIENT
        val to: Float =
            ((mScrollY - distance).coerceAtLeast(0f))
                .coerceAtMost(
                    mLineHeight * (mLineCount - 1)
                            + mLineFeedRecord[mLineCount - 1]
                            + (if (mEnableLineFeed) mTextHeight else 0)
                )

        val animator = ValueAnimator.ofFloat(
            mScrollY, to
        )

        CubeLogger.d(
            TAG,
            "doFlingAnimator velocity:$velocity scrollY:$mScrollY distance:$distance to:$to"
        )

        // Each frame updates the line under the indicator, so the time label follows the fling.
        animator.addUpdateListener {
            mScrollY = it.animatedValue as Float
            measureCurrentLine()
            invalidateView()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Clearing the speed means a later slow lift does not trigger another fling;
                // mFling blocks playback scrolling during the animation.
                mVelocity = 0f
                mFling = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mFling = false
            }
        })
        animator.duration = FLING_ANIMATOR_DURATION.toLong()
        animator.interpolator = DecelerateInterpolator()
        animator.start()
        mFlingAnimator = animator
    }

    /**
     * Edges count as inside the rectangle.
     */
    private fun isClickInRect(targetRect: Rect, ev: MotionEvent): Boolean {
        val eventX = ev.x
        val eventY = ev.y

        CubeLogger.d(TAG, "target Rect: $targetRect, eventX: $eventX eventY: $eventY")

        if ((eventX >= targetRect.left && eventX <= targetRect.right)
            && (eventY >= targetRect.top && eventY <= targetRect.bottom)
        ) {
            return true
        }
        return false
    }

    /**
     * Records the time for tap detection, cancels the pending hide, anchors the drag at the
     * current scroll and stops any fling; a running smoothScrollTo animation is not cancelled
     * here.
     */
    private fun actionDown(event: MotionEvent) {
        lastTouchDownTime = SystemClock.elapsedRealtime()

        removeCallbacks(hideIndicator)

        mLastScrollY = mScrollY
        mDownX = event.x
        mDownY = event.y

        mFlingAnimator?.let {
            it.cancel()
            mFlingAnimator = null
        }
    }

    // 计算指示器所在歌词行的位置 用于点击切换
    private fun measureCurrentLine() {
        // 估算的位置： 当前滑动距离 + 半个Lineheight 为可视线中间
        val y = mScrollY +  mLineHeight * 0.5f

        // With wrapping, it takes the last line whose offset plus a fifth of the line space lies
        // above the probe; if no line matches, the previous value stays.
        if (mEnableLineFeed) {
            // 将歌词倒排这样能快速查找
            val lines = mLyricInfo!!.songLines!!
            for (line in (lines.size -1) downTo 0) {
                if ( y > measureCurrentScrollY(line) +  mLineSpace * 0.2) {
                    mLineNumberUnderIndicator = line
                    return
                }
            }
        }else {
            val lineUnderScroll =
                min(
                    (y / mLineHeight).toInt(),
                    mLyricInfo?.songLines?.let { it.size - 1 } ?: 0
                )

            mLineNumberUnderIndicator = lineUnderScroll.coerceAtLeast(0)

            CubeLogger.d(
                TAG,
                "mLineNumberUnderIndicator "
                        + "$mLineNumberUnderIndicator mScrollY:$mScrollY"
            )
        }
    }

    /**
     * The first move only stores a point. Later moves scroll once the indicator is visible or the
     * finger has moved more than 10 px on either axis.
     */
    private fun actionMove(event: MotionEvent) {
        if (!scrollable()) return

        if (lastMoveActionPoint == null) {
            lastMoveActionPoint = PointF(event.x, event.y)
        } else {
            lastMoveActionPoint?.let {
                if (mShowIndicator
                    || abs(it.y - event.y) > MOVE_DISTANCE_RECOGNIZE
                    || abs(it.x - event.x) > MOVE_DISTANCE_RECOGNIZE
                ) {
                    setUserTouch(true)
                    mVelocityTracker?.let { velocityTracker ->
                        velocityTracker.computeCurrentVelocity(UNITS_SECOND, maxVelocity.toFloat())
                        // Dragging the finger up by 100 px from the down point raises mScrollY by
                        // 100, showing later lines.
                        mScrollY = mLastScrollY + mDownY - event.y
                        mVelocity = velocityTracker.yVelocity
                    }
                    measureCurrentLine()
                }
                it.x = event.x
                it.y = event.y
            }
        }
    }

    // 一次滑动行为是否来自设置当前播放进度的定位行为
    private fun setUserTouch(userTouch: Boolean) {
        playingLineWhenTouch = if (userTouch) {
            mUserTouch = true
            mShowIndicator = true
            mCurrentPlayLine
        } else {
            mUserTouch = false
            mShowIndicator = false
            UNSELECT_PLAY_LINE
        }
    }

    /**
     * Cleans up like actionUp and schedules the hide, but does not snap, fling or click.
     */
    private fun actionCancel(event: MotionEvent) {
        postDelayed(hideIndicator, TOUCH_IDLE_RESET_DURATION)
        releaseVelocityTracker()
        lastMoveActionPoint = null
        mUserTouch = false
    }

    /**
     * Cancels any running scroll animation before starting a new one. While it runs, mFling keeps
     * playback updates from starting another scroll, and at the end it recomputes the line under
     * the indicator.
     */
    private fun smoothScrollTo(
        toY: Float,
        duration: Long = LYRIC_AUTO_SCROLL_ANIMATION_DURATION
    ) {
        CubeLogger.d(TAG, "smoothScrollTo mScrollY: $mScrollY toY:$toY")
        animator?.let {
            if (it.isRunning) {
                CubeLogger.d(TAG, "smoothScrollTo cancel")
                it.cancel()
            }
        }

        // A jump larger than the view height is applied at once: in a 600 px view, going from 0 to
        // 900 skips the animation.
        if (abs(toY - mScrollY) > measuredHeight) {
            CubeLogger.d(TAG, "scroll without anim")
            mScrollY = toY
            invalidateView()
            return
        }

        animator = ValueAnimator.ofFloat(mScrollY, toY).apply {
            addUpdateListener {
                mScrollY = it.animatedValue as Float
                invalidateView()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mFling = true
                }

                // ValueAnimator also calls onAnimationEnd after cancel, so a cancelled scroll
                // still clears mFling.
                override fun onAnimationEnd(animation: Animator) {
                    mFling = false
                    measureCurrentLine()
                    invalidateView()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            this.duration = duration
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun scrollable(): Boolean {
        val count = mLyricInfo?.songLines?.size ?: 0
        return count > 0
    }

    /**
     * True only with lyrics, when mScrollY is below 0 or past the last line's offset (same bound
     * as actionUp and doFlingAnimator).
     */
    private fun overScrolled(): Boolean {
        return scrollable() && (mScrollY > mLineHeight * (mLineCount - 1)
                    + mLineFeedRecord[mLineCount - 1]
                    + (if (mEnableLineFeed) mTextHeight else 0)
                || mScrollY < 0)
    }

    /**
     * @param targetLineNum 依据当前播放状态查询会被播放的歌词index
     */
    private fun measureCurrentScrollY(targetLineNum: Int): Float {
        return if (mEnableLineFeed && targetLineNum > 0) {
            targetLineNum * mLineHeight + mLineFeedRecord[targetLineNum - 1]
        } else (targetLineNum * mLineHeight).coerceAtLeast(0f)
    }

    /**
     * 以tap事件看DOWN/UP时间间隔
     * - 默认100ms以内为tap
     */
    private fun isSingleTapEvent(): Boolean {
        return SystemClock.elapsedRealtime() - lastTouchDownTime < defaultSingleTapDuration
    }

    /**
     * A full reset keeps the parsed lyrics and line data and clears only scroll, touch and
     * animation state; otherwise the lyrics, stored path, line count and wrap records are cleared
     * too, so the same file will be parsed again.
     */
    private fun resetView(isFull: Boolean) {
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        setUserTouch(false)
        removeCallbacks(hideIndicator)
        if (!isFull) {
            lyricsRect.clear()
            mCurrentLyricFilePath = ""
            mLineCount = 0
            resetLyricInfo()
            mEnableLineFeed = false
            mLineFeedRecord.clear()
        }
        lastMoveActionPoint = null
        mCurrentPlayLine = UNSELECT_PLAY_LINE
        mFling = false
        mFlingAnimator?.let {
            it.cancel()
            mFlingAnimator = null
        }
        mScrollY = 0f
        invalidateView()
    }


    /**
     * 获取LyricFile信息（包括创造段落的相关内容）
     */
    private fun initLyricData() {

        mLineCount = mLyricInfo?.songLines?.size ?: 0

        val lines = mLyricInfo?.songLines ?: return
        val mViewWidth = getLyricAvailableWidth().toInt().coerceAtLeast(0)
        mLineFeedRecord.clear()
        mEnableLineFeed = false
        for (idx in 0 until lines.size) {
            val lineContent = lines[idx].content

            // 准备换行信息
            val staticLayout =
                StaticLayout.Builder.obtain(lineContent, 0, lineContent.length, mTextPaint, mViewWidth)
                    .build()

            if (staticLayout.lineCount > 1) mEnableLineFeed = true
            mLineFeedRecord.add(idx, 0)
        }
        CubeLogger.d(TAG, "mEnableLineFeed:$mEnableLineFeed")
    }

    /**
     * invalidate only works on the main thread, so calls from other threads post the invalidation
     * instead.
     */
    private fun invalidateView() {
        if ((Looper.getMainLooper() == Looper.myLooper())) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    /**
     * Clears the songLines list in place before dropping it, so any other holder of the same list
     * also sees it empty.
     */
    private fun resetLyricInfo() {
        if (mLyricInfo != null) {
            mLyricInfo?.songLines?.let {
                it.clear()
            }
            mLyricInfo?.songLines = null
            mLyricInfo = null
        }
    }

    /**
     * The time label uses a bold default typeface with its colour and size taken from resources.
     */
    private fun initPaint() {
        mTextPaint.isDither = true
        mTextPaint.isAntiAlias = true

        mTimerPaint.isDither = true
        mTimerPaint.isAntiAlias = true

        mTimerPaint.typeface = Typeface.DEFAULT_BOLD
        mTimerPaint.color = resources.getColor(R.color.color_text_2, null)
        mTimerPaint.textSize = resources.getDimension(R.dimen.text_size_h7)

    }

    /**
     * Maps the attribute values 0, 1 and 2 to start, centre and opposite StaticLayout alignment;
     * any other value centres the text.
     */
    private fun setMTextAlign(textAlign: Int) {
        mTextAlign = textAlign
        staticLayoutAlign = when (textAlign) {
            TEXT_ALIGN_START -> Alignment.ALIGN_NORMAL
            TEXT_ALIGN_CENTER -> Alignment.ALIGN_CENTER
            TEXT_ALIGN_END -> Alignment.ALIGN_OPPOSITE
            else -> Alignment.ALIGN_CENTER
        }
    }

    /**
     * Reads the styled attributes, converting the sp and dp defaults to pixels. The indicator
     * width defaults to the icon's own width, which creates the lazy drawable here; the TypedArray
     * is recycled at the end.
     */
    private fun getAttrs(
        context: Context,
        attrs: AttributeSet?
    ) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.LyricView
        )
        mIsShade = a.getBoolean(
            R.styleable.LyricView_fadeInFadeOut, false
        )
        mDefaultHint = a.getString(R.styleable.LyricView_hint)
            ?: resources.getString(R.string.lyric_default_hint)
        mHintColor = a.getColor(
            R.styleable.LyricView_hintColor,
            resources.getColor(R.color.color_text_2, null)
        )
        mDefaultColor = a.getColor(
            R.styleable.LyricView_textColor,
            resources.getColor(R.color.color_text_2, null)
        )
        mHighLightColor = a.getColor(
            R.styleable.LyricView_highlightColor,
            resources.getColor(R.color.color_text_1, null)
        )
        mTextSize = a.getDimensionPixelSize(
            R.styleable.LyricView_textSize, getRawSize(
                TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_TEXT_SIZE.toFloat()
            ).toInt()
        )
        mHighLightTextSize = a.getDimensionPixelSize(
            R.styleable.LyricView_highlightTextSize, getRawSize(
                TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_HIGH_LIGHT_TEXT_SIZE.toFloat()
            ).toInt()
        )
        mLineSpace = a.getDimensionPixelSize(
            R.styleable.LyricView_lineSpace, getRawSize(
                TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_LINE_SPACE.toFloat()
            ).toInt()
        ).toFloat()
        mFadeEdge = a.getInt(
            R.styleable.LyricView_fadeEdge, getRawSize(
                TypedValue.COMPLEX_UNIT_DIP, DEFAULT_FADE_EDGE.toFloat()
            ).toInt()
        )
        setMTextAlign(a.getInt(R.styleable.LyricView_textAlign, TEXT_ALIGN_CENTER))
        mHighlightLyricPosition = a.getInt(
            R.styleable.LyricView_highlightLyricPosition,
            HIGHLIGHT_LYRIC_POSITION_CENTER
        )
        mHighlightLyricOffsetMulti =
            a.getFloat(R.styleable.LyricView_highlightLyricOffsetMulti, 1.0f)

        mIndicatorWidth = a.getDimension(
            R.styleable.LyricView_indicator_width,
            indicatorDrawable.intrinsicWidth.toFloat()
        )
        CubeLogger.d(TAG, "mIsShade:$mIsShade mFadeEdge:$mFadeEdge mIndicatorWidth:$mIndicatorWidth")
        a.recycle()
    }

    /**
     * With shading on, both fading edges are drawn at full strength.
     */
    override fun getTopFadingEdgeStrength(): Float {
        return if (mIsShade) 1.0f else super.getTopFadingEdgeStrength()
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return if (mIsShade) 1.0f else super.getBottomFadingEdgeStrength()
    }

    /**
     * Scans from the last line backward and returns the first line whose start is at or before the
     * time; a time before the first line, or no lyrics, gives −1.
     */
    private fun getPlayingLyricIndexByProgress(timeMillis: Long): Int {
        if (!scrollable()) return -1
        for (n in (mLineCount - 1) downTo 0) {
            val start = mLyricInfo?.songLines?.get(n)?.start
            if (start != null && timeMillis >= start) {
                return n
            }
        }
        return -1
    }

    /**
     * Formats the start of the line under the indicator as two-digit minutes and seconds; a start
     * of 83500 ms gives 83 seconds, shown as 01:23.
     */
    private fun measureCurrentTime(): String {
        val formatter = DecimalFormat("00")

        val lines = mLyricInfo?.songLines ?: return mDefaultTime

        val indexCheck = mLineNumberUnderIndicator

        // Clamps the index to the last line; a negative index or an empty list falls back to
        // "00:00".
        val clampLineNumber = if (indexCheck >= 0 && lines.size > 0)
            min(indexCheck, lines.size - 1) else -1

        return if (clampLineNumber >= 0) {
            var min =  formatter.format(lines[clampLineNumber]!!.start / UNITS_SECOND / 60)
            var sec =  formatter.format(lines[clampLineNumber]!!.start / UNITS_SECOND % 60)
            // 00:00
            "${min}:${sec}"
        } else {
            mDefaultTime
        }
    }

    override fun onLayout(isChanged: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(isChanged, left, top, right, bottom)
        // Set to 40 % of the current height on each layout, so a 500 px tall view gives 200.
        mShaderWidth = height * 0.4f
        CubeLogger.d(TAG, " onLayout mShaderWidth:$mShaderWidth")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Keeps the clip rectangle equal to the new view size.
        clipPath.reset()
        clipPath.addRect(
            0f, 0f,
            w.toFloat(), h.toFloat(), Path.Direction.CCW
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Re-checks line wrapping whenever the view is measured, since the available width may
        // have changed.
        initLyricData()
    }
}
