package com.bytedance.awemeopen.domain.report

import b5.c_2

/**
 * childrenPages stays null unless set, so readers must handle both null and empty.
 */
class ReportReason {
    @c_2("audit_type")
    var auditType: Int = 0

    @c_2("children_pages")
    var childrenPages: List<ChildrenPage>? = null

    @c_2("piracy")
    var piracy: Boolean = false

    @c_2("reason_type")
    var reasonType: Int = 0

    @c_2("text")
    var text: String = ""

    @c_2("classify")
    var classify: String = ""
}
