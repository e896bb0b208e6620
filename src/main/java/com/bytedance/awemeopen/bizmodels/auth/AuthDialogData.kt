/*
 * Gson-mapped dialog text whose main text keeps its built-in default when main_text is absent.
 */
package com.bytedance.awemeopen.bizmodels.auth

import com.google.gson.annotations.SerializedName

class AuthDialogData {
    @SerializedName("main_text")
    var mainText : String = "授权登录抖音，使用更多功能"
}
