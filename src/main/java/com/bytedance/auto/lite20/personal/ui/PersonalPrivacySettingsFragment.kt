/*
 * Shows a privacy settings screen. On view creation it wires each row to a navigation action, a
 * WebFragment deep link or a confirmation dialog. On every resume it re-reads the personalization
 * preference into the toggle row. It also shows the info-manage and info-download rows only while
 * AccountManager reports a login. The binding exists only between onCreateView and onDestroyView,
 * so initView, updatePersonalizationWidget and onResume must all run inside that window.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.safeNavigate
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacySettingsFragmentBinding
import com.bytedance.auto.lite20.uishell.ui.WebFragment

class PersonalPrivacySettingsFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy alive.
     */
    private var _binding: PersonalPrivacySettingsFragmentBinding? = null
    /**
     * Resolved on first use and then reused for the rest of this fragment instance.
     */
    private val navController: NavController by lazy { findNavController() }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: PersonalPrivacySettingsFragmentBinding
        get() = _binding!!

    private fun initView() {
        val bindingSnapshot = binding
        bindingSnapshot.includeTitle.tvTitle.setText(R.string.personal_privacy_settings_title)
        // Unlike the rows below, the back button uses a plain listener without debounce.
        bindingSnapshot.includeTitle.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        /*隐私设置菜单*/
        bindingSnapshot.svPersonalInfoCollect.setDebounceOnClickListener {
            navController.safeNavigate(PersonalPrivacySettingsFragmentDirections.actionToPrivacyInfoCollectFragment())
        }
        bindingSnapshot.svPersonalInfoManage.setDebounceOnClickListener {
            navController.safeNavigate(PersonalPrivacySettingsFragmentDirections.actionToPrivacyInfoManageFragment())
        }
        bindingSnapshot.svPersonalInfoDownload.setDebounceOnClickListener {
            navController.safeNavigate(PersonalPrivacySettingsFragmentDirections.actionToPrivacyInfoDownloadFragment())
        }

        bindingSnapshot.svPersonalRecommendPersonalize.setDebounceOnClickListener {
            // If personalization is on, the user must confirm before it is turned off; if it is
            // off, it is turned on at once with no dialog.
            if (Preference.isPersonalizationEnabled()) {
                showPersonalizationDialog()
            } else {
                // This branch runs only when the preference reads false, so the negation always
                // writes true; the row is then refreshed from the stored value.
                Preference.enablePersonalization(!Preference.isPersonalizationEnabled())
                updatePersonalizationWidget()
            }
        }

        bindingSnapshot.svPersonalRecommendClearHistory.setDebounceOnClickListener {
            showClearInterestingDialog()
        }

        bindingSnapshot.svPersonalPrivacyProtocol.setDebounceOnClickListener {
            // Codes 3, 4 and 5 are passed unchanged to WebFragment.deepLinkTo, which picks the
            // page; SettingsFragment uses 0, 1 and 2 for its own rows.
            navWebFragment(3)
        }
        bindingSnapshot.svPersonalPrivacyPermission.setDebounceOnClickListener {
            navWebFragment(4)
        }
        bindingSnapshot.svPersonalPrivacyThirdParty.setDebounceOnClickListener {
            navWebFragment(5)
        }
    }

    private fun navWebFragment(type: Int) {
        WebFragment.deepLinkTo(navController, type)
    }

    private fun showClearInterestingDialog() {
        val dialog = DefaultDialog(requireActivity())
        dialog.setTitle(getString(R.string.personal_privacy_settings_recommend_clear_history))
        dialog.setMessage(getString(R.string.personal_privacy_settings_recommend_clear_history_alarm))

        dialog.setLeftTextRes(R.string.personal_privacy_settings_recommend_clear_history_ok)
        dialog.setEnableRightBtn(true)
        // The left button only shows a completion toast, and no action is set for the enabled
        // right button.
        dialog.setLeftAction {
            ToastUtils.show(R.string.personal_setting_cache_clean_complete, requireContext())
        }
        dialog.show()
    }

    private fun showPersonalizationDialog() {
        val dialog = DefaultDialog(requireActivity())
        dialog.setTitle(getString(R.string.personal_privacy_settings_recommend_personalize))
        dialog.setMessage(getString(R.string.personal_privacy_settings_recommend_personalize_turn_off))

        dialog.setEnableRightBtn(true)
        // The left button confirms turning personalization off, then refreshes the row so its
        // selected state matches the stored value.
        dialog.setLeftAction {
            Preference.enablePersonalization(false)
            updatePersonalizationWidget()
        }
        dialog.show()
    }

    private fun updatePersonalizationWidget() {
        // The selected state always comes from Preference rather than the view's own state, so the
        // row stays consistent after either toggle path.
        binding.svPersonalRecommendPersonalize.setSelected(Preference.isPersonalizationEnabled())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            PersonalPrivacySettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume so that a change made while this screen was paused shows up
        // here.
        updatePersonalizationWidget()

        // Logged-out users cannot see the manage and download entries; GONE also removes the space
        // those rows take up.
        val visibility = if (AccountManager.instance().isLogin()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val snapshotBinding = binding
        snapshotBinding.svPersonalInfoManage.visibility = visibility
        snapshotBinding.svPersonalInfoDownload.visibility = visibility
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here because it needs the binding that onCreateView has just created.
        initView()
    }
}
