/*
 * Bundles one login request: a source tag, optional extras, the caller's Activity held weakly, and
 * handlers and callbacks taken from the shared companion generator. loginConfigGenerator has to be
 * set before construction, because init asks it once for each handler. If there is no generator or
 * no activity, every handler and callback stays null.
 */
package com.bytedance.awemeopen.bizmodels.user

import android.app.Activity
import com.bytedance.awemeopen.bizmodels.login.normal.INormalLoginHandler
import com.bytedance.awemeopen.bizmodels.login.onekey.IOneKeyPhoneNumberHandler
import com.bytedance.awemeopen.bizmodels.login.silent.ISilentLoginHandler
import java.lang.ref.WeakReference

class LoginConfig constructor(activity: Activity?,
        val loginSource: String,
        val extraData: Map<String, String>? = null) {

  /**
   * The weak reference keeps this config from holding the Activity alive, so the activity getter
   * can return null once the Activity is collected.
   */
  private val weakAct = WeakReference<Activity?>(activity)

  val activity: Activity?
    get() {
      return weakAct.get()
    }

  var afterExpireCall: Boolean = false

  val oneKeyPhoneNumberHandler: IOneKeyPhoneNumberHandler?
  val silentLoginHandler: ISilentLoginHandler?
  val normalLoginHandler: INormalLoginHandler?
  val onSuccess: ((Activity, LoginMethod, String) -> Unit)?
  val onFailed: ((Activity, LoginMethod, String, Int, String?) -> Unit)?

  init {
    // The activity is checked only here, at construction, so handlers stay set even if the
    // Activity is collected later, and users should re-read activity.
    oneKeyPhoneNumberHandler =
        if (this.activity == null) null else loginConfigGenerator?.newOneKeyPhoneNumberHandler()
    silentLoginHandler =
        if (this.activity == null) null else loginConfigGenerator?.newSilentLoginHandler()
    normalLoginHandler =
        if (this.activity == null) null else loginConfigGenerator?.newNormalLoginHandler()
    onSuccess =
        if (this.activity == null) null else loginConfigGenerator?.newOnSuccess()
    onFailed =
        if (this.activity == null) null else loginConfigGenerator?.newOnFailed()
  }

  companion object {
    /**
     * This is a single process-wide mutable slot, and replacing it affects only configs
     * constructed afterwards.
     */
    var loginConfigGenerator: ILoginConfigGenerator? = null
  }
}
