/*
 * Draws a playback seek bar and turns touches on it into seek callbacks. Callers push
 * SeekBarViewData through updateSeekBar, which sets max to the duration and sets progress from
 * percentages, except while the user is dragging or a tap animation is running. onDraw paints a
 * rounded track, clips the inherited progress drawing to a rounded path running from the start
 * audition marker to the end audition marker, and then draws those markers on top. onTouchEvent
 * rewrites raw events: a drag moves the thumb by the finger's offset from the touch-down point,
 * and a tap becomes a synthetic down, an animated progress change and a synthetic up. The inner
 * change listener sorts framework callbacks into click, slide and drag events for the composite
 * listener, and the external-area methods feed that same listener.
 */
package com.bytedance.auto.lite20.uishell.ui.seekbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatSeekBar
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.ui.seek.ChorusViewData
import com.bytedance.auto.lite20.uishell.ui.seek.ISeekBarListener
import com.bytedance.auto.lite20.uishell.ui.seek.ISeekInterceptor
import com.bytedance.auto.lite20.uishell.ui.seek.SeekBarViewData
import com.bytedance.auto.lite20.uishell.util.dip2px
import com.bytedance.auto.lite20.uishell.util.getColor
import com.bytedance.auto.lite20.uishell.util.getDimenPixelSize
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Construction registers the inner change listener and the external-area interceptor. Calling
 * setOnSeekBarChangeListener again replaces the inner listener, and then no click or slide
 * callbacks are produced.
 */
class SeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatSeekBar(context, attrs, defStyleAttr), ISeekBarViewController {

    companion object {
        private const val TAG = "SeekBar"

        /**
         * Corner radius of the clip path built in tryUpdateSecondaryPath. It is read from
         * resources once, when the companion is initialised.
         */
        val BACKGROUND_RADIUS =
            getDimenPixelSize(R.dimen.uishell_playing_seek_bar_progress_radius).toFloat()

        /**
         * Half-width in pixels of the window around the start audition timestamp.
         * getExpectProgressAndXPosition uses it to snap taps to that timestamp, and isInChorusDot
         * uses it to test whether a final percent counts as on the marker.
         */
        val EXTENT_DP_RANGE = 9.dip2px()
    }

