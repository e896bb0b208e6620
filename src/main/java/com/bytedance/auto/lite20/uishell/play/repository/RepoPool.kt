/*
 * Process-wide registry that maps string keys to repositories and keeps them in insertion order. A
 * repo can be registered on its own or tied to a LifecycleOwner. When tied, an observer removes
 * the key once the owner is destroyed, but not during a configuration change. Removing an entry
 * disposes a DefaultRepo before dropping it. Only the lifecycle-bound register asserts the main
 * thread.
 */
package com.bytedance.auto.lite20.uishell.play.repository

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.base.util.ThreadChecker

object RepoPool {

    /**
     * A linked map keeps registration order for getCurrentRepos. Re-registering a key replaces the
     * value but keeps its position.
     */
    private val map: MutableMap<String, IRepo> = linkedMapOf()

    internal fun getCurrentRepos(): List<IRepo> {
        return map.values.toList()
    }

    fun getRepoByName(name: String): IRepo? {
        return map[name]
    }

    fun hasRepo(name: String): Boolean {
        return getRepoByName(name) != null
    }

    /**
     * Returns the repo previously under the key, or null. The replaced repo is not disposed.
     */
    fun register(key: String, repo: IRepo) = map.put(key, repo)

    fun register(key: String, repo: IRepo, owner: LifecycleOwner) {
        ThreadChecker.assertMainThread()
        // A destroyed owner sends no further destroy event, so an entry added now would never be
        // removed by the observer.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        register(key, repo)
        // Each call adds its own observer. If one key is registered with several owners, the first
        // owner to be destroyed removes it.
        owner.lifecycle.addObserver(LifecycleAware(key))
    }

    fun unregister(key: String) {
        if (map.containsKey(key)) {
            val repo = map[key]
            // Only DefaultRepo is disposed. Other implementations are just dropped from the map.
            if (repo is DefaultRepo) {
                repo.dispose()
            }
            map.remove(key)
        }
    }

    private class LifecycleAware(val key: String) : LifecycleEventObserver {
        private fun unregister(source: LifecycleOwner) {
            CubeLogger.d(TAG, "source $source remove key $key")
            RepoPool.unregister(key)
            source.lifecycle.removeObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Checks the current state, not the event, so any callback arriving after destruction
            // triggers removal.
            val currentState = source.lifecycle.currentState
            when {
                currentState === Lifecycle.State.DESTROYED -> {
                    when (source) {
                        is Fragment -> {
                            // A fragment without an activity counts as not changing configuration,
                            // so its key is removed.
                            val isChangingConfigurations = source.activity?.isChangingConfigurations ?: false
                            CubeLogger.d(TAG, "fragment source $source isChangingConfigurations $isChangingConfigurations ")
                            if (isChangingConfigurations) {
                                return
                            }
                        }
                        is AppCompatActivity -> {
                            CubeLogger.d(TAG, "isChangingConfigurations  ${source.isChangingConfigurations}")
                            // During a configuration change this returns early, leaving both the
                            // entry and the observer in place.
                            if (source.isChangingConfigurations) {
                                return
                            }
                        }
                    }

                    // Any other kind of owner is removed on destroy with no configuration check.
                    unregister(source)
                }
            }
        }
    }

    const val TAG = "RepoPool"
}
