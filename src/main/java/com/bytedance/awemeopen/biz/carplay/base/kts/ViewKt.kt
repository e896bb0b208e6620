package com.bytedance.awemeopen.biz.carplay.base.kts

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService

fun View.gone() {
  this.visibility = View.GONE
}

fun View.visible() {
  this.visibility = View.VISIBLE
}

fun View.inVisible() {
  this.visibility = View.INVISIBLE
}

/**
 * Runs action now when attached, else once on the next attach; the listener removes itself first.
 */
private inline fun View.doOnAttach(crossinline action: (view: View) -> Unit) {
  if (ViewCompat.isAttachedToWindow(this)) {
    action(this)
  } else {
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        this@doOnAttach.removeOnAttachStateChangeListener(this)
        action.invoke(v)
      }

      override fun onViewDetachedFromWindow(v: View) = Unit // nothing
    })
  }
}

fun View.waitForMeasured(action: () -> Unit) {
  val actionWrapper: () -> Unit = {
    if (ViewCompat.isAttachedToWindow(this)) {
      // Only when both sizes are zero is action posted, giving measurement a pass first.
      if (measuredWidth <= 0 && measuredHeight <= 0) {
        (handler ?: Handler(Looper.getMainLooper())).post { action.invoke() }
      } else {
        action.invoke()
      }
    }
  }
  doOnAttach { actionWrapper() }
}

inline fun View.waitForLayout(crossinline action: () -> Unit) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // Removed before action runs, so it fires once, on the first layout pass.
      this@waitForLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
      action.invoke()
    }
  })
}

// expand touch area
fun View.expandTouchArea(expandSize: Int) {
  // Without a parent this does nothing; the parent must be measured before the hit rect is read.
  val parentView = this.parent as ViewGroup? ?: return
  parentView.waitForMeasured {
    // Rect构造参数
    // @param left The X coordinate of the left side of the rectangle
    // @param top The Y coordinate of the top of the rectangle
    // @param right The X coordinate of the right side of the rectangle
    // @param bottom The Y coordinate of the bottom of the rectangle
    val expandedBound = Rect()
    getHitRect(expandedBound)
    with(expandedBound) {
      // expandSize 10 grows a 40x40 hit rect to 60x60.
      left -= expandSize
      top -= expandSize
      right += expandSize
      bottom += expandSize
    }
    // Replaces any delegate the parent already holds, so one expanded child per parent.
    parentView.touchDelegate = TouchDelegate(expandedBound, this)
  }
}

fun View.expandTouchArea(expandRatio: Float) {
  // A ratio of 1 or less would keep or shrink the area, so it returns.
  if (expandRatio <= 1.0f) return
  val parentView = this.parent as ViewGroup? ?: return
  parentView.waitForMeasured {
    // Rect构造参数
    // @param left The X coordinate of the left side of the rectangle
    // @param top The Y coordinate of the top of the rectangle
    // @param right The X coordinate of the right side of the rectangle
    // @param bottom The Y coordinate of the bottom of the rectangle
    val deltaX: Int = ((width * (expandRatio - 1f)) / 2f).toInt()
    val deltaY: Int = ((height * (expandRatio - 1f)) / 2f).toInt()
    val expandedBound = Rect()
    getHitRect(expandedBound)
    with(expandedBound) {
      left -= deltaX
      top -= deltaY
      right += deltaX
      bottom += deltaY
    }
    parentView.touchDelegate = TouchDelegate(expandedBound, this)
  }
}

fun toolbarOffset(activity: Activity): Int {
  val systemUIService = CarplayEnv.getService(AoSystemUIService::class.java)
  // Center line margin plus half the bar height, e.g. 20 + 60 / 2 = 50.
  return systemUIService.getTitleCenterLineTopMargin(activity) + systemUIService.getTitleBarHeight(activity) / 2
}

fun View.belowToolbar(activity: Activity) {
  // Uses padding, so any existing margin stays as it is.
  belowToolbarByPaddingTop(activity)
}

fun View.belowToolbarByMarginTop(activity: Activity) {
  val layoutParams = layoutParams
  if (layoutParams is ViewGroup.MarginLayoutParams) {
    layoutParams.topMargin = toolbarOffset(activity)
    // Setting the params again requests a new layout with the new margin.
    setLayoutParams(layoutParams)
  }
}

fun View.belowToolbarByPaddingTop(activity: Activity) {
  setPadding(paddingLeft, toolbarOffset(activity), paddingRight, paddingBottom)
}
