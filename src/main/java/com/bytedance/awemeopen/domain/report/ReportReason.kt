/*
 * Gson model of one report reason, each field filled from the JSON key in its SerializedName;
 * absent keys keep their default values.
 */
package com.bytedance.awemeopen.domain.report

import com.google.gson.annotations.SerializedName

class ReportReason {
    @SerializedName("audit_type")
    var auditType: Int = 0

    @SerializedName("children_pages")
    var childrenPages: List<ChildrenPage>? = null

    @SerializedName("piracy")
    var piracy: Boolean = false

    @SerializedName("reason_type")
    var reasonType: Int = 0

    @SerializedName("text")
    var text: String = ""

    @SerializedName("classify")
    var classify: String = ""
}
