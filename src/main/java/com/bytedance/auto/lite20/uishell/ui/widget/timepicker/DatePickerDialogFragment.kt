/*
 * Shows `DatePicker` as a non-cancelable dialog that opens at the stored GPS deadline. A non-null
 * pick saves its millis to Preference and sets `date_selected` on the previous back-stack entry.
 * Both outcomes then navigate up. `onViewCreated` records the orientation that `onStart` then uses
 * for placement.
 */
package com.bytedance.auto.lite20.uishell.ui.widget.timepicker

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.databinding.UishellDatePickerDialogBinding

class DatePickerDialogFragment : DialogFragment() {

    private var portrait = false

    private var _binding: UishellDatePickerDialogBinding? = null

    /**
     * Valid only between `onCreateView` and `onDestroyView`, and throws outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UishellDatePickerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, which the fragment may outlive.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Back press and outside taps are ignored, so the dialog closes only through OK or
            // Cancel, both of which navigate up.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.run {
                setBackgroundDrawableResource(R.color.color_transparent)
                // `portrait` is set in `onViewCreated`, which runs before `onStart`. In portrait
                // the dialog is a full-width bottom sheet; otherwise it is centered and wraps its
                // content.
                setGravity(if (portrait) Gravity.BOTTOM else Gravity.CENTER)
                setLayout(if (portrait) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setWindowAnimations(R.style.cubeDialogWindowAnim)
                setDimAmount(0.9f)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timePicker.let {
            // The stored deadline millis are turned into a string for `setInitValue`, which parses
            // it as yyyy-MM-dd.
            it.setInitValue(TimeUtils.millsToDate(Preference.getGpsDeadline()))
            it.setSelectListener { date ->
                date?.let { pair ->
                    Preference.updateGpsDeadline(pair.second)
                    // The previous screen can watch this key in its savedStateHandle to react
                    // after the dialog closes. It is set only on OK.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "date_selected",
                        true
                    )
                }
                findNavController().navigateUp()
            }
        }
        portrait = requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
