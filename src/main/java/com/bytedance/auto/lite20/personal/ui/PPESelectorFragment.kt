/*
 * Presents a centred, half-screen dialog listing an "online" entry plus the PPE environments from
 * a string array, with the entry matching the saved PPE name pre-checked. Picking an entry saves
 * its text through Preference, shows a toast and navigates back. onCreateDialog sets the dialog's
 * focus and system UI flags, onStart sizes, positions and clears the window's background, and
 * onViewCreated builds the radio list inside the inflated layout.
 */
package com.bytedance.auto.lite20.personal.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalPpeSelectorFragmentBinding

class PPESelectorFragment : DialogFragment() {

    private var _binding: PersonalPpeSelectorFragmentBinding? = null

    /**
     * Non-null view of _binding, valid from onCreateView onward.
     */
    private val binding get() = _binding!!

    /**
     * 获取自定义弹窗的宽高
     */
    private fun getWindowHeight(): Int {
        // Half the screen height, truncated; e.g. 1081 pixels gives 540.
        return (Utils.getScreenHeight(requireContext()) * 0.5).toInt()
    }

    private fun getWindowWidth(): Int{
        return (Utils.getScreenWidth(requireContext()) * 0.5).toInt()
    }

    private fun initViews() {
        binding.includeTitle.tvTitle.setText(R.string.personal_ppe_env)
        val list = binding.personalPpeListLl
        val ppeEnvList = resources.getStringArray(R.array.base_ppe_vehicle_list)

        val radioGroup = RadioGroup(requireContext()) //新建一个RadioGroup容器
        val radioGroupParam =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        radioGroupParam.setMargins(0, 0, 0, 0)
        radioGroup.layoutParams = radioGroupParam

        val onButton = RadioButton(requireContext())
        val onButtonParam =
            RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        onButtonParam.setMargins(0, 0, 0, 0)
        onButton.layoutParams = onButtonParam
        onButton.text = "online"
        onButton.setTextColor(resources.getColor(R.color.color_text_1))
        onButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_h5))
        // Id 0 marks the "online" button; array entries take ids from 1 upward, so each button's
        // id is its array index plus one.
        onButton.id = 0
        radioGroup.addView(onButton)

        // Incremented before use, so the first array entry gets id 1 and does not collide with the
        // online button's 0.
        var index = 0

        ppeEnvList.forEach {
            index++
            val radioButton = RadioButton(requireContext())
            val layoutParams =
                RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Only the array entries get a 30-pixel top margin; the online button sits flush at
            // the top.
            layoutParams.setMargins(0, 30, 0, 0)
            radioButton.layoutParams = layoutParams

            radioButton.text = it
            radioButton.setTextColor(resources.getColor(R.color.color_text_1))
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_h5))
            radioButton.id = index
            radioGroup.addView(radioButton)

        }

        val currentPPEName = Preference.getCurrentPPEName()

        // With entries [a, b] and saved name b, checkedIndex is 1 and button id 2 is checked; a
        // name absent from the array checks id 0.
        val checkedIndex = ppeEnvList.indexOfFirst {
            it == currentPPEName
        }
        if (checkedIndex == -1) {
            radioGroup.check(0)
        } else {
            radioGroup.check(checkedIndex+1)
        }
        list.addView(radioGroup)
        // Attached after the initial check, so pre-selecting the saved entry does not save, toast
        // or navigate away.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            val msg = getString(R.string.personal_setting_ppe_env_switch, radioButton.text)
            // The button's visible text is what gets saved, so picking the first button saves
            // "online".
            Preference.savePPEEnv(radioButton.text.toString())
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Order matters: the dialog is shown while its window is non-focusable, given the
        // activity's system UI visibility, and only then allowed to take focus, so it gains focus
        // with those flags already applied.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog.show()
        dialog.window?.decorView?.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility

        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = PersonalPpeSelectorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A tap outside the dialog cancels it.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.setLayout(getWindowWidth(), getWindowHeight())
            // No dimming and a transparent background, so only the inflated layout shows over the
            // screen behind.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Top padding moves the content down by the platform's title-line margin, which
            // includes the status bar.
            window.decorView.setPadding(
                0,
                PlatformLoader.platform.systemUiSettings.getTitleCenterLineTopMarginWithStatusBar(
                    requireContext()
                ),
                0,
                0
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
