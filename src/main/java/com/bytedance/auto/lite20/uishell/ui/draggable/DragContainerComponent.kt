/*
 * Saves and restores a DraggableContainer's drag position through a DraggableContainerViewModel
 * scoped to the enclosing fragment or activity. On attach it resolves the owners, fetches the
 * ViewModel keyed by name and observes pos to write left and top into the container. On detach it
 * saves the container's latest position.
 */
package com.bytedance.auto.lite20.uishell.ui.draggable

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.auto.lite.infra.core.log.CubeLogger

class DragContainerComponent(
    private val name: String,
    private val container: DraggableContainer,
    private val debug: Boolean = false
) {

    private val listener: View.OnAttachStateChangeListener

    private lateinit var vm: DraggableContainerViewModel

    init {
        val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                initComponent()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // The listener removes itself here, so later attaches of the same container
                // neither initialise nor save again.
                container.removeOnAttachStateChangeListener(this)
                vm.savePos(container.latestDragViewLeft, container.latestDragViewTop)
            }
        }
        container.addOnAttachStateChangeListener(attachListener)
        listener = attachListener
    }

    private fun initComponent() {
        val lifecycleOwner: LifecycleOwner = try {
            // findFragment throws when the container sits outside a fragment, so the catch falls
            // back to the activity.
            container.findFragment<Fragment>().viewLifecycleOwner
        } catch (e: Throwable) {
            container.context as AppCompatActivity
        }

        val viewModelStoreOwner: ViewModelStoreOwner = try {
            container.findFragment<Fragment>()
        } catch (e: Throwable) {
            container.context as AppCompatActivity
        }

        vm = ViewModelProvider(viewModelStoreOwner)
            .get(name, DraggableContainerViewModel::class.java)

        log("component\n\tlifecycleOwner: $lifecycleOwner\n\tvm: $vm")

        // Each emitted pair overwrites the fields that are later saved on detach.
        vm.pos.observe(lifecycleOwner) { (left, top) ->
            container.latestDragViewLeft = left
            container.latestDragViewTop = top
            log("restore pos, left: $left, top: $top")
        }
    }

    private fun log(msg: String) {
        // Logs at error level, tagged with name, only when debug is set.
        if (debug) {
            CubeLogger.e(name, msg)
        }
    }
}
