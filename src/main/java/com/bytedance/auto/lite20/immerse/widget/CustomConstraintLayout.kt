/*
 * Restarts a five-second RxJava timer on every touch-down passing through this layout and every
 * time a child view is added, and invokes idleListener once the timer fires without being
 * restarted. Only one timer is alive at a time: each restart disposes the previous one, and
 * detaching from the window disposes the last. The callback runs on the scheduler Observable.timer
 * uses by default.
 */
package com.bytedance.auto.lite20.immerse.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CustomConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context,
    attrs) {
    companion object {
        const val IDLE_TIMEOUT = 5L
    }

    var idleListener: (() -> Unit)? = null
    private var disposable: Disposable? = null

    private fun handleDown() {
        // Disposing first makes each down event push the idle deadline back to five seconds,
        // rather than adding another timer that would fire too.
        disposable?.dispose()
        disposable = Observable.timer(IDLE_TIMEOUT, TimeUnit.SECONDS).subscribe {
            idleListener?.invoke()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                handleDown()
            }
            MotionEvent.ACTION_UP -> {
                CubeLogger.d("CustomConstraintLayout", " ACTION_UP")
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        handleDown()
    }
}
