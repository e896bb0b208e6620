/*
 * Fragment base that inflates layoutResId() without attaching it to the container and passes
 * arguments to handleArguments after each attach. When SwitchDisplayFragment saves its
 * ViewModelTree, this adds the result of getViewModel(), which may be null.
 */
package com.bytedance.awemeopen.biz.carplay.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayFragment
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.ViewModelTree

abstract class BaseFragment : SwitchDisplayFragment() {

    abstract fun layoutResId(): Int

    abstract fun handleArguments(arguments: Bundle?)

    abstract fun getViewModel(): ViewModel?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and before onCreateView, so the arguments are handled before
        // the view exists.
        handleArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId(), container, false)
    }

    override fun onSaveViewModelTree(viewModelTree: ViewModelTree) {
        super.onSaveViewModelTree(viewModelTree)
        viewModelTree.putViewModel(getViewModel())
    }
}
