/*
 * Custom view with play, pause, previous and next buttons that send the matching KeyEvent media
 * key code to MediaKeyHandler. Both constructors inflate the same layout into this FrameLayout and
 * attach the same listeners, so any change to the buttons has to be made in each.
 */
package com.bytedance.auto.lite30.llm.common.playctrl

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.auto.lite.adaption.common.MediaKeyHandler
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite30.llm.R

class VirtualPlayCtrlView : FrameLayout {

    /**
     * Used when the view is created in code; the AttributeSet constructor below is the one layout
     * inflation calls.
     */
    constructor(c: Context) : super(c) {
        LayoutInflater.from(context).inflate(R.layout.common_layout_virtual_play_ctrl, this, true)
        findViewById<View>(R.id.btn_play_ctrl_play).setDebounceOnClickListener { playCtrl(KeyEvent.KEYCODE_MEDIA_PLAY) }
        findViewById<View>(R.id.btn_play_ctrl_pause).setDebounceOnClickListener { playCtrl(KeyEvent.KEYCODE_MEDIA_PAUSE) }
        findViewById<View>(R.id.btn_play_ctrl_prev).setDebounceOnClickListener { playCtrl(KeyEvent.KEYCODE_MEDIA_PREVIOUS) }
        findViewById<View>(R.id.btn_play_ctrl_next).setDebounceOnClickListener { playCtrl(KeyEvent.KEYCODE_MEDIA_NEXT) }
        // The shadow view gets a listener with an empty body, so tapping it sends no media key.
        findViewById<View>(R.id.btn_play_ctrl_shadow).setDebounceOnClickListener {  }
    }

    constructor(c: Context, attr: AttributeSet) : super(c, attr) {
        LayoutInflater.from(context).inflate(R.layout.common_layout_virtual_play_ctrl, this, true)
        findViewById<View>(R.id.btn_play_ctrl_play).setDebounceOnClickListener { playCtrl(KeyEvent.KEYCODE_MEDIA_PLAY) }
        findViewById<View>(R.id.btn_play_ctrl_pause).setDebounceOnClickListener { playCtrl(KeyEvent.KEYCODE_MEDIA_PAUSE) }
        findViewById<View>(R.id.btn_play_ctrl_prev).setDebounceOnClickListener { playCtrl(KeyEvent.KEYCODE_MEDIA_PREVIOUS) }
        findViewById<View>(R.id.btn_play_ctrl_next).setDebounceOnClickListener { playCtrl(KeyEvent.KEYCODE_MEDIA_NEXT) }
        findViewById<View>(R.id.btn_play_ctrl_shadow).setDebounceOnClickListener {  }
    }

    private fun playCtrl(keyCode: Int) {
        // Only forwards the key code; what happens with it is up to MediaKeyHandler.
        MediaKeyHandler.onKeyEvent(keyCode)
    }
}