    /**
     * Horizontal distance that separates a tap from a drag in onTouchEvent. It is compared against
     * the finger's offset from the ACTION_DOWN x.
     */
    private val mMoveDetectDistance: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private val mBgPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = getColor(R.color.uishell_playing_seek_bar_background_color)
        }
    }
    /**
     * Fill paint for the circle drawn by maybeDrawThumbView.
     */
    private val whiteFillPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = getColor(R.color.color_fill_1)
            isAntiAlias = true
        }
    }
    val progressPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = getColor(R.color.color_fill_1)
            isAntiAlias = true
        }
    }
    /**
     * Both marker rects are recomputed on every onDraw. The left edge of the start rect and the
     * right edge of the end rect become the horizontal bounds of secondaryPath.
     */
    private val mAuditionStartViewRect: Rect = Rect()
    private val mAuditionEndViewRect: Rect = Rect()

    /**
     * Track band, vertically centred in the padded area. It is filled in onSizeChanged and passed
     * by reference to the animation controller.
     */
    private val mBgRect: RectF = RectF()

    /**
     * 从开始试听点到结束试听点的圆角矩形，用于裁剪进度的绘制区域
     */
    private val secondaryPath: Path by lazy { Path() }

    /**
     * Latest data from updateSeekBar. While it is null, or while canSeek is false, onTouchEvent
     * consumes every event and reports onForbidSeek on up or cancel.
     */
    private var mSeekBarViewData: SeekBarViewData? = null

    /**
     * If any interceptor returns true, onTouchEvent consumes the event without moving progress.
     * addSeekInterceptor rejects duplicates.
     */
    private val mSeekInterceptors: ArrayList<ISeekInterceptor> by lazy { arrayListOf() }

    /**
     * Blocks direct touches while an external-area drag is in progress, so only one source moves
     * progress at a time.
     */
    private val mExternalAreaSeekInterceptor: ISeekInterceptor by lazy {
        object : ISeekInterceptor {
            override fun onInterceptSeek(): Boolean {
                return mExternalAreaSeeking
            }
        }
    }

    /**
     * Translates framework tracking callbacks into composite-listener events. onExternalArea* also
     * calls it directly, so external drags produce the same sequence as touches.
     */
    private val mOnSeekBarChangeListener: android.widget.SeekBar.OnSeekBarChangeListener by lazy {
        object : android.widget.SeekBar.OnSeekBarChangeListener {

            private var mStartPercent = 0F

            private var mManualPercent = 0F

            /**
             * Counts user-driven progress changes in one tracking session. A slide starts on the
             * second change, so a session with zero or one change is reported as a click in
             * onStopTrackingTouch.
             */
            private var mMovedCount = 0

            private val mMoveDetectTimes = 2

            /**
             * The percent is taken from progress over max. For example, with max 200000 and
             * progress 50000 the percent is 0.25. mManualPercent is updated even for changes that
             * do not come from the user.
             */
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                val duration = mSeekBarViewData?.duration ?: 0L
                mManualPercent = progress * 1.0F / max
                if (mIsSeekingManually && fromUser) {
                    // Trace: the first user change sets the count to 1 and sends nothing. The
                    // second sets it to 2 and sends onStartSlideSeek, then onSlideSeek. Every
                    // later change sends only onSlideSeek.
                    mMovedCount++
                    if (mMovedCount == mMoveDetectTimes) {
                        mCompositeListener.onStartSlideSeek(mStartPercent, mManualPercent, duration)
                    }
                    if (mMovedCount >= mMoveDetectTimes) {
                        mCompositeListener.onSlideSeek(mStartPercent, mManualPercent, duration)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {
                // Setting this flag first freezes updateSeekBarProgress, so incoming playback
                // updates do not overwrite the dragged position.
                mIsSeekingManually = true
                mMovedCount = 0
                mStartPercent = seekBar.progress * 1.0F / max
                mCompositeListener.onStartDragSeekBar(mStartPercent)
            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
                CubeLogger.i(
                    TAG,
                    "onStopTrackingTouch , moveCount = $mMovedCount \uFF0C" + "isSeekingManual = $mIsSeekingManually"
                )
                // Only a session opened by onStartTrackingTouch reports anything, so a stop
                // without a start, or a second stop, is silent.
                if (mIsSeekingManually) {
                    mIsSeekingManually = false
                    val duration = mSeekBarViewData?.duration ?: 0L
                    // Whether the release lands on the start audition marker is judged from the
                    // last reported percent, not from the thumb's drawn position.
                    val inChorusDot = isInChorusDot(mManualPercent)
                    if (mMovedCount >= mMoveDetectTimes) {
                        mCompositeListener.onStopSlideSeek(
                            mStartPercent,
                            mManualPercent,
                            duration,
                            inChorusDot,
                            mSeekBarViewData
                        )
                    } else {
                        mCompositeListener.onClickSeek(
                            mManualPercent,
                            duration,
                            inChorusDot,
                            mSeekBarViewData
                        )
                    }
                }
                // Cleared even when no session was open, so the next session always counts from
                // zero.
                mMovedCount = 0
            }
        }
    }

    /**
     * True from onStartTrackingTouch until the matching onStopTrackingTouch. It is read by
     * isSeekingManually and by onExternalAreaSeekStart.
     */
    private var mIsSeekingManually: Boolean = false

    private val mCompositeListener: CompositeSeekBarListener by lazy {
        CompositeSeekBarListener()
    }

    /**
     * Built lazily on first use, which happens in onDraw or onTouchEvent. By then init has already
     * read progressBarHeight and progressBarScaleHeight from the attributes.
     */
    private val mAnimationController: SeekbarAnimationController by lazy {
        SeekbarAnimationController(
            mSeekBar = this,
            mBgRect = mBgRect,
            scaleHeight = progressBarScaleHeight,
            defaultHeight = progressBarHeight
        )
    }

    /**
     * Dirty flag. checkIfNeedUpdateSecondaryPath sets it and tryUpdateSecondaryPath clears it.
     * Until it is first set, secondaryPath stays empty, so clipping to it hides everything
     * super.onDraw draws.
     */
    private var needUpdateSecondaryPath = false

    /**
     * 是否正在通过外部区域拖动进度
     */
    private var mExternalAreaSeeking = false

    /**
     * Thumb x captured at ACTION_DOWN. Moves and the final up are re-based onto this value so the
     * thumb does not jump to the finger.
     */
    private var mLastProgressPosition: Float = 0F
    private var mLastDownEventPosition: Float = 0F
    /**
     * True once a synthetic ACTION_DOWN has been accepted by the base class during the current
     * drag or tap.
     */
    private var mHasDown = false
    private var mHasMove = false
    private var mIsAnimatingToTargetProgress = false
    /**
     * Holds the elapsedRealtime value of the newest tap animation. An animation clears
     * mIsAnimatingToTargetProgress only if its own token still matches, so an older animation that
     * ends does not unfreeze progress while a newer one runs.
     */
    private var mAnimatingToTargetProgressToken: Long? = null

    /**
     * Thickness of the track band. It comes from the progress_bar_height attribute, falling back
     * to a dimension resource.
     */
    private var progressBarHeight: Float = 0F
    private var progressBarScaleHeight: Float = 0F

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SeekBar)
        // Both heights must be read before recycle, because the TypedArray cannot be used after it
        // is recycled.
        progressBarHeight = a.getDimension(
            R.styleable.SeekBar_progress_bar_height,
            getDimenPixelSize(R.dimen.uishell_playing_seek_bar_progress_height)
                .toFloat()
        )
        progressBarScaleHeight = a.getDimension(
            R.styleable.SeekBar_progress_bar_scale_height,
            getDimenPixelSize(R.dimen.uishell_playing_seek_bar_progress_scale_height)
                .toFloat()
        )
        a.recycle()
        setOnSeekBarChangeListener(mOnSeekBarChangeListener)
        addSeekInterceptor(mExternalAreaSeekInterceptor)
    }

    /**
     * 检查上次绘制的secondary和这次是否一致。若一致则不用更新secondary
     */
    private fun checkIfNeedUpdateSecondaryPath(
        oldRect: Rect,
        top: Int,
        bottom: Int,
        left: Int,
        right: Int,
    ) {
        // A change in any one of the four edges marks the clip path for rebuilding. If all four
        // are equal, the existing path is reused.
        if (oldRect.top != top || oldRect.bottom != bottom || oldRect.left != left || oldRect.right != right) {
            needUpdateSecondaryPath = true
        }
    }

    /**
     * Example: with h = 60, top and bottom padding 10, and progressBarHeight 8, availableHeight is
     * 40. top is 10 + (40 - 8) / 2 = 26 and bottom is 34.
     */
    private fun computeBackgroundPosition(w: Int, h: Int) {
        val availableHeight = h - paddingBottom - paddingTop
        val paddingStartTop = paddingTop + (availableHeight - progressBarHeight) / 2
        mBgRect.left = paddingLeft.toFloat()
        mBgRect.right = (w - paddingRight).toFloat()
        mBgRect.top = paddingStartTop
        mBgRect.bottom = progressBarHeight + paddingStartTop
    }

    /**
     * Circle markers are centred in the rect, with a radius converted from dp. If radiusDp is
     * null, nothing is drawn. Non-circle markers fill the whole rect.
     */
    private fun drawAuditionView(canvas: Canvas, auditionViewData: ChorusViewData, rect: Rect) {
        if (auditionViewData.isCircle) {
            val radius = auditionViewData.radiusDp ?: return
            canvas.drawCircle(
                (rect.left + rect.right) / 2F,
                (rect.top + rect.bottom) / 2F,
                radius.dip2px().toFloat(),
                auditionViewData.paint
            )
        } else {
            canvas.drawRect(rect, auditionViewData.paint)
        }
    }

    /**
     * Returns the target progress and the x used for the synthetic tap events. Example: width
     * 1000, no padding, duration and max 200000, start timestamp 50000, so the spot is at x 250.
     * If the window is 27 px, a tap between 223 and 277 yields (50000, 250). A tap at 400 yields
     * (80000, mLastDownEventPosition).
     */
    private fun getExpectProgressAndXPosition(event: MotionEvent): Pair<Int, Float> {
        val realX = event.x.roundToInt()
        val availableSeekWidth = width - paddingLeft - paddingRight
        val progressPercent = when {
            // Taps inside the left or right padding are clamped to 0 or 1 instead of producing
            // out-of-range percents.
            realX < paddingLeft -> 0F
            realX > width - paddingRight -> 1F
            else -> (realX - paddingLeft) * 1.0F / availableSeekWidth
        }
        val duration = mSeekBarViewData?.duration
        val chorusTimestamp = mSeekBarViewData?.startAuditionViewData?.timestamp
        val canExtentClickRange =
            mSeekBarViewData?.startAuditionViewData?.needExtentClickRange ?: false
        // 如果开启了合唱段落
        return if (duration != null &&
            duration > 0 &&
            chorusTimestamp != null &&
            chorusTimestamp > 0 &&
            canExtentClickRange &&
            !mHasMove
        ) {
            val spotPercent = chorusTimestamp / duration.toFloat()
            val spotPosition = availableSeekWidth * spotPercent
            val spotPositionInt = spotPosition.toInt()
            // The spot and the tap are compared in track coordinates, meaning x minus paddingLeft.
            // The window is inclusive at both ends.
            val eventRealPosition = realX - paddingLeft
            if (eventRealPosition > spotPositionInt + EXTENT_DP_RANGE ||
                spotPositionInt - EXTENT_DP_RANGE > eventRealPosition
            ) {
                // 点击位置和段落点不在同一个dp区间，使用默认逻辑
                val expectProgress = (progressPercent * max).toInt()
                // Without snapping, the x stays at the down position, not the up position, so the
                // base class sees down and up at the same point.
                Pair(expectProgress, mLastDownEventPosition)
            } else {
                // 点击位置在段落点的dp区间之内，用段落的进度点替换计算得到的进度点
                val expectProgress = (spotPercent * max).toInt()
                Pair(expectProgress, spotPosition + paddingLeft)
            }
        } else {
            // 没有使用段落点,使用默认逻辑
            val expectProgress = (progressPercent * max).toInt()
            Pair(expectProgress, mLastDownEventPosition)
        }
    }

    /**
     * Converts the pixel window into time as EXTENT_DP_RANGE * duration / track width. Example:
     * duration 200000, width 1000 and a 27 px window give ±5400. A percent of 0.26 maps to 52000,
     * which falls inside 44600..55400, so the result is true. Without data or a start marker the
     * result is false.
     */
    private fun isInChorusDot(percent: Float): Boolean {
        val availableSeekWidth = width - paddingLeft - paddingRight
        val seekBarViewData = mSeekBarViewData ?: return false
        val chorusData = seekBarViewData.startAuditionViewData ?: return false
        val duration = seekBarViewData.duration.toFloat()
        val chorusTimestamp = chorusData.timestamp.toFloat()
        val seekBarPosition = percent * duration
        val deltaTimeStamp = EXTENT_DP_RANGE * (duration / availableSeekWidth)
        return seekBarPosition >= (chorusTimestamp - deltaTimeStamp) &&
                seekBarPosition <= (chorusTimestamp + deltaTimeStamp)
    }

    /**
     * A zero duration places markers at ratio 0 instead of dividing by zero.
     */
    private fun getTimestampRatio(timestamp: Long, duration: Long): Float {
        return if (duration == 0L) {
            0F
        } else {
            timestamp / duration.toFloat()
        }
    }

    /**
     * Progress is counted in duration units, because max is the duration truncated to Int. The
     * percentages are applied after max is set, so they scale to the new range.
     */
    private fun internalUpdateSeekBar(seekBarViewData: SeekBarViewData) {
        max = seekBarViewData.duration.toInt()
        val progressPercent = seekBarViewData.progressPercent
        val secondaryProgressPercent = seekBarViewData.secondaryProgressPercent
        updateSeekBarProgress(progressPercent, secondaryProgressPercent)
    }

    private fun maybeDrawEndAuditionView(canvas: Canvas) {
        val data = mSeekBarViewData ?: return
        val endAuditionViewData = data.endAuditionViewData ?: return
        drawAuditionView(canvas, endAuditionViewData, mAuditionEndViewRect)
    }

    private fun maybeDrawStartAuditionView(canvas: Canvas) {
        val data = mSeekBarViewData ?: return
        val startAuditionViewData = data.startAuditionViewData ?: return
        drawAuditionView(canvas, startAuditionViewData, mAuditionStartViewRect)
    }

    /**
     * The circle is centred on the thumb drawable's bounds offset by the padding. Its x is limited
     * to at least the radius and at most the track width minus the radius. It is skipped when
     * seeking is not allowed.
     */
    private fun maybeDrawThumbView(canvas: Canvas) {
        val data = mSeekBarViewData ?: return
        if (!data.canSeek) {
            return
        }
        val thumbDrawableBounds = thumb.bounds
        val thumbnailRadius = mAnimationController.thumbnailRadius
        val thumbViewTop =
            (thumbDrawableBounds.top + thumbDrawableBounds.bottom) / 2f + paddingTop.toFloat()
        val thumbViewLeftWithPadding =
            (thumbDrawableBounds.left + thumbDrawableBounds.right) / 2f + paddingLeft.toFloat()
        // 限制滑块不能超过左右空间限制
        val thumbViewLeft = thumbViewLeftWithPadding
            .coerceAtMost((width - paddingLeft - paddingRight).toFloat() - thumbnailRadius)
            .coerceAtLeast(thumbnailRadius)
        canvas.drawCircle(
            thumbViewLeft,
            thumbViewTop,
            thumbnailRadius,
            whiteFillPaint
        )
    }

    /**
     * Sets the freeze flag and returns a fresh token. The token must be passed back to
     * onStopAnimatingToTargetProgress from that same animation.
     */
    private fun onStartAnimatingToTargetProgress(): Long {
        mIsAnimatingToTargetProgress = true
        val animToken = SystemClock.elapsedRealtime()
        mAnimatingToTargetProgressToken = animToken
        return animToken
    }

    private fun onStopAnimatingToTargetProgress(animToken: Long) {
        if (mAnimatingToTargetProgressToken == null) {
            return
        }
        if (animToken == mAnimatingToTargetProgressToken) {
            mIsAnimatingToTargetProgress = false
        }
    }

    /**
     * Returns the x of the current progress. For example, progress 500 of max 1000 with width 1000
     * and padding 20 on each side gives 0.5 * 960 + 20 = 500. The exact values 0 and 1 map to the
     * track edges.
     */
    private fun progressToPosition(): Float {
        val progressPercent = (progress * 1.0f) / max
        val seekBarRealWidth = width - paddingLeft - paddingRight
        return when (progressPercent) {
            0f -> {
                paddingLeft * 1f
            }
            1f -> {
                width - paddingRight * 1f
            }
            else -> {
                progressPercent * seekBarRealWidth + paddingLeft
            }
        }
    }

    /**
     * Turns a tap into a down at the target x, a 300 ms progress animation, and an up at the same
     * x on the last frame. mIsAnimatingToTargetProgress blocks updateSeekBar from fighting the
     * animation.
     */
    private fun scrollToEventPosition(event: MotionEvent) {
        CubeLogger.i(
            TAG,
            "Translate"
        )
        val currentProgress = progress
        val expectProgressAndXPosition = getExpectProgressAndXPosition(event)
        val expectProgress = expectProgressAndXPosition.first
        val finalX = expectProgressAndXPosition.second
        CubeLogger.i(TAG, "currentProgress = $currentProgress")
        CubeLogger.i(TAG, "expectProgress = $expectProgress")
        // The incoming up event is mutated in place into a down. The copy obtained below therefore
        // starts as a down at finalX, and it is changed into an up later.
        event.action = MotionEvent.ACTION_DOWN
        event.setLocation(finalX, event.y)
        // Short-circuit: if the base class rejects the down, nothing is animated. If progress
        // already equals the target, no animation or synthetic up is produced.
        if (super.onTouchEvent(event) && currentProgress != expectProgress) {
            val animatingToken = onStartAnimatingToTargetProgress()
            val upEvent = MotionEvent.obtain(event)
            val animator =
                ValueAnimator.ofInt(currentProgress, expectProgress).setDuration(300)
            animator.interpolator = CubicBezierInterpolator(0)
            animator.addUpdateListener {
                // Example: going from 1000 to 5000, a fraction of 0.5 gives 1000 + 2000 = 3000.
                val progressDelta = (expectProgress - currentProgress) * animator.animatedFraction
                val targetProgress = currentProgress + progressDelta.toInt()
                CubeLogger.i(
                    TAG,
                    "update progress = $targetProgress"
                )
                progress = targetProgress
                // The synthetic up is sent only from the frame whose fraction is exactly 1.
                // mHasDown is reset before it so the next gesture starts fresh.
                if (animator.animatedFraction == 1f) {
                    mHasDown = false
                    upEvent.setLocation(finalX, upEvent.y)
                    upEvent.action = MotionEvent.ACTION_UP
                    super.onTouchEvent(upEvent)
                    upEvent.recycle()
                }
                invalidate()
            }
            // Both cancel and end release the freeze, but only for this animation's token.
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    onStopAnimatingToTargetProgress(animatingToken)
                }

                override fun onAnimationEnd(animation: Animator) {
                    onStopAnimatingToTargetProgress(animatingToken)
                }
            })
            animator.start()
        }
    }

    /**
     * Rebuilds the clip path only when a marker rect has changed. It uses the track's vertical
     * extent and spans horizontally from the start marker's left edge to the end marker's right
     * edge.
     */
    private fun tryUpdateSecondaryPath() {
        if (!needUpdateSecondaryPath) {
            return
        }

        needUpdateSecondaryPath = false
        val top = mBgRect.top
        val bottom = mBgRect.bottom
        val left = mAuditionStartViewRect.left.toFloat()
        val right = mAuditionEndViewRect.right.toFloat()
        secondaryPath.reset()
        secondaryPath.addRoundRect(
            left,
            top,
            right,
            bottom,
            BACKGROUND_RADIUS,
            BACKGROUND_RADIUS,
            Path.Direction.CW
        )
    }

    /**
     * Places the end marker at its timestamp ratio along the track. The marker is half the track
     * height wide, and it is pulled back so it starts at least one track height before the padded
     * right edge. Example: width 1000, no padding, height 8, ratio 1 gives x 1000, which is
     * clamped to 992..996. Without end data, the marker occupies the last track-height of mBgRect
     * at full width.
     */
    private fun updateAuditionEndViewRect() {
        val data = mSeekBarViewData ?: return
        val availableHeight = height - paddingBottom - paddingTop
        // Both marker rects take their height from the track, so the markers and the clip path
        // match the band's thickness.
        val rectHeight = mBgRect.height().toInt()
        val paddingStartTop = paddingTop + (availableHeight - rectHeight) / 2
        val paddingStartBottom = paddingStartTop + rectHeight
        val endViewData = data.endAuditionViewData
        val xPosition: Int
        xPosition = if (endViewData != null) {
            val xPositionTemp =
                getTimestampRatio(
                    endViewData.timestamp,
                    data.duration
                ) * (width - paddingLeft - paddingRight) + paddingLeft
            xPositionTemp.roundToInt()
        } else {
            (mBgRect.right - rectHeight).roundToInt()
        }
        val xPositionStart: Int
        val xPositionEnd: Int
        when {
            endViewData != null && xPosition > (width - paddingRight) - rectHeight -> {
                xPositionStart = (width - paddingRight) - rectHeight
                xPositionEnd = xPositionStart + (if (endViewData != null) rectHeight / 2 else rectHeight)
            }
            else -> {
                xPositionStart = xPosition
                xPositionEnd = xPositionStart + (if (endViewData != null) rectHeight / 2 else rectHeight)
            }
        }
        checkIfNeedUpdateSecondaryPath(
            mAuditionEndViewRect,
            paddingStartTop,
            paddingStartBottom,
            xPositionStart,
            xPositionEnd
        )
        mAuditionEndViewRect.top = paddingStartTop
        mAuditionEndViewRect.bottom = paddingStartBottom
        mAuditionEndViewRect.left = xPositionStart
        mAuditionEndViewRect.right = xPositionEnd
    }

    /**
     * Places the start marker at its timestamp ratio, half the track height wide. Without start
     * data, it sits at the track's left edge, so the clip begins where the track begins.
     */
    private fun updateAuditionStartViewRect() {
        val data = mSeekBarViewData ?: return
        val availableHeight = height - paddingBottom - paddingTop
        val rectHeight = mBgRect.height().toInt()
        val paddingStartTop = paddingTop + (availableHeight - rectHeight) / 2
        val paddingStartBottom = (paddingStartTop + rectHeight)
        val startAuditionViewData = data.startAuditionViewData
        val xPosition: Int = if (startAuditionViewData != null) {
            (getTimestampRatio(
                startAuditionViewData.timestamp,
                data.duration
            ) * (width - paddingLeft - paddingRight) + paddingLeft).roundToInt()
        } else {
            mBgRect.left.roundToInt()
        }
        val xPositionStart = xPosition
        val xPositionEnd = xPositionStart + rectHeight / 2
        checkIfNeedUpdateSecondaryPath(
            mAuditionStartViewRect,
            paddingStartTop,
            paddingStartBottom,
            xPositionStart,
            xPositionEnd
        )
        mAuditionStartViewRect.top = paddingStartTop
        mAuditionStartViewRect.bottom = paddingStartBottom
        mAuditionStartViewRect.left = xPositionStart
        mAuditionStartViewRect.right = xPositionEnd
    }

    /**
     * Playback updates are ignored while a drag or tap animation owns the thumb. Progress and
     * secondary progress are always applied together.
     */
    private fun updateSeekBarProgress(progressPercent: Float, secondaryProgressPercent: Float) {
        if (!mIsSeekingManually && !mIsAnimatingToTargetProgress) {
            progress = (max * progressPercent).toInt()
            secondaryProgress = (max * secondaryProgressPercent).toInt()
        }
    }

    override fun addSeekBarListener(seekBarListener: ISeekBarListener) {
        mCompositeListener.addSeekBarListener(seekBarListener)
    }

    /**
     * Adding the same interceptor again has no effect, so each interceptor is queried at most once
     * per event.
     */
    override fun addSeekInterceptor(interceptor: ISeekInterceptor) {
        if (mSeekInterceptors.contains(interceptor)) {
            return
        }
        mSeekInterceptors.add(interceptor)
    }

    override fun getSeekBarView(): View {
        return this
    }

    override fun isSeekingManually(): Boolean {
        return mIsSeekingManually
    }

    /**
     * Order matters. The background is drawn unclipped. The marker rects and path are refreshed
     * before clipPath so the clip reflects the current layout. super draws only inside the
     * audition span. The markers are drawn after restore so they are never clipped.
     */
    override fun onDraw(canvas: Canvas) {
        val borderRadius =
            mAnimationController.progressBarCornerRadius
        canvas.drawRoundRect(mBgRect, borderRadius, borderRadius, mBgPaint)
        canvas.save()
        updateAuditionStartViewRect()
        updateAuditionEndViewRect()
        tryUpdateSecondaryPath()
        canvas.clipPath(secondaryPath)
        super.onDraw(canvas)
        canvas.restore()
        maybeDrawStartAuditionView(canvas)
        maybeDrawEndAuditionView(canvas)
    }

    /**
     * Ends an external drag through the same stop callback, so it is reported as a click or a
     * slide according to how many changes occurred.
     */
    override fun onExternalAreaSeekEnd() {
        if (!mExternalAreaSeeking) {
            return
        }
        mExternalAreaSeeking = false
        mOnSeekBarChangeListener.onStopTrackingTouch(this)
    }

    /**
     * External drags start only when no touch drag is active, and they open a normal tracking
     * session.
     */
    override fun onExternalAreaSeekStart() {
        if (isSeekingManually()) {
            // 若用户已经手动滑动进度条，忽略
            return
        }
        mExternalAreaSeeking = true
        mOnSeekBarChangeListener.onStartTrackingTouch(this)
    }

    override fun onExternalAreaSeekUpdate(distance: Float) {
        if (!mExternalAreaSeeking) {
            return
        }
        // Converts pixel distance to progress using the full view width. Example: width 1000, max
        // 200000 and distance 50 subtract 10000. A positive distance lowers progress, and
        // setProgress keeps the value within range.
        val progressDistance = (distance / width) * max
        progress = (progress - progressDistance).toInt()
        // Passing fromUser as true makes mMovedCount advance just as it does during a real drag.
        mOnSeekBarChangeListener.onProgressChanged(this, progress, true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeBackgroundPosition(w, h)
    }

    /**
     * Down and short moves are kept from the base class. A drag forwards re-based events, and a
     * tap up is replaced by scrollToEventPosition.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val data = mSeekBarViewData
        if (data == null || !data.canSeek) {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                mCompositeListener.onForbidSeek()
            }
            return true
        }
        val shouldIntercept = mSeekInterceptors.any { it.onInterceptSeek() }
        if (shouldIntercept) {
            return true
        }
        // Stops ancestors from intercepting the gesture once the bar has accepted it.
        parent.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                CubeLogger.i(TAG, "MotionEvent.ACTION_DOWN,x=${event.x}")
                // The down is not forwarded to the base class. Only the finger x and the current
                // thumb x are stored for later re-basing.
                mHasDown = false
                mHasMove = false
                mLastDownEventPosition = event.x
                mLastProgressPosition = progressToPosition()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                mAnimationController.startZoomInAnimation()
                mHasMove = true
                // Moves within the touch slop return false without forwarding, so small jitters
                // never start tracking.
                if (abs(mLastDownEventPosition - event.x) >= mMoveDetectDistance) {
                    val data1 = mSeekBarViewData
                    if (data1 == null || !data1.canSeek) {
                        return true
                    }
                    CubeLogger.i(TAG, "MotionEvent.ACTION_MOVE")
                    val eventX = event.x
                    var hasDownSuccess = mHasDown
                    // On the first move past the slop, a synthetic down is sent at the thumb's
                    // current x. The base class then starts tracking from the thumb, not from the
                    // finger.
                    if (!hasDownSuccess) {
                        event.setLocation(mLastProgressPosition, event.y)
                        event.action = MotionEvent.ACTION_DOWN
                        hasDownSuccess = super.onTouchEvent(event)
                    }
                    if (!hasDownSuccess) {
                        return false
                    } else {
                        mHasDown = true
                    }
                    invalidate()
                    // Example: down at 300, thumb at 500, finger now at 340 gives x 540, so the
                    // thumb follows the finger's 40 px offset.
                    val realPosition = eventX - mLastDownEventPosition + mLastProgressPosition
                    event.setLocation(realPosition, event.y)
                    // Falls through to the final super.onTouchEvent call with the re-based move.
                    event.action = MotionEvent.ACTION_MOVE
                } else {
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                CubeLogger.i(TAG, "action ${event.action}")
                mAnimationController.startZoomOutAnimation()
                val data2 = mSeekBarViewData
                if (data2 == null || !data2.canSeek) {
                    mCompositeListener.onForbidSeek()
                    return true
                }
                CubeLogger.i(
                    TAG,
                    "mLastDownEventPosition $mLastDownEventPosition event.x ${event.x} mMoveDetectDistance:$mMoveDetectDistance"
                )
                // An up within the slop of the down is a tap. A larger up, or any cancel, ends a
                // drag instead.
                if (event.action == MotionEvent.ACTION_UP &&
                    (abs(mLastDownEventPosition - event.x) < mMoveDetectDistance)
                ) {
                    scrollToEventPosition(event)
                    return true
                } else {
                    CubeLogger.i(
                        TAG,
                        "Do not Translate"
                    )
                    mHasDown = false
                    invalidate()
                    // The re-based release makes the base class finish at the dragged position and
                    // fire onStopTrackingTouch.
                    val realPosition = event.x - mLastDownEventPosition + mLastProgressPosition
                    event.setLocation(realPosition, event.y)
                    return super.onTouchEvent(event)
                }
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun removeSeekBarListener(seekBarListener: ISeekBarListener) {
        mCompositeListener.removeSeekBarListener(seekBarListener)
    }

    override fun removeSeekInterceptor(interceptor: ISeekInterceptor) {
        mSeekInterceptors.remove(interceptor)
    }

    /**
     * The data is stored before progress is updated, so later touch and draw code reads the new
     * duration and markers.
     */
    override fun updateSeekBar(seekBarViewData: SeekBarViewData) {
        mSeekBarViewData = seekBarViewData
        internalUpdateSeekBar(seekBarViewData)
    }
}
