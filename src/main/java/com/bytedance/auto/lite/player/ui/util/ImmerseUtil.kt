/*
 * Helpers for the immersive player. They rewrite URI query parameters, show or hide the system
 * bars, widen a view's touch area through its parent, color a "current / total" time string and
 * pick a speed icon. None of them shares state. expandTouchRegion stays in effect as long as the
 * touch listener it installs on the parent is not replaced.
 */
package com.bytedance.auto.lite.player.ui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.PlaybackSpeed
import com.bytedance.auto.lite.player.ui.R
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView

/**
 * 给URI添加/更新queryParameter
 */
fun Uri.addUriParameter(key: String, newValue: String): Uri {
    // The query is rebuilt rather than edited in place: it is cleared, and every existing name is
    // appended again in order, with the value swapped for the matching key. For example, ?a=1&b=2
    // with key b and value 3 gives ?a=1&b=3. queryParameterNames holds each name once, and
    // getQueryParameter returns only the first value, so a repeated name keeps only its first
    // value.
    val params = queryParameterNames
    val newUri = buildUpon().clearQuery()
    // Records whether the key already existed, so it is appended at the end only when it was
    // absent. For example, key c on ?a=1&b=2 gives ?a=1&b=2&c=3.
    var hasExistKey = false
    params.forEach {
        newUri.appendQueryParameter(
            it,
            if (it == key) {
                hasExistKey = true
                newValue
            } else {
                getQueryParameter(it)
            }
        )
    }

    if (!hasExistKey) {
        newUri.appendQueryParameter(key, newValue)
    }

    return newUri.build()
}

/**
 * 给URI移除queryParameter
 */
fun Uri.removeUriParameter(key: String): Uri {
    // Uses the same rebuild as addUriParameter but skips the key. If the key is absent, a new Uri
    // with the same parameters is returned.
    val params = queryParameterNames
    val newUri = buildUpon().clearQuery()
    params.forEach {
        if (it != key) {
            newUri.appendQueryParameter(it, getQueryParameter(it))
        }
    }

    return newUri.build()
}

/**
 * 全屏时隐藏系统bar，非全屏时显示系统bar
 */
fun changeNavigationBarVisible(activity: Activity, isFullScreen: Boolean) {
    CubeLogger.d("BaseSlideDialogFragment", "changeNavigationBarVisible isFullScreen: $isFullScreen")
    val sdk = Build.VERSION.SDK_INT
    val window: Window? = activity.window

    // On API 30 and above, the platform insets controller on the window is used. Older versions go
    // through ViewCompat's controller for the decor view.
    if (sdk >= 30) {
        if (!isFullScreen) {
            window?.insetsController?.show(WindowInsets.Type.systemBars())
        } else {
            window?.insetsController?.hide(WindowInsets.Type.systemBars())
        }
    } else {
        val windowInsetsCompat =
            ViewCompat.getWindowInsetsController(
                window!!.decorView
            )

        if (isFullScreen) {
            windowInsetsCompat?.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            windowInsetsCompat?.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}

/**
 * 将进度条的可点击区域上下各扩大vertical
 */
@SuppressLint("ClickableViewAccessibility")
fun View.expandTouchRegion(vertical: Int) {
    // If the view has no parent, nothing is installed.
    val parent = parent as View? ?: return
    // This replaces any touch listener the parent already had.
    parent.setOnTouchListener(object : View.OnTouchListener {
        private var lastMotionEvent: MotionEvent? = null
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            // While the view is not visible, the parent handles every event as usual.
            if (visibility != View.VISIBLE) {
                return parent.onTouchEvent(event)
            }
            // 在父布局中的相对位置
            val seekBarLocalPos = Rect()
            // getHitRect gives the view's bounds in parent coordinates, which is the same space as
            // the event's x and y here.
            getHitRect(seekBarLocalPos)
            // An event counts as a hit inside the bounds widened vertically, or while a gesture is
            // already running. For example, with top 100, bottom 140 and vertical 20, any y from
            // 80 to 160 is accepted. A running gesture keeps going to the view even after the
            // finger leaves that band.
            if ((event.y >= seekBarLocalPos.top - vertical && event.y <= seekBarLocalPos.bottom + vertical && event.x >= seekBarLocalPos.left && event.x <= seekBarLocalPos.right) || lastMotionEvent != null) {
                // Only an ACTION_DOWN inside the band starts a gesture. Other events inside the
                // band with no prior down are passed to the parent.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    lastMotionEvent = event
                } else if (lastMotionEvent == null) {
                    return parent.onTouchEvent(event)
                }
                // Up and cancel end the gesture, but they are still forwarded to the view below.
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    lastMotionEvent = null
                }
                // 相对进度条的移动事件
                val relativeEvent = MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    (event.x - seekBarLocalPos.left).toFloat(),
                    (seekBarLocalPos.top + seekBarLocalPos.height() / 2.0f),
                    event.metaState
                )
                // The copied event has x moved into the view's own coordinates and y set to a
                // value taken from the hit rect, so the finger's vertical position is ignored. The
                // view's result becomes the listener's result.
                return onTouchEvent(relativeEvent)
            }
            return parent.onTouchEvent(event)
        }
    })
}

/**
 * 播放窗口添加快进快退高亮的提示
 */
fun formatFastForward(currentTime: Int, totalTime: Int): SpannableString {
    // Both times go through TimeUtils.formatMS. The first span colors the current time, and the
    // second covers everything after it, including the " / " separator and the total time.
    val strCurrentTime = TimeUtils.formatMS(currentTime)
    val strTotalTime = TimeUtils.formatMS(totalTime)
    val application = CubeContext.getApplication()
    val tmpTime = SpannableString("$strCurrentTime / $strTotalTime")
    val currentTimeColor = application.getColor(R.color.color_text_6)
    tmpTime.setSpan(
        ForegroundColorSpan(currentTimeColor),
        0,
        strCurrentTime.length,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    val totalTimeColor = application.getColor(R.color.color_text_7)
    tmpTime.setSpan(
        ForegroundColorSpan(totalTimeColor), strCurrentTime.length,
        tmpTime.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return tmpTime
}

/**
 * 播放窗口播放速度高亮的提示
 */
fun MusicFuncBtnView.toSpeedImage(speed: Float) {
    // The speed is compared by exact Float equality with each PlaybackSpeed value, and any
    // unmatched speed gets the 1x icon.
    val resId = when (speed) {
        PlaybackSpeed.SPEED_NORMAL.value -> R.drawable.immerse_ic_audio_speed_1x
        PlaybackSpeed.SPEED_THREE_QUARTER.value -> R.drawable.immerse_ic_audio_speed_075x
        PlaybackSpeed.SPEED_DOUBLE.value -> R.drawable.immerse_ic_audio_speed_2x
        PlaybackSpeed.SPEED_ONE_AND_A_HALF.value -> R.drawable.immerse_ic_audio_speed_15x
        PlaybackSpeed.SPEED_ONE_AND_A_QUARTER.value -> R.drawable.immerse_ic_audio_speed_125x
        PlaybackSpeed.SPEED_A_HALF.value -> R.drawable.immerse_ic_audio_speed_05x
        else -> R.drawable.immerse_ic_audio_speed_1x
    }
    setImageResource(resId)
}
