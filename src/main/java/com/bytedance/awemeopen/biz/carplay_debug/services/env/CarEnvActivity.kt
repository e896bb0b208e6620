/*
 * Shows a debug screen of categories: a row of name buttons above a pager with one page per
 * category, each page laying out that category's entries as a grid. onCreate reads categories once
 * and gives the same list to CarEnvCateNameAdapter (names only) and CarEnvCateAdapter (full
 * categories), so button i and page i always refer to the same category. A restart button
 * relaunches the app's launch activity and ends the process.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.env

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.base.ToolbarActivity
import com.bytedance.awemeopen.biz.carplay_debug.services.env.content.CarEnvFeedDebugViewHolder
import com.bytedance.awemeopen.biz.carplay_debug.services.env.forbid.CarEnvForbidRenderViewHolder
import com.bytedance.awemeopen.biz.carplay_debug.services.env.net.CarEnvNetViewHolder
import com.bytedance.awemeopen.biz.carplay_debug.services.env.player.CarEnvSupportSurfaceViewViewHolder
import com.bytedance.awemeopen.biz.carplay_debug.services.env.series.CarEnvSeriesViewHolder
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.system.exitProcess

open class CarEnvActivity: ToolbarActivity() {

    companion object {
        /**
         * Adds MULTIPLE_TASK together with NEW_DOCUMENT, so each call opens a new task instead of
         * bringing an existing one forward.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, CarEnvActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            })
        }
    }
    lateinit var viewPager: ViewPager2
    lateinit var cateNameRecyclerView: RecyclerView

    /**
     * Open so a subclass can supply its own list; the order here sets both button order and page
     * order, and each entry pairs a layout with the factory that wraps its inflated view.
     */
    open val categories : List<CarEnvCategory> = listOf(
        CarEnvCategory(
            "内容和服务",
            listOf(
                CarEnvItemEntry(R.layout.item_carenv_net, { v -> CarEnvNetViewHolder(v) }),
                CarEnvItemEntry(
                    R.layout.item_carenv_feed_debug,
                    { v -> CarEnvFeedDebugViewHolder(v) })),
        ),
        CarEnvCategory("播放器", listOf(
            CarEnvItemEntry(R.layout.item_carenv_support_surface_view, { v -> CarEnvSupportSurfaceViewViewHolder(v) })
        )),
        CarEnvCategory("样式和主题", listOf(
            CarEnvItemEntry(R.layout.item_carenv_forbid_render, { v -> CarEnvForbidRenderViewHolder(v) })
        )),
        CarEnvCategory("短剧", listOf(
            CarEnvItemEntry(R.layout.item_carenv_series, { v -> CarEnvSeriesViewHolder(v) })
        )),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_carenv)
        val datas = categories
        cateNameRecyclerView = findViewById<RecyclerView>(R.id.carenv_cate_name).apply{
            // The click lambda reads viewPager only when tapped, after it has been assigned below;
            // false switches pages without a smooth scroll.
            adapter = CarEnvCateNameAdapter(datas.map { it.name }, onClick = { i -> viewPager.setCurrentItem(i, false) })
            layoutManager = FlexboxLayoutManager(this@CarEnvActivity)
        }

        viewPager = findViewById<ViewPager2>(R.id.carenv_viewpager).apply {
            adapter = CarEnvCateAdapter(this@CarEnvActivity, datas)
        }
        findViewById<View>(R.id.restart_app).setOnClickListener {
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            // Ends this process right after asking for the launch activity, so the app starts over
            // instead of resuming.
            exitProcess(0)
        }

    }

    override fun onStop() {
        super.onStop()
        // Only when EnterTransitionCrashOptimizer.getContext() is non-null and on Lollipop or
        // later, a pre-draw pass is dispatched by hand; any throwable from it is swallowed so
        // onStop still returns normally.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            }catch (_: Throwable) {
            }
        }
    }
}
