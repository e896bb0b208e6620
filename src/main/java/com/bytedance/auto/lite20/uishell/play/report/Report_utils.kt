/*
 * Helpers for report fields: membership as 1 or 0 for music when the local member scope is known,
 * otherwise "NULL", and login state as 1 or 0.
 */
package com.bytedance.auto.lite20.uishell.play.report

import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite20.uishell.sodavip.SodaVipManager

fun isSodaVip(mediaType: String): Any {
    if (mediaType != "music") {
        return "NULL"
    }

    return if (
        SodaVipManager.hasSodaMemberScopeLocal
    ) {
        if (SodaVipManager.isVipLocal) 1 else 0
    } else {
        "NULL"
    }
}

fun isLogin(): Int {
    return if (CubeAccount.isLogin()) 1 else 0
}
