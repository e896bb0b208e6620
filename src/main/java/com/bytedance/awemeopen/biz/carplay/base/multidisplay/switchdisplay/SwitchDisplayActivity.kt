/*
 * Lets an activity move itself to another display while keeping its ViewModels. switchDisplay
 * collects the activity's and fragments' ViewModels into a ViewModelTree and stores it in
 * MemoryBundle under a key carried in a copy of the launch intent. It then finishes, deferring the
 * relaunch until onDestroy. The new instance takes the tree in onCreate when the intent marks the
 * start as a switch. Its ViewModel factory hands back saved instances by class name before
 * creating fresh ones.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.compat.app.AocCompatActivity
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle

open class SwitchDisplayActivity : AocCompatActivity(), ViewModelTreeGetter {
    companion object {
        private const val KEY_VIEW_MODEL_TREE = "key.view.model.tree"
    }

    private var mViewModelTree: ViewModelTree? = null
    private var mPendingSwitchDisplayTask: (() -> Unit)? = null

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return mViewModelFactory
    }

    override fun getViewModelTree(fragment: Fragment): ViewModelTree? {
        return mViewModelTree?.let { ViewModelTree.findChildViewModelTree(it, fragment) }
    }

    /**
     * ComponentActivity clears its ViewModelStore on destroy only when this returns false, so
     * reporting true during a pending switch keeps the saved ViewModels from being cleared before
     * the new instance takes them.
     */
    override fun isChangingConfigurations(): Boolean {
        return if (isSwitchingDisplay()) {
            true
        } else {
            super.isChangingConfigurations()
        }
    }

    fun isFromSwitchDisplay(): Boolean {
        return mViewModelTree != null
    }

    fun isSwitchingDisplay(): Boolean {
        return mPendingSwitchDisplayTask != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!SwitchDisplayManager.isSupported(this)) {
            return
        }
        val viewModelTreeKey = intent?.getStringExtra(KEY_VIEW_MODEL_TREE)
        val viewModelTree = viewModelTreeKey?.let {
            MemoryBundle.pop<ViewModelTree>(it)
        }
        // The tree is kept only when the launch extra marks the start as a switch; otherwise it is
        // dropped and isFromSwitchDisplay() returns false.
        mViewModelTree = if ("SwitchDisplay" == intent?.getStringExtra(
                "key.start.activity.from"
            )
        ) {
            viewModelTree
        } else {
            null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending launch runs after super.onDestroy, so the new instance is started only once
        // this one is being torn down.
        mPendingSwitchDisplayTask?.invoke()
        mViewModelTree?.clear()
    }

    open fun onSaveViewModelTree(viewModelTree: ViewModelTree) {
        viewModelTree.putAllViewModel(viewModelStore)
    }

    internal fun switchDisplay(
        targetDisplayId: Int,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null
    ) {
        if (!SwitchDisplayManager.isSupported(this)) {
            onFailure?.invoke("unsupported")
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            onFailure?.invoke("SDK_" + Build.VERSION.SDK_INT)
            return
        }
        if (isFinishing) {
            onFailure?.invoke("activity isFinishing")
            return
        }
        // Copying the current intent carries its extras over to the new instance.
        val newIntent = Intent(intent)
        val viewModelTree = ViewModelTree()
        // The activity's own ViewModels go in first, then buildViewModelTree adds the trees built
        // from the fragment manager.
        onSaveViewModelTree(viewModelTree)
        ViewModelTree.buildViewModelTree(viewModelTree, supportFragmentManager)
        val treeKey = MemoryBundle.put(viewModelTree)
        newIntent.putExtra(KEY_VIEW_MODEL_TREE, treeKey)
        // runs in onDestroy, after this activity has finished
        mPendingSwitchDisplayTask = {
            try {
                SwitchDisplayManager.startProxyActivityIfNeed(this, targetDisplayId)
                newIntent.putExtra("key.start.activity.from", "SwitchDisplay")
                newIntent.putExtra("key.start.activity.time", System.currentTimeMillis())
                val options = ActivityOptions.makeBasic()
                // setLaunchDisplayId needs API 26, which the SDK check above guarantees before
                // this point.
                options.setLaunchDisplayId(targetDisplayId)
                startActivity(newIntent, options.toBundle())
                if (onSuccess != null) {
                    onSuccess.invoke()
                }
            } catch (t: Throwable) {
                // Any exception from the launch is reported through onFailure instead of
                // propagating out of onDestroy.
                onFailure?.invoke("error " + t.message)
            }
        }
        finish()
    }

    private val mViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A ViewModel saved under the class name is returned in place of a new one. Otherwise
            // the class is built with its no-argument constructor, and any failure is rethrown as
            // RuntimeException.
            val viewModel = mViewModelTree?.removeViewModel(modelClass.name)
            return (viewModel ?: try {
                modelClass.newInstance()
            } catch (e: Exception) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }) as T
        }
    }
}
