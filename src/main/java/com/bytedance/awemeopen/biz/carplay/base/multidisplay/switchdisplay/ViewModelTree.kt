/*
 * Mirrors a fragment hierarchy as a tree of nodes keyed per fragment, each node holding ViewModels
 * by key. buildViewModelTree walks a FragmentManager depth-first, adds a child per fragment and
 * lets fragments implementing ViewModelTreeSaver store their ViewModels into it.
 * findChildViewModelTree later retraces a fragment's ancestor chain through the same keys to reach
 * its node, so both sides must produce equal keys.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import java.util.LinkedList

class ViewModelTree(val key: String = "") {
  companion object {
    // 是否使用反射获取 ViewModelStore 中的 ViewModel
    const val USE_REFLECT = false

    fun buildViewModelTree(parent: ViewModelTree, fragmentManager: FragmentManager) {
      for (fragment in fragmentManager.fragments) {
        val key = buildViewModelTreeKey(fragment)
        val child = ViewModelTree(key)
        parent.putChild(child)
        if (fragment is ViewModelTreeSaver) {
          fragment.onSaveViewModelTree(child)
        }

        buildViewModelTree(child, fragment.childFragmentManager)
      }
    }

    fun buildViewModelTreeKey(fragment: Fragment): String {
      return if (fragment is KeyFactory) {
        fragment.viewModelTreeKey
      } else {
        defaultViewModelTreeKey(fragment)
      }
    }

    fun defaultViewModelTreeKey(fragment: Fragment): String {
      // Example: a fragment of class a.b.MyFragment with no tag and id 0 gives
      // "a.b.MyFragment#null#0".
      return "${fragment.javaClass.name}#${fragment.tag}#${fragment.id}"
    }

    fun findChildViewModelTree(root: ViewModelTree, fragment: Fragment): ViewModelTree? {
      // The path runs from the outermost ancestor down to the fragment, so matching starts at
      // root's direct children and root itself matches no fragment.
      val path = LinkedList<Fragment>()
      path.addFirst(fragment)
      var currentFragment: Fragment? = fragment
      while (currentFragment != null && currentFragment.parentFragment != null) {
        currentFragment = currentFragment.requireParentFragment()
        path.addFirst(currentFragment)
      }
      var result: ViewModelTree? = null
      var currentParent = root
      for (item in path) {
        val key = buildViewModelTreeKey(item)
        result = currentParent.getChild(key)
        // A missing level ends the search with null rather than a partial match.
        if (result == null) {
          return null
        }
        currentParent = result
      }
      return result
    }
  }

  interface KeyFactory {
    val viewModelTreeKey: String
  }

  private val mChildMap = hashMapOf<String, ViewModelTree>()
  private val mViewModelMap = hashMapOf<String, ViewModel>()

  var parent: ViewModelTree? = null
    private set

  fun putAllViewModel(store: ViewModelStore) {

  }

  fun putChild(viewModel: ViewModelTree) {
    // A child with an equal key replaces the earlier entry.
    mChildMap[viewModel.key] = viewModel
    viewModel.parent = this
  }

  fun removeChild(key: String): ViewModelTree? {
    return mChildMap.remove(key)?.also {
      it.parent = null
    }
  }

  /**
   * Returns a copy, so callers may remove children while iterating over it.
   */
  fun childKeys(): Set<String> {
    return HashSet(mChildMap.keys)
  }

  fun getChild(key: String): ViewModelTree? {
    return mChildMap[key]
  }

  fun putViewModel(viewModel: ViewModel?) {
    if (viewModel != null) {
      // Keyed by class name, so a second instance of the same class replaces the first.
      val key = viewModel.javaClass.name
      putViewModel(key, viewModel)
    }
  }

  fun putViewModel(key: String, viewModel: ViewModel) {
    mViewModelMap[key] = viewModel
  }

  fun removeViewModel(key: String): ViewModel? {
    return mViewModelMap.remove(key)
  }

  fun viewModelKeys(): Set<String> {
    return HashSet(mViewModelMap.keys)
  }

  fun getViewModel(key: String): ViewModel? {
    return mViewModelMap[key]
  }

  fun removeFromParent() {
    parent?.removeChild(key)
  }

  fun clear() {
    // Children are cleared recursively before this node's own maps are emptied.
    mChildMap.forEach { (_, value) -> value.clear() }
    mChildMap.clear()
    mViewModelMap.clear()
  }
}
