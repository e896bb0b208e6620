/*
 * Shows a login prompt panel whose visibility follows a boolean callback registered on
 * LoginGuideViewModel. onCreateView inflates the subclass layout, and onViewCreated sets the
 * texts, wires the buttons and hides the root. onStart registers the callback and onStop clears
 * it. When canShow is true, the callback logs login_popup_show with the subclass source, then
 * shows the root.
 */
package com.bytedance.auto.lite20.uishell.loginguide.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite20.uishell.loginguide.ILoginGuideCallback
import com.bytedance.auto.lite20.uishell.loginguide.LoginGuideViewModel

abstract class AbsLoginGuideFragment<Binding : ViewDataBinding> : BaseFragment() {
    protected var _binding: Binding? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun getSource(): String

    protected abstract fun getTvTitle(): TextView

    protected abstract fun getBtnPositive(): Button

    protected abstract fun getBtnNegative(): Button

    protected abstract fun getTextIdTitle(): Int

    protected abstract fun getTextIdBtnPositive(): Int

    protected abstract fun getTextIdBtnNegative(): Int

    open fun isDefaultRegister(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The subclass layout id must resolve to a data binding layout, and _binding must be set
        // before any view getter runs.
        _binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUi()
    }

    private fun initUi() {
        // The panel starts hidden, so it appears only after the callback reports canShow true.
        hide()
        getTvTitle().setText(getTextIdTitle())
        getBtnPositive().setText(getTextIdBtnPositive())
        getBtnNegative().setText(getTextIdBtnNegative())

        getBtnNegative().setOnClickListener {
            hide()
        }
        // The negative button only dismisses; the positive one starts CubeAccount login and then
        // dismisses.
        getBtnPositive().setOnClickListener {
            login()
            hide()
        }
    }

    private fun login() {
        CubeAccount.login()
    }

    /**
     * Returns null without running block while _binding is unset, so hide and the callback do
     * nothing before inflation.
     */
    private fun withBinding(block: (Binding.() -> Unit)): Unit? {
        return _binding?.let {
            block(it)
        }
    }

    private fun hide() = withBinding {
        root.isVisible = false
    }

    override fun onStart() {
        super.onStart()
        // When this returns false, this class never registers loginGuideCallback.
        if (isDefaultRegister()) {
            vm.registerLoginGuideCallback(loginGuideCallback)
        }
    }

    override fun onStop() {
        super.onStop()
        // Passing null clears the callback even when onStart skipped registering it.
        vm.registerLoginGuideCallback(null)
    }

    protected val vm: LoginGuideViewModel by viewModels()

    protected val loginGuideCallback = ILoginGuideCallback { canShow: Boolean ->
        withBinding {
            if (canShow) {
                CubeAppLogger.report2("login_popup_show") {
                    it.put("source", getSource())
                }
            }
            root.isVisible = canShow
        }
    }
}
