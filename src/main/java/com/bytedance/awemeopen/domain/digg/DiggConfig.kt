/*
 * Holds the callbacks of a digg flow: a token source and user supplier that must be assigned
 * before being read, otherwise Kotlin throws, plus optional handlers receiving a String.
 */
package com.bytedance.awemeopen.domain.digg

import android.content.Context
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.domain.base.Continuable

class DiggConfig(val context: Context) {

    lateinit var tokenSource: ((AccessTokenResult?) -> Unit) -> Unit
    lateinit var userHolder: () -> String
    var loginExpire: ((Continuable) -> Unit)? = null
    var privateNotDigg: ((String) -> Unit)? = null
    var fail: ((String) -> Unit)? = null
    var success: ((String) -> Unit)? = null
    var notFriendCanSee: ((String) -> Unit)? = null
    var noNetwork: ((String) -> Unit)? = null
}
