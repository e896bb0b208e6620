/*
 * A Dialog subclass that wraps each non-null cancel, dismiss and show listener so it is held only
 * through a WeakReference, and the dialog never keeps it reachable. Passing null clears the
 * listener as in Dialog. Callers must keep their own strong reference to the listener, or it may
 * be garbage-collected and its events silently dropped.
 */
package com.bytedance.awemeopen.biz.carplay.compat.app

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import java.lang.ref.WeakReference

class WeakDialog : Dialog {
  constructor(context: Context) : super(context)
  constructor(context: Context, themeResId: Int) : super(context, themeResId)

  override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
    if (listener != null) {
      // The super call receives the wrapper, never the caller's listener itself.
      super.setOnCancelListener(WeakOnCancelListener(listener))
    } else {
      super.setOnCancelListener(null)
    }
  }

  override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
    if (listener != null) {
      super.setOnDismissListener(WeakOnDismissListener(listener))
    } else {
      super.setOnDismissListener(null)
    }
  }

  override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
    if (listener != null) {
      super.setOnShowListener(WeakOnShowListener(listener))
    } else {
      super.setOnShowListener(null)
    }
  }

  /**
   * All three wrappers follow one rule: forward the event while the referent is alive, otherwise
   * do nothing.
   */
  class WeakOnCancelListener(l: DialogInterface.OnCancelListener) :
    DialogInterface.OnCancelListener {
    private val ref: WeakReference<DialogInterface.OnCancelListener> = WeakReference(l)
    override fun onCancel(di: DialogInterface) {
      ref.get()?.onCancel(di)
    }
  }

  class WeakOnDismissListener(l: DialogInterface.OnDismissListener) :
    DialogInterface.OnDismissListener {
    private val ref: WeakReference<DialogInterface.OnDismissListener> = WeakReference(l)
    override fun onDismiss(di: DialogInterface) {
      ref.get()?.onDismiss(di)
    }
  }

  class WeakOnShowListener(l: DialogInterface.OnShowListener) :
    DialogInterface.OnShowListener {
    private val ref: WeakReference<DialogInterface.OnShowListener> = WeakReference(l)
    override fun onShow(di: DialogInterface) {
      ref.get()?.onShow(di)
    }
  }
}
