/*
 * Splits a ConstraintLayout between a start child and an end child with a guideline that the user
 * can drag along one axis, then snaps the guideline to one end of its range. While the finger is
 * on the end side of the guideline, touches move it through the gesture detector. On release, the
 * fling direction or the nearer end sets absorbTarget, whose setter starts a short animation that
 * reports START or END through onAbsorbStatusChanged. A child with startId must be added before
 * the first measure, because measuring runs a one-time setup that takes the start child's size as
 * the drag range.
 */
package com.bytedance.auto.lite.base.ui.widget.move

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.bytedance.auto.lite.base.R
import com.bytedance.auto.lite.base.ui.widget.gesture.SimpleGestureConsumer

class CoordinateContainer(private val c: Context, attrs: AttributeSet?) :
    ConstraintLayout(c, attrs) {

    /**
     * START and END are reported when an animation settles at limitStart or limitEnd; NONE is
     * reported on every touch-down.
     */
    enum class AbsorbStatus {
        START,
        END,
        NONE,
    }

    var onAbsorbStatusChanged: (AbsorbStatus) -> Unit = {}

    /**
     * Both guidelines are created and added as children whatever the orientation; only the one
     * matching orientation is moved or constrained.
     */
    private val dividerV: Guideline = prepareGuideLineVertical()
    private val dividerH: Guideline = prepareGuideLineHorizontal()
    private lateinit var start: View
    private var end: View? = null
    private var limitStart = 0
    /**
     * With limitStart 0 and a start child 400 wide, the guideline can travel from 0 to 400.
     */
    private val limitEnd: Int
        get() = limitStart + range
    private var range = 0

    // 设置吸附目标后立即执行吸附动画
    private var absorbTarget = 0
        set(value) {
            field = value
            elasticAdsorption.start()
        }
    /**
     * These are read by the init block. That block runs after the property initializers above, but
     * children inflated from XML are added only after the constructor, so onViewAdded sees the
     * final ids.
     */
    private var startId = 0
    private var endId = 0
    private var orientation = 0
    var interceptHorizontal = true
    var interceptVertical = true
    private val dividerBegin: Float
        get() {
            // Reads the guideline's laid-out position, not its begin parameter, so it lags a
            // setGuidelineBegin call until the next layout.
            return if (orientation == 0) dividerV.x else dividerH.y
        }
    private var tempMeasuredWidth = 0
    private var tempMeasuredHeight = 0
    private var hasInitialized = false // 在宽高变化几次后判为出现稳定值,并执行初始化

    private var lastDownCoordinate = false // 用来标记用户的手指是否在我们关心的区域内, 进而对是否拦截做进一步的校验,

    private var lastUpFlung = false

    /**
     * Each read builds a new animator that runs from the current position to absorbTarget over 100
     * ms, so every assignment to absorbTarget starts a separate animation.
     */
    private val elasticAdsorption: ObjectAnimator
        get() {
            val anim = ObjectAnimator.ofInt(
                this@CoordinateContainer,
                object : Property<CoordinateContainer, Int>(Int::class.java, "dividerBegin") {
                    override fun get(o: CoordinateContainer): Int = o.dividerBegin.toInt()
                    override fun set(o: CoordinateContainer, value: Int) {
                        o.setDividerBegin(value)
                    }
                },
                dividerBegin.toInt(), absorbTarget
            )
            anim.duration = 100
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    onAbsorb.invoke(animator)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            return anim
        }

    private val defaultAbsorb: Int
        get() {
            // Compares twice the position with the sum of the limits to pick the nearer end. With
            // limits 0 and 400, 150 gives 300 < 400, so 0. Exactly 200 gives 400, which is not
            // less, so a tie goes to limitEnd.
            return if (dividerBegin * 2 < limitStart + limitEnd) {
                limitStart
            } else {
                limitEnd
            }
        }

    private val gestureDetector: GestureDetector = GestureDetector(
        c, object : GestureDetector.OnGestureListener by SimpleGestureConsumer {

            override fun onDown(e: MotionEvent): Boolean {
                onAbsorbStatusChanged.invoke(AbsorbStatus.NONE)
                return false
            }

            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {

                if (lastDownCoordinate) {
                    // 松手时,速度朝哪边判为倾向哪边,比如向左划,判为倾向于左,最后分割线在靠左吸附.
                    absorbTarget = if (if (orientation == 0) velocityX < 0 else velocityY < 0) limitStart
                    else limitEnd
                }
                // Set even when the fling was outside the region, so that the next ACTION_UP does
                // not snap to the nearer end.
                lastUpFlung = true
                return false
            }

            override fun onScroll(
                e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
            ): Boolean {

                if (lastDownCoordinate) {
                    // 手指移动时,增减与滑动距离相等的分割线位移
                    updateByScroll(distanceX, distanceY)
                }
                return false
            }
        }
    )

    private fun checkToInitialize() {
        // 每次测量后调用, 布局变化时可能会触发多次, 在宽高连续两次相等后判为布局稳定, 进行约束初始化

        if (hasInitialized) return

        // The stored size starts at 0x0. A start child measured 400x300 twice in a row initializes
        // on the second measure, while one measured 0x0 initializes on the first.
        if (tempMeasuredWidth == start.measuredWidth && tempMeasuredHeight == start.measuredHeight) {
            hasInitialized = true
            initConstraint()
        }

        tempMeasuredWidth = start.measuredWidth
        tempMeasuredHeight = start.measuredHeight
    }

    // 分割线即为 起始视图和结束视图的 分界线
    private fun setDividerBegin(value: Int) {
        if (orientation == 0) {
            dividerV.setGuidelineBegin(value)
        } else {
            dividerH.setGuidelineBegin(value)
        }
    }

    private fun updateByScroll(distanceX: Float, distanceY: Float) {
        // GestureDetector gives distance as previous minus current position, so subtracting it
        // follows the finger. For example, at 300 a move of 20 to the right gives distanceX -20,
        // so the new position is 320, clamped to the limits.
        setDividerBegin(
            (if (orientation == 0) dividerV.x - distanceX else dividerH.y - distanceY).toInt()
                .coerceIn(limitStart, limitEnd)
        )
    }

    private val onAbsorb = { _: Animator ->
        onAbsorbStatusChanged.invoke(if (absorbTarget == limitStart) AbsorbStatus.START else AbsorbStatus.END)
    }

    /**
     * When movement is toward the start side, dragging is intercepted only while the guideline
     * still has room above limitStart. Otherwise the public interceptHorizontal or
     * interceptVertical flag decides.
     */
    private val motionEventInterceptStrategy = { x1: Float, x2: Float, y1: Float, y2: Float ->
        if (orientation == 0) {
            if (x2 < x1) {
                dividerV.x > limitStart
            } else {
                interceptHorizontal
            }
        } else {
            if (y2 < y1) {
                dividerH.y > limitStart
            } else {
                interceptVertical
            }
        }
    }

    private val moveMediator: MoveMediator = MoveMediator(c).apply {
        // Both callbacks refuse interception unless the current touch lies past the guideline.
        this.interceptHorizontal = { x1, x2, y1, y2 ->
            if (lastDownCoordinate) motionEventInterceptStrategy(x1, x2, y1, y2) else false
        }
        this.interceptVertical = { x1, x2, y1, y2 ->
            if (lastDownCoordinate) motionEventInterceptStrategy(x1, x2, y1, y2) else false
        }
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        // 记录手指本次是否按在我们关注的区域里. 用来决定是否拦截
        lastDownCoordinate = if (orientation == 0) {
            // This is recomputed on every event, not only on down, so it tracks where the finger
            // is now relative to the guideline.
            e.x > dividerV.x
        } else {
            e.y > dividerH.y
        }

        // The detector is fed ACTION_DOWN here so that it has a gesture start even when a child
        // handles the down and this view's onTouchEvent only gets later events after interception.
        e.takeIf { it.action == MotionEvent.ACTION_DOWN }?.let { gestureDetector.onTouchEvent(it) }
        return super.dispatchTouchEvent(e)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return moveMediator.onIntercept(ev) { super.onInterceptTouchEvent(ev) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Always returns false below, leaving event handling to the return values of dispatch and
        // intercept.
        gestureDetector.onTouchEvent(e)
        if (e.action == MotionEvent.ACTION_UP) {
            // 处理当发生拖动后松手,吸附动作如果 发生了fling 后,松手将不再触发, 这里用 lastUpFlung 来特殊处理
            if (!lastUpFlung)
                absorbTarget = defaultAbsorb
            else
                lastUpFlung = false
        }

        if (e.action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture always snaps to the nearer end, whether or not a fling occurred.
            absorbTarget = defaultAbsorb
        }

        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The start property is lateinit, so it must be assigned before the first measure or this
        // call throws.
        checkToInitialize()
    }

    private fun initConstraint() {
        val set = ConstraintSet()
        // Cloning keeps constraints already declared on the children and only adds the links to
        // the guideline.
        set.clone(this)
        if (orientation == 0) {
            range = start.measuredWidth
            set.connect(endId, ConstraintSet.START, R.id.coordinate_guideline_vertical, ConstraintSet.END)
        } else {
            range = start.measuredHeight
            // In horizontal mode both children are attached to the guideline; in vertical mode
            // only the end child is.
            set.connect(startId, ConstraintSet.BOTTOM, R.id.coordinate_guideline_horizontal, ConstraintSet.TOP)
            set.connect(endId, ConstraintSet.TOP, R.id.coordinate_guideline_horizontal, ConstraintSet.BOTTOM)
        }
        set.applyTo(this)
    }

    private fun prepareGuideLineHorizontal(): Guideline {
        return Guideline(c).run {
            id = R.id.coordinate_guideline_horizontal
            layoutParams = generateDefaultLayoutParams().also {
                it.orientation = ConstraintLayout.LayoutParams.HORIZONTAL
            }
            addView(this)
            this
        }
    }

    private fun prepareGuideLineVertical(): Guideline {
        return Guideline(c).run {
            id = R.id.coordinate_guideline_vertical
            layoutParams = generateDefaultLayoutParams().also {
                it.orientation = ConstraintLayout.LayoutParams.VERTICAL
            }
            addView(this)
            this
        }
    }

    override fun onViewAdded(v: View) {
        super.onViewAdded(v)
        if (v.id == startId) {
            start = v
            v.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // 当分割线的移动范围确定以后, 取消此监听, 使后续分割线默认吸附到末端
                    limitStart = if (orientation == 0) left else top
                    // Places the guideline at the far end of its range after the start child's
                    // first layout; the listener then removes itself, so later layouts leave the
                    // position alone.
                    setDividerBegin(limitEnd)
                    v.removeOnLayoutChangeListener(this)
                }
            })
        }
        if (v.id == endId) {
            end = v
        }
    }

    fun setStatus(status: AbsorbStatus) {
        when (status) {
            AbsorbStatus.START -> {
                // Assigning only on a change avoids restarting the animation when the status
                // repeats. NONE does nothing.
                if (absorbTarget != limitStart) {
                    absorbTarget = limitStart
                }
            }
            AbsorbStatus.END -> {
                if (absorbTarget != limitEnd) {
                    absorbTarget = limitEnd
                }
            }
            AbsorbStatus.NONE -> {

            }
        }

    }

    init {
        val typedArray =
            c.theme.obtainStyledAttributes(attrs, R.styleable.CoordinateContainer, 0, 0)
        val size = typedArray.indexCount
        for (i in 0 until size) {
            val index = typedArray.getIndex(i)
            when {
                index == R.styleable.CoordinateContainer_startId -> {
                    startId = typedArray.getResourceId(index, 0)
                }
                index == R.styleable.CoordinateContainer_endId -> {
                    endId = typedArray.getResourceId(index, 0)
                }
                index == R.styleable.CoordinateContainer_coordinate_orientation -> {
                    // Any orientation value other than 0 maps to 1, meaning vertical dragging
                    // along y with the horizontal guideline.
                    orientation = if (typedArray.getInt(index, 0) == 0) 0 else 1
                }
            }
        }
        typedArray.recycle()
    }

    companion object {
        private const val TAG = "CoordinateContainer"
    }

}
