/*
 * Fragment that gathers controllers through bindControllers on attach. In onViewCreated it
 * registers each controller's lifecycle observers on the view lifecycle and binds each view
 * controller to the root view and a view model.
 */
package com.bytedance.awemeopen.biz.carplay.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController

abstract class ControllersFragment : BaseFragment() {

    /**
     * The same list is passed to bindControllers on each attach and is not cleared here.
     */
    private var controllers: MutableList<IController> = mutableListOf()

    abstract fun bindControllers(controllers: MutableList<IController>)

    /**
     * By default every view controller gets the fragment's own view model. Override this to give a
     * controller a different one.
     */
    open fun controllerViewModel(controller: IViewController): ViewModel? = getViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        bindControllers(controllers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controllers.forEach {
            // 注册回调
            it.lifecycleObservers()?.forEach {
                // Observers go on the view lifecycle, which is new for each created view, so they
                // are added again on each onViewCreated.
                viewLifecycleOwner.lifecycle.addObserver(it)
            }

            // view controller view view model 绑定
            if (it is IViewController) {
                it.bindViewAndViewModel(view, controllerViewModel(it))
            }
        }
    }
}
