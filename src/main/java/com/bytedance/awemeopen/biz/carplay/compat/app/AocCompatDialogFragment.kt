/*
 * An open DialogFragment base whose dialogs use the AocCompatAlertDialog theme and have their
 * window's vertical offset reset to zero.
 */
package com.bytedance.awemeopen.biz.carplay.compat.app

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.bytedance.awemeopen.biz.carplay.R

open class AocCompatDialogFragment : DialogFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run here, before onCreateDialog builds the dialog, or the theme is not
    // applied.
    setStyle(STYLE_NORMAL, R.style.AocCompatAlertDialog)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.window?.let {
      val layoutParams = it.attributes
      // Writing the attributes back applies y = 0; a null window skips this step.
      layoutParams.y = 0
      it.attributes = layoutParams
    }
    return dialog
  }
}
