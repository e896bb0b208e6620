/*
 * Binds the login guide to the fragment_login_guide_shortcut layout, taking the title and both
 * buttons from its generated binding. Subclasses still supply the source tag and the text
 * resources.
 */
package com.bytedance.auto.lite20.uishell.loginguide.ui

import android.widget.Button
import android.widget.TextView
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.databinding.FragmentLoginGuideShortcutBinding

abstract class BaseLoginGuideShortcutFragment : AbsLoginGuideFragment<FragmentLoginGuideShortcutBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_login_guide_shortcut

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: FragmentLoginGuideShortcutBinding
        get() = _binding!!

    override fun getTvTitle(): TextView = binding.tvTitle

    override fun getBtnPositive(): Button = binding.btnPositive

    override fun getBtnNegative(): Button = binding.btnNegative
}
