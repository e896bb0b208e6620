/*
 * Attaches one ActionMode.Callback to an EditText for both text selection and the cursor insertion
 * handle, so the system copy and paste toolbar never opens. Each callback method logs its call,
 * and any exception thrown while the callbacks are installed is logged instead of thrown.
 */
package com.bytedance.auto.lite20.uishell.ui.widget

import android.annotation.SuppressLint
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.R

object ClipboardManager {

    private const val TAG = "ClipboardManager"

    @SuppressLint("DiscouragedPrivateApi")
    fun proxyClipboard(editText: EditText) {
        kotlin.runCatching {
            val actionModeCallback = object : ActionMode.Callback {
                override fun onActionItemClicked(
                    mode: ActionMode?,
                    item: MenuItem?
                ): Boolean {
                    CubeLogger.d(TAG, "onActionItemClicked")
                    // Reports the item as not handled.
                    return false
                }

                override fun onCreateActionMode(
                    mode: ActionMode,
                    menu: Menu?
                ): Boolean {
                    CubeLogger.d(TAG, "onCreateActionMode")

                    // The menu is inflated, but returning false tells the framework to abort the
                    // action mode, so no toolbar appears.
                    mode.menuInflater.inflate(R.menu.uishell_menu_edit_text_pop, menu)
                    return false
                }

                override fun onDestroyActionMode(mode: ActionMode?) {
                    CubeLogger.d(TAG, "onDestroyActionMode")
                }

                override fun onPrepareActionMode(
                    mode: ActionMode?,
                    menu: Menu?
                ): Boolean {
                    menu?.close()
                    CubeLogger.d(TAG, "onPrepareActionMode")
                    return false
                }
            }
            editText.customSelectionActionModeCallback = actionModeCallback
            // The insertion callback covers the toolbar shown from the cursor handle, for example
            // Paste in an empty field.
            editText.customInsertionActionModeCallback = actionModeCallback
        }.onFailure {
            CubeLogger.d(TAG, "onFailure: " + it)
        }
    }
}
