/*
 * Shows a one-button hint after a report, either success or rejection, chosen by a tag stored in
 * the fragment arguments, and then moves the watch feed on. Confirming and cancelling both go
 * through doAction. On success it skips to the next item. On rejection it resumes playback only if
 * the item was paused for the report dialog. In both cases it then clears that pause flag. The
 * feed is taken from the parent fragment at attach time, so these actions only happen when the
 * dialog is a child of a WatchBasedFragment.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.app.AocCompatDialogBuilder
import com.bytedance.awemeopen.biz.carplay.compat.app.AocCompatDialogFragment
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoDialogAdaptionService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class ReportHintDialogFragment : AocCompatDialogFragment() {

    /**
     * Null when the parent is not a WatchBasedFragment, and doAction then does nothing.
     */
    private var feedFragment: WatchBasedFragment? = null

    companion object {
        const val KEY_TAG = "key.tag"
        const val TAG_REJECT_DIALOG = "tag.reject.dialog"
        const val TAG_SUCCESS_DIALOG = "tag.success.dialog"

        /**
         * The tag lives in the arguments Bundle, so it is still available after the fragment is
         * recreated. It should be TAG_SUCCESS_DIALOG or TAG_REJECT_DIALOG.
         */
        fun newInstance(tag: String) =
            ReportHintDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TAG, tag)
                }
            }
    }

    private fun getTagFromArguments(): String? {
        return arguments?.getString(KEY_TAG)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? WatchBasedFragment)?.let {
            this.feedFragment = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The tag picks the message, while both variants share the title and button. The button
        // dismisses the dialog before running the follow-up action.
        val dialog = when (getTagFromArguments()) {
            TAG_SUCCESS_DIALOG -> {
                AocCompatDialogBuilder(requireActivity())
                    .setTitle(R.string.aoc_report_hint)
                    .setMessage(R.string.aoc_report_success)
                    .setPositiveButton(R.string.aoc_button_positive) { dialog, _ ->
                        dialog.dismiss()
                        doAction()
                    }
                    .create()
            }
            TAG_REJECT_DIALOG -> {
                AocCompatDialogBuilder(requireActivity())
                    .setTitle(R.string.aoc_report_hint)
                    .setMessage(R.string.aoc_report_redirect_to_mobile)
                    .setPositiveButton(R.string.aoc_button_positive) { dialog, _ ->
                        dialog.dismiss()
                        doAction()
                    }.create()
            }
            else -> {
                // A missing or unknown tag yields the default dialog dismissed at once.
                super.onCreateDialog(savedInstanceState).also { it.dismiss() }
            }
        }
        // Every dialog, including the dismissed fallback, goes through the dialog adaption service
        // before it is returned.
        CarplayEnv.getService(AoDialogAdaptionService::class.java).onCreateDialog(dialog)
        return dialog
    }

    /**
     * A back press or outside touch takes the same path as the button, so the feed is handled
     * alike either way.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        doAction()
    }

    private fun doAction() {
        val tag = getTagFromArguments()
        val viewModel: WatchFeedViewModel<*>
        if (tag == TAG_SUCCESS_DIALOG) {
            // If the feed or its view model is missing, the method returns early and the pause
            // flag stays untouched.
            viewModel = feedFragment?.viewModel ?: return
            viewModel.skipToNext()
        } else if (tag == TAG_REJECT_DIALOG) {
            viewModel = feedFragment?.viewModel ?: return
            // Comparing with true treats null and false alike, so playback resumes only when the
            // flag was set to true.
            if (viewModel.isPausedByShowReportDialog == true) {
                viewModel.feedPlayerDataModel.userResume("report")
            }
        } else {
            return
        }
        // Cleared for both tags, so a later dialog does not act on a stale pause state.
        viewModel.isPausedByShowReportDialog = null
    }
}
