/*
 * Wraps every subclass layout inside a shared toolbar screen. Each setContentView overload first
 * inflates the toolbar layout and positions its horizontal guideline from the system UI service.
 * It then places the subclass content into the inner frame. Subclasses may touch toolbar only
 * after calling setContentView, because it is assigned there.
 */
package com.bytedance.awemeopen.biz.carplay_debug.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Guideline
import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeBaseActivity
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.biz.carplay_debug.R

abstract class ToolbarActivity:AwemeBaseActivity() {
    private val systemUIService:AoSystemUIService by lazy {
        CarplayEnv.getService(AoSystemUIService::class.java)
    }

    lateinit var toolbar:AocCompatToolbar

    private var frameLayout:FrameLayout? = null

    private fun initContentView() {
        // This must call super, because calling the overridden setContentView here would recurse
        // back into initContentView.
        super.setContentView(R.layout.activity_toolbar)

        val guideline = findViewById<Guideline>(R.id.guide_horizontal)
        guideline.setGuidelineBegin(systemUIService.getTitleCenterLineTopMargin(this))

        frameLayout = findViewById<FrameLayout>(R.id.content_view)
        toolbar = findViewById(R.id.toolbar)

    }

    override fun setContentView(layoutResID: Int) {
        initContentView()
        layoutInflater.inflate(layoutResID, frameLayout, true)
    }

    override fun setContentView(view: View?) {
        // With no params given, the view fills the content frame in both directions.
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        initContentView()
        frameLayout?.addView(view, params)
    }


}
