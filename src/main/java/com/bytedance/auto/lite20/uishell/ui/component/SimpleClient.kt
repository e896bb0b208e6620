/*
 * Derives the IClient owners from a view: the enclosing fragment when findFragment finds one, else
 * the view's context cast to AppCompatActivity.
 */
package com.bytedance.auto.lite20.uishell.ui.component

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

abstract class SimpleClient<VM : ViewModel>(v: View) : IClient<VM> {

    /**
     * Used as the ViewModel key, so views of the same class under one store owner share an
     * instance.
     */
    override val name: String = v.javaClass.name

    // Use the hosting fragment when there is one, otherwise the activity
    override val lifecycleOwner: LifecycleOwner by lazy {
        // findFragment throws when no fragment hosts the view, which triggers the activity
        // fallback.
        try {
            v.findFragment<Fragment>().viewLifecycleOwner
        } catch (e: Throwable) {
            (v.context as AppCompatActivity)
        }
    }
    /**
     * Lazy, so the lookup runs on first access rather than during construction.
     */
    override val viewModelStoreOwner: ViewModelStoreOwner by lazy {
        try {
            v.findFragment<Fragment>()
        } catch (e: Throwable) {
            (v.context as AppCompatActivity)
        }
    }
}
