/*
 * Sends guide popup show and click events for the type, group id, media type and source fixed at
 * construction, and click also carries the qishui_vip value passed in. Both events map type 1 to
 * TYPE_VIP and any other value, such as 0 or 2, to TYPE_COPYRIGHT.
 */
package com.bytedance.auto.lite20.uishell.report

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger

class QishuiGuideReporter(
    val type: Int,
    val groupId: String,
    val mediaType: String?,
    val source: String?,
) {
    fun show() {
        CubeAppLogger.report2("guide_popup_show") {
            put("type", if (type == 1) {
                TYPE_VIP
            } else {
                TYPE_COPYRIGHT
            })
            put("group_id", groupId)
            // mediaType and source are put even when they are null.
            put("media_type", mediaType)
            put("source", source)
        }
    }

    fun click(qishuiVip: Int) {
        CubeAppLogger.report2("guide_popup_click") {
            put("type", if (type == 1) {
                TYPE_VIP
            } else {
                TYPE_COPYRIGHT
            })
            put("group_id", groupId)
            put("media_type", mediaType)
            put("source", source)
            put("qishui_vip", qishuiVip)
        }
    }

    companion object {
        const val TYPE_VIP = "qishui_vip_guide"
        const val TYPE_COPYRIGHT = "qishui_guide"
    }
}
