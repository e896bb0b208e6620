/*
 * Shows the stored network records as a list whose loading, empty, error and content views follow
 * the list state published by NetworkDataViewModel. initView wires the status layout, the
 * RecyclerView and four buttons. It must run before initData, which registers the state observer
 * and may start the first load. The error, success and all buttons each pass a filter constant to
 * updateData and jump back to the top, while clear asks the view model to drop the data. Tapping a
 * row opens NetworkDataDetailActivity with that row's id.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.network

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.room.NetData
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.base.ToolbarActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class NetworkDataActivity : ToolbarActivity() {

    companion object {
        val name = "NetworkDataActivity"

        /**
         * Starts the screen with a plain Intent; the list is fetched by the view model, not passed
         * in.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, NetworkDataActivity::class.java))
        }
    }

    lateinit var statusLayout: AocStatusLayout
    lateinit var recyclerView: RecyclerView

    /**
     * Built with the activity, so the click listener already holds this@NetworkDataActivity when
     * rows are bound; a click passes only the record's id on to the detail screen.
     */
    private val dataAdapter = NetworkDataAdapter(object : OnItemClickListener {
        override fun onClick(holder: NetworkDataViewHolder, item: NetData) {
            NetworkDataDetailActivity.launch(this@NetworkDataActivity, item.id)
        }
    })

    /**
     * Lazy, so the provider is only asked once onCreate has begun; scoped to this activity, the
     * view model is kept across configuration changes.
     */
    private val viewModel: NetworkDataViewModel by lazy {
        ViewModelProvider(this).get(NetworkDataViewModel::class.java)
    }

    private fun initData() {
        // NEW counts as loading, and CONTENTS reads the rows from viewModel.getData() rather than
        // from the state object; any other state leaves the views as they are.
        viewModel.listStateLiveData.observe(this) { state ->
            when (state.state) {
                ListState.State.LOADING, ListState.State.NEW -> statusLayout.loading()
                ListState.State.NO_CONTENT -> statusLayout.empty()
                ListState.State.CONTENTS -> {
                    statusLayout.reset()
                    dataAdapter.submitList(viewModel.getData())
                }
                ListState.State.ERROR, ListState.State.NETWORK_ERROR -> statusLayout.error()
                else -> {
                }
            }
        }
        // loadData runs only when checkShouldFirstLoad() returns true; otherwise the screen shows
        // whatever state the LiveData already holds.
        if (viewModel.checkShouldFirstLoad()) {
            viewModel.loadData()
        }
    }

    private fun initView() {
        statusLayout = findViewById(R.id.status_layout)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = dataAdapter

        findViewById<TextView>(R.id.tv_error).setOnClickListener {
            viewModel.updateData(NetworkDataViewModel.SELECT_ERROR)
            // Scroll back to the first row after changing the filter so the new list is seen from
            // its start.
            recyclerView.scrollToPosition(0)
        }
        findViewById<TextView>(R.id.tv_success).setOnClickListener {
            viewModel.updateData(NetworkDataViewModel.SELECT_SUCCESS)
            recyclerView.scrollToPosition(0)
        }
        findViewById<TextView>(R.id.tv_all).setOnClickListener {
            viewModel.updateData(NetworkDataViewModel.SELECT_ALL)
            recyclerView.scrollToPosition(0)
        }
        findViewById<TextView>(R.id.tv_clear).setOnClickListener {
            viewModel.clearData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_data_list)
        initView()
        initData()
    }

    override fun onStop() {
        super.onStop()
        // Dispatches a pre-draw pass after stopping when the enter-transition crash optimizer is active.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Any Throwable from the pre-draw pass is swallowed so onStop itself does not fail
            // from it.
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }
}
