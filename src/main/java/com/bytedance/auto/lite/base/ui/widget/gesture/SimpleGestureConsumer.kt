/*
 * Implements every callback of GestureDetector's gesture and double-tap listeners by passing the
 * callback's name and event coordinates to CubeLogger.d under TAG. Every callback that returns a
 * value returns false, so nothing is claimed as handled. As a singleton it serves as a shared
 * delegate: OrientedFlingGesture forwards its unoverridden callbacks here and also calls onFling
 * directly.
 */
package com.bytedance.auto.lite.base.ui.widget.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.bytedance.auto.lite.infra.core.log.CubeLogger

object SimpleGestureConsumer : GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    private const val TAG = "SimpleGestureConsumer"

    override fun onShowPress(e: MotionEvent) {
        CubeLogger.d(TAG, "onShowPress(), e: ${info(e)}")
    }

    override fun onDown(e: MotionEvent): Boolean {
        CubeLogger.d(TAG, "onDown(), e: ${info(e)}")
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        CubeLogger.d(TAG, "onSingleTapUp(), e: ${info(e)}")
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        CubeLogger.d(TAG, "onLongPress(), e: ${info(e)}")
    }

    /**
     * e1 may be null, so it is routed through the nullable info helper like e2.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        CubeLogger.d(TAG, "onScroll(), e1: ${info(e1)}, e2: ${info(e2)}, dx=${distanceX}, dy=${distanceY}")
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        CubeLogger.d(TAG, "onFling(), e1: ${info(e1)}, e2: ${info(e2)}, vx=${velocityX}, vy: ${velocityY}")
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        CubeLogger.d(TAG, "onSingleTapConfirmed(), e: ${info(e)}")
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        CubeLogger.d(TAG, "onDoubleTap(), e: ${info(e)}")
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        CubeLogger.d(TAG, "onDoubleTapEvent(), e: ${info(e)}")
        return false
    }

    /**
     * Null-safe calls let a missing event print as {x=null, y=null} instead of throwing.
     */
    private fun info(e: MotionEvent?): String {
        return "{x=${e?.x}, y=${e?.y}}"
    }
}
