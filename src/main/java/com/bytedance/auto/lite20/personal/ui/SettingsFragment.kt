/*
 * Shows the main settings screen and reports page create, enter and exit events through a
 * fragment-scoped PersonalEventReporterModel. Each row that leaves the screen first checks that
 * the current destination is still the settings fragment. That check stops a click that arrives
 * after navigation has started from navigating again from another screen. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalSettingsFragmentBinding
import com.bytedance.auto.lite20.personal.vm.PersonalEventReporterFactory
import com.bytedance.auto.lite20.personal.vm.PersonalEventReporterModel
import com.bytedance.auto.lite20.uishell.ui.WebFragment

/**
 * 设置页面 Fragment
 */
class SettingsFragment : BaseFragment() {
    /**
     * Cleared in onDestroyView, so mBinding throws NullPointerException if read outside the view
     * lifecycle.
     */
    private var _binding: PersonalSettingsFragmentBinding? = null
    private val mBinding: PersonalSettingsFragmentBinding get() = _binding!!

    private val navController: NavController by lazy { findNavController() }

    //统计模型
    private val eventReport: PersonalEventReporterModel by lazy {
        // ViewModelProvider scopes the model to this fragment, so the factory with its two fixed
        // labels builds it only once per fragment scope.
        ViewModelProvider(this, PersonalEventReporterFactory("UserSetting", "PersonalHome"))
            .get(PersonalEventReporterModel::class.java)
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        //隐私设置项
        val mBinding = this.mBinding
        mBinding.svPrivacySettings.setDebounceOnClickListener {
            //打开隐私设置
            val graph = navController.currentDestination
            //仅当当前页面为设置页时跳转
            if (graph?.id == R.id.personal_settings_fragment) {
                // Navigates by destination id rather than by action, guarded by the destination
                // check above.
                navController.navigate(R.id.personal_privacy_settings_fragment)
            }
        }

        //协议条款相关设置
        mBinding.svAgreement.setDebounceOnClickListener {
            navWebFragment(0)
        }
        mBinding.svPrivacy.setDebounceOnClickListener {
            navWebFragment(1)
        }
        mBinding.svCommunityPolicy.setDebounceOnClickListener {
            navWebFragment(2)
        }
        mBinding.svAbout.setDebounceOnClickListener {
            val graph = navController.currentDestination
            if (graph?.id == R.id.personal_settings_fragment) {
                navController.navigate(R.id.personal_about_fragment)
            }
        }
        // includeTitle is nullable in this binding, so the title and back button are set only when
        // the inflated layout contains it.
        mBinding.includeTitle?.tvTitle?.text = getString(R.string.personal_func_settings)
        mBinding.includeTitle?.btnBack?.setDebounceOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Codes 0, 1 and 2 are forwarded unchanged, and only while the settings fragment is the
     * current destination.
     */
    private fun navWebFragment(type: Int) {
        val graph = navController.currentDestination
        //仅当当前页面为设置页时跳转
        if (graph?.id == R.id.personal_settings_fragment) {
            WebFragment.deepLinkTo(navController, type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // createPage is called in onCreate, so it runs once per fragment instance rather than once
        // per recreated view.
        super.onCreate(savedInstanceState)
        //创建页面统计
        eventReport.createPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalSettingsFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with enterPage in onResume, so each visible period is reported as one enter
        // followed by one exit.
        eventReport.exitPage()
    }

    override fun onResume() {
        super.onResume()
        eventReport.enterPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after inflation because its listeners are attached to the binding's views.
        initView()
    }
}
