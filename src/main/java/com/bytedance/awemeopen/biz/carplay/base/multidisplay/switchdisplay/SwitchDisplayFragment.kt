/*
 * Fragment counterpart of SwitchDisplayActivity. On attach it asks a host that is a
 * ViewModelTreeGetter for the subtree matching this fragment. Its ViewModel factory returns saved
 * ViewModels from that subtree by class name before constructing new ones. When saving, it puts
 * its whole ViewModelStore into the given tree, and on detach it unlinks its subtree from the
 * parent and clears it.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class SwitchDisplayFragment : Fragment(), ViewModelTreeSaver, ViewModelTree.KeyFactory {

    private var mViewModelTree: ViewModelTree? = null

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return mViewModelFactory
    }

    /**
     * The key comes from ViewModelTree.defaultViewModelTreeKey applied to this fragment;
     * subclasses of this open class can override it.
     */
    override val viewModelTreeKey: String get() {
        return ViewModelTree.defaultViewModelTreeKey(this)
    }

    fun isFromSwitchDisplay(): Boolean {
        return mViewModelTree != null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a ViewModelTreeGetter leaves the tree null, so every ViewModel is
        // created fresh and isFromSwitchDisplay() returns false.
        if (context is ViewModelTreeGetter) {
            mViewModelTree = (context as ViewModelTreeGetter).getViewModelTree(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        mViewModelTree?.removeFromParent()
        mViewModelTree?.clear()
    }

    override fun onSaveViewModelTree(viewModelTree: ViewModelTree) {
        viewModelTree.putAllViewModel(viewModelStore)
    }

    private val mViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = mViewModelTree?.removeViewModel(modelClass.name)
            return (viewModel ?: try {
                modelClass.newInstance()
            } catch (e: Exception) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }) as T
        }
    }
}
