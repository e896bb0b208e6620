/*
 * Gson-mapped pair of a numeric code and its text.
 */
package com.bytedance.awemeopen.domain.report

import com.google.gson.annotations.SerializedName

class ChildrenPage {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("text")
    var text: String = ""
}
