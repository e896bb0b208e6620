package com.bytedance.auto.lite.base

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.util.Util
import java.util.Collections

/**
 * Glide request managers bound to an androidx LifecycleOwner instead of a fragment or activity:
 * requests pause when the owner stops, resume when it starts and are cleared when it is
 * destroyed. One manager is kept per owner (for a fragment, its view lifecycle while the view
 * exists), so a recycled list item can find the manager its image was loaded with.
 * Call on the main thread.
 */
object KGlide {

    private val managers = HashMap<LifecycleOwner, RequestManager>()

    @JvmStatic
    fun with(fragment: Fragment): RequestManager {
        val owner: LifecycleOwner = fragment.viewLifecycleOwnerLiveData.value ?: fragment
        return with(fragment.requireContext(), owner)
    }

    @JvmStatic
    fun with(context: Context, owner: LifecycleOwner): RequestManager {
        Util.assertMainThread()
        managers[owner]?.let { return it }
        // A destroyed owner never calls back; its requests go through the application's manager.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return Glide.with(context.applicationContext)
        }
        val glide = Glide.get(context)
        val manager = RequestManager(glide, OwnerLifecycle(owner), EmptyTreeNode, context.applicationContext)
        managers[owner] = manager
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                managers.remove(owner)
            }
        })
        return manager
    }

    /**
     * The manager created for owner, or null when none was created or the owner is destroyed.
     */
    @JvmStatic
    fun find(owner: LifecycleOwner): RequestManager? = managers[owner]

    private object EmptyTreeNode : RequestManagerTreeNode {
        override fun getDescendants(): Set<RequestManager> = Collections.emptySet()
    }

    /**
     * Passes the owner's start, stop and destroy on to Glide's listeners.
     */
    private class OwnerLifecycle(private val owner: LifecycleOwner) :
        com.bumptech.glide.manager.Lifecycle {
        private val listeners = Collections.newSetFromMap(HashMap<LifecycleListener, Boolean>())

        init {
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> listeners.toList().forEach { it.onStart() }
                    Lifecycle.Event.ON_STOP -> listeners.toList().forEach { it.onStop() }
                    Lifecycle.Event.ON_DESTROY -> {
                        listeners.toList().forEach { it.onDestroy() }
                        listeners.clear()
                    }
                    else -> Unit
                }
            })
        }

        override fun addListener(listener: LifecycleListener) {
            listeners.add(listener)
            val state = owner.lifecycle.currentState
            when {
                state == Lifecycle.State.DESTROYED -> listener.onDestroy()
                state.isAtLeast(Lifecycle.State.STARTED) -> listener.onStart()
                else -> listener.onStop()
            }
        }

        override fun removeListener(listener: LifecycleListener) {
            listeners.remove(listener)
        }
    }
}
