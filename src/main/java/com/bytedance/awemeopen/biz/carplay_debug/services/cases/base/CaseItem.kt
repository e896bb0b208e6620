/*
 * Holds one debug case: its row type, texts, ids and start position.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.cases.base

data class CaseItem(
    var type: CaseType,
    var title: String,
    var desc: String?,
    var aid: String?,
    var openId: String? = "",
    var playPosition: Long = 0
)
