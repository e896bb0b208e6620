/*
 * Styles a seek bar from a state machine and lets a drag start only on a mostly horizontal swipe.
 * Callers send actions through doAction. SeekBarState picks the next state and calls newState,
 * which cancels any running animation and then applies a preset at once, animates toward one, or
 * swaps in the frozen drawables. applySeekBarStyle is the one place that writes a preset to layout
 * params, thumb, progress layers and translation. It also records the preset as
 * currentAnimateState, so the next animation starts from what is on screen. onTouchEvent passes
 * events to the platform seek bar only once a drag is recognised, and ignores all touches while
 * frozen.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.awemeopen.biz.carplay.R

class CustomizedUISeekBar : NoAnchorSeekBar {
    /**
     * Built with a reference to newState, so each transition it computes is pushed straight back
     * into this view's styling.
     */
    private val seekBarState = SeekBarState(::newState)
    private val defaultAnimateState by lazy {
        SeekBarAnimateState(
            context,
            "default",
            barHeight = context.resources.getDimensionPixelSize(R.dimen.aoc_feed_video_seek_bar_height),
            maxBarHeight = context.resources.getDimensionPixelSize(R.dimen.aoc_feed_video_seek_bar_max_height),
            progressColor = getColor(context, R.color.color_line_4),
            backgroundColor = getColor(context, R.color.color_line_3),
            thumbColor = getColor(context, R.color.color_line_3),
        )
    }
    /**
     * Uses the same resource values as the default preset; only the name differs.
     */
    private val activeAnimateState by lazy {
        SeekBarAnimateState(
            context,
            "active",
            barHeight = context.resources.getDimensionPixelSize(R.dimen.aoc_feed_video_seek_bar_height),
            maxBarHeight = context.resources.getDimensionPixelSize(R.dimen.aoc_feed_video_seek_bar_max_height),
            progressColor = getColor(context, R.color.color_line_4),
            backgroundColor = getColor(context, R.color.color_line_3),
            thumbColor = getColor(context, R.color.color_line_3),
        )
    }
    /**
     * Sets explicit bar heights, an 8 by 8 thumb and a translationY of 2, all converted through
     * pxInt with the context.
     */
    private val draggingAnimateState by lazy {
        SeekBarAnimateState(
            context,
            "dragging",
            barHeight = SeekBarAnimateState.pxInt(8, context),
            maxBarHeight = SeekBarAnimateState.pxInt(4, context),
            progressColor = getColor(context, R.color.color_line_4),
            backgroundColor = getColor(context, R.color.color_line_3),
            thumbColor = getColor(context, R.color.color_line_3),
            thumbHeight = SeekBarAnimateState.pxInt(8, context),
            thumbWidth = SeekBarAnimateState.pxInt(8, context),
            translationY = SeekBarAnimateState.pxInt(2, context).toFloat()
        )
    }

    /**
     * Ids of the platform layers android:id/progress and android:id/background, used by
     * applySeekBarStyle to find the matching layers in the layer list.
     */
    @SuppressLint("PrivateResource")
    private val progressId: Int = resources.getIdentifier("progress", "id", "android")

    @SuppressLint("PrivateResource")
    private val backgroundId: Int = resources.getIdentifier("background", "id", "android")

    /**
     * The layers of this list are recoloured on every style change; the cast throws if the
     * resource is not a LayerDrawable.
     */
    private val defaultProgressDrawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.aoc_common_feed_video_seek_bar_layer_experiment_style
        ) as LayerDrawable
    }

    /**
     * The frozen drawables are installed as they are by enterCanNotDrag and are never restyled.
     */
    private val freezeProgressDrawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.aoc_common_feed_video_seek_bar_layer_stable_style
        ) as Drawable
    }

    private val thumbDrawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.aoc_common_feed_video_seek_bar_thumb_experiment_style
        ) as GradientDrawable
    }

    private val freezeThumbDrawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.aoc_common_feed_video_seek_bar_thumb_stable_style
        ) as Drawable
    }
    /**
     * Becomes true once the current gesture counts as a drag; from then on every move goes to the
     * platform seek bar until up or cancel.
     */
    private var processingAction = false
    /**
     * Raw screen coordinates of the last down event, which each move is measured against.
     */
    private var downEventRawX = 0f
    private var downEventRawY = 0f
    /**
     * When true, a move with 10 or more raw pixels of vertical travel from the down point cannot
     * start a drag.
     */
    var restrictDyWhenDrag = true
    /**
     * When true, onTouchEvent returns false for the down event and for any action it does not
     * handle.
     */
    var hasTouchDelegate = false
    /**
     * Runs once per frame during an animation, with interpolated values. The cast of layoutParams
     * needs a parent that supplies MarginLayoutParams and throws otherwise.
     */
    private fun applySeekBarStyle(
        animateState: SeekBarAnimateState
    ) {
        currentAnimateState = animateState
        alpha = animateState.globalAlpha
        (layoutParams as ViewGroup.MarginLayoutParams).let {
            val marginSize = animateState.marginHorizontal
            it.leftMargin = marginSize
            it.rightMargin = marginSize
            it.height = animateState.barHeight
            setLayoutParams(it)
        }
        // setMaxHeight exists only from Android Q, so on older versions the max height stays as it
        // was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setMaxHeight(animateState.maxBarHeight)
        }
        thumbDrawable.let {
            it.setColor(animateState.thumbColor)
            it.setSize(animateState.thumbWidth, animateState.thumbHeight)
            LogLancet.printLog(
                Level.D,
                "CustomizedUISeekBar",
                " ${animateState.thumbWidth}  ${animateState.thumbHeight}"
            )
        }

        // Only layers whose id matches progress or background are changed; any other layer keeps
        // its look.
        defaultProgressDrawable.let { layer ->
            for (i in 0 until layer.numberOfLayers) {
                if (layer.getId(i) == progressId) {
                    val drawable = layer.getDrawable(i)
                    val progressColor = animateState.progressColor()
                    if (drawable is GradientDrawable) {
                        drawable.setColor(progressColor)
                    } else if (drawable is ClipDrawable) {
                        // ClipDrawable exposes its wrapped drawable only from API 23. Below that,
                        // or when the inner drawable is not a GradientDrawable, only the alpha of
                        // the progress colour is applied and its RGB is dropped.
                        val clipScaleDrawable =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) drawable.drawable else null
                        if (clipScaleDrawable is GradientDrawable) {
                            clipScaleDrawable.setColor(progressColor)
                        } else {
                            drawable.alpha = Color.alpha(progressColor)
                        }
                    } else {
                        drawable.alpha = Color.alpha(progressColor)
                    }
                } else if (layer.getId(i) == backgroundId) {
                    val drawable = layer.getDrawable(i)
                    if (drawable is GradientDrawable) {
                        drawable.setColor(animateState.backgroundColor)
                        // When the preset asks for a stroke it is 2 px of white at alpha 20; a
                        // width of 0 removes it.
                        drawable.setStroke(
                            if (animateState.needStroke) 2 else 0,
                            Color.argb(20, 255, 255, 255)
                        )
                    } else {
                        drawable.alpha = Color.alpha(animateState.backgroundColor)
                    }
                }
            }
        }
        translationY = animateState.translationY
        requestLayout()
    }

    /**
     * Kept so newStateExperiment can cancel an animation in flight before starting the next
     * transition.
     */
    private var currentAnimator: Animator? = null
    /**
     * Reading the lazy default preset here forces it to be built during construction.
     */
    private var currentAnimateState: SeekBarAnimateState = defaultAnimateState

    /**
     * Interpolates from startState to endState using the end state's duration and interpolator.
     */
    private fun doAnimation(
        startState: SeekBarAnimateState,
        endState: SeekBarAnimateState
    ) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = endState.duration
        animator.interpolator = endState.interpolator
        animator.addUpdateListener {
            val calculateState = SeekbarAnimationHelper.calculateState(
                context,
                startState,
                endState,
                it.animatedValue as Float
            )
            // At fraction 1 the exact end preset is applied instead of the interpolated one, so
            // currentAnimateState ends up as that preset.
            val currentState = if (it.animatedValue as Float >= 1f) {
                endState
            } else {
                calculateState
            }
            applySeekBarStyle(currentState)
        }
        animator.start()
        currentAnimator = animator
    }

    /**
     * Used for FROZEN. The default drawables come back only on a DEFAULT transition caused by
     * VIDEO_CHANGE.
     */
    private fun enterCanNotDrag() {
        setProgressDrawable(freezeProgressDrawable)
        setPadding(0, 0, 0, 0)
        thumb = freezeThumbDrawable
    }

    /**
     * Reads a colour through Resources.getColor without a theme; used by the lazy presets.
     */
    internal fun getColor(context: Context, @ColorRes color: Int): Int {
        return context.resources.getColor(color)
    }

    internal fun newState(newState: SeekBarState.State, action: SeekBarState.Action) {
        newStateExperiment(newState, action)
    }

    /**
     * Cancelling first stops the previous animator from writing frames over the new style. Each
     * animation starts from a copy of currentAnimateState, which holds the last frame applied, so
     * an interrupted transition continues from where it stopped. Combinations not listed are
     * ignored.
     */
    private fun newStateExperiment(newState: SeekBarState.State, action: SeekBarState.Action) {
        currentAnimator?.cancel()
        when (newState) {
            SeekBarState.State.FROZEN -> enterCanNotDrag()
            SeekBarState.State.DEFAULT -> {
                when (action) {
                    SeekBarState.Action.RENDER_FIRST, SeekBarState.Action.RESUME -> {
                        applySeekBarStyle(defaultAnimateState)
                    }
                    // Reinstalls the default progress and thumb drawables, undoing
                    // enterCanNotDrag, before applying the style.
                    SeekBarState.Action.VIDEO_CHANGE -> {
                        setProgressDrawable(defaultProgressDrawable)
                        thumb = thumbDrawable
                        applySeekBarStyle(defaultAnimateState)
                    }
                    SeekBarState.Action.TIMEOUT -> {
                        doAnimation(currentAnimateState.copy(), defaultAnimateState)
                    }
                    else -> {
                    }
                }
            }
            SeekBarState.State.ACTIVE -> {
                when (action) {
                    SeekBarState.Action.PAUSE -> applySeekBarStyle(activeAnimateState)
                    SeekBarState.Action.SEARCH_SEEK -> {
                        doAnimation(currentAnimateState.copy(), activeAnimateState)
                    }
                    SeekBarState.Action.RELEASE -> {
                        doAnimation(currentAnimateState.copy(), activeAnimateState)
                    }
                    else -> {
                    }
                }
            }
            // Whatever action leads to DRAGGING, the bar animates to the dragging preset.
            SeekBarState.State.DRAGGING -> {
                doAnimation(currentAnimateState.copy(), draggingAnimateState)
            }
            else -> {
            }
        }
    }

    /**
     * The state machine decides whether and how newState is called as a result.
     */
    fun doAction(action: SeekBarState.Action) {
        seekBarState.next(action)
    }

    /**
     * A read-only view of the state machine's current state; onTouchEvent checks it for FROZEN.
     */
    val state: SeekBarState.State
        get() {
            return seekBarState.state
        }

    fun log(msg: String) {
        LogLancet.printLog(Level.E, "videoSeekbar", msg)
    }

    /**
     * Clears any translation so the bar starts unshifted; applying a preset sets it again.
     */
    private fun initView(context: Context) {
        translationY = 0f
        requestLayout()
    }

    constructor(context: Context) : super(context) {
        initView(this.context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(this.context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(this.context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        LogLancet.printLog(Level.E, "VideoSeekbar", "onTouchEvent  ${event?.action} visible ${visibility}")
        // For a null event, a hidden view or the frozen state the event is not consumed, and the
        // platform seek bar never sees it.
        if (event == null) return false
        if (!isShown) return false
        if (state == SeekBarState.State.FROZEN) return false
        var dispatchResult: Boolean = !hasTouchDelegate
        when (event.action) {
            // Down always reaches the platform seek bar so it records the press, while the drag
            // flag is reset for the new gesture.
            MotionEvent.ACTION_DOWN -> {
                processingAction = false
                downEventRawX = event.rawX
                downEventRawY = event.rawY
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Vertical movement only blocks the drag when restrictDyWhenDrag is set
                val dragJudge = !restrictDyWhenDrag || Math.abs(downEventRawY - event.rawY) < 10
                // Example: with scaledTouchSlop 16 and a down at (100, 500), a move to (120, 505)
                // gives dx 20 > 16 and dy 5 < 10, so the drag starts. A move to (105, 530) does
                // not start it, returns false and lets a parent take the gesture.
                if (processingAction || (Math.abs(downEventRawX - event.rawX) > scaledTouchSlop && dragJudge)) {
                    processingAction = true
                    super.onTouchEvent(event)
                    dispatchResult = true
                } else {
                    processingAction = false
                    dispatchResult = false
                }
            }
            // Up and cancel reach the platform seek bar only for a recognised drag; a tap is
            // swallowed here and reported as not consumed.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dispatchResult = processingAction
                if (processingAction) {
                    super.onTouchEvent(event)
                    processingAction = false
                }
            }
        }
        return dispatchResult
    }

    /**
     * Ends a drag from code by dispatching a synthetic cancel at (0, 0); onTouchEvent passes it on
     * only while a drag gesture is in progress.
     */
    fun resetSeekbarDragState() {
        if (seekBarState.state == SeekBarState.State.DRAGGING) {
            dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.elapsedRealtime(),
                    SystemClock.elapsedRealtime(),
                    MotionEvent.ACTION_CANCEL,
                    0f,
                    0f,
                    0
                )
            )
        }
    }

    /**
     * Logs each visibility change, to go with the visibility that onTouchEvent logs.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        log("visible  $visibility")
    }

}
