package com.bytedance.auto.lite.adaption.common

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger

/**
 * Events of the driving-limit dialog: shown, and which button was clicked. source names the
 * content the dialog stopped (for example "xigua").
 */
object LimitDialogEventReport {

    @JvmStatic
    fun reportShow(source: String) {
        CubeAppLogger.report2("limit_dialog_show") { json ->
            json.put("source", source)
        }
    }

    @JvmStatic
    fun reportClick(source: String, buttonName: String) {
        CubeAppLogger.report2("limit_dialog_click") { json ->
            json.put("source", source)
            json.put("button_name", buttonName)
        }
    }
}
