/*
 * Acts as the entry point of the news flow: when attached, it reads the stored news retraction
 * record and immediately navigates to list or fullscreen mode. Its own arguments are forwarded, so
 * the chosen page receives whatever the flow was opened with.
 */
package com.bytedance.auto.lite30.llm.news.page

import android.content.Context

import androidx.navigation.fragment.findNavController

import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.safeNavigate
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.common.retraction.record.RetractionRecordFactory

class NewsStartFragment : BaseFragment() {
  override fun onAttach(context: Context) {
    super.onAttach(context)

    CubeLogger.d("NewsStartFragment", "argument: $arguments")
    // Route to whichever mode the user last left the news page in
    val isListMode = RetractionRecordFactory.createRecord("news").isShowingList
    val action = if (isListMode) R.id.action_to_list_mode else R.id.action_to_fullscreen_mode
    // Navigation happens in onAttach, so it runs each time this fragment is attached.
    findNavController().safeNavigate(action, arguments)
  }
}
