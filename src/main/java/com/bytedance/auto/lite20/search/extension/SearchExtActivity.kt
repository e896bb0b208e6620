/*
 * Screen for links into search. It shows the extension layout and hands the data URI of each
 * intent to the view model. This covers both the launching intent and any later one sent to the
 * running activity.
 */
package com.bytedance.auto.lite20.search.extension

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.bytedance.auto.lite.base.core.ui.BaseActivity
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.search.databinding.SearchActivityExtBinding

class SearchExtActivity : BaseActivity() {

    /**
     * Scoped to this activity and kept across configuration changes.
     */
    private val vm by viewModels<SearchExtViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SearchActivityExtBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Runs on every creation, including recreation after a configuration change, so the same
        // link is parsed again.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        CubeLogger.d(TAG, "handleIntent(), intent: $intent")
        // A null intent, or one without a data URI, leaves the view model untouched.
        intent?.let { i ->
            val originalUrl = i.dataString
            originalUrl?.let {
                vm.parseSearchParams(originalUrl)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stored as the activity's intent, so a retry parses this link, not the launching one.
        setIntent(intent)
        handleIntent(intent)
    }

    companion object {
        private const val TAG = "SearchExtActivity"
    }
}
