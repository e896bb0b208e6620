package com.ss.android.ugc.aweme.player.sdk.v3

import com.ss.android.ugc.aweme.player.sdk.PlayerLog
import com.ss.android.ugc.playerkit.model.PrepareData

/**
 * Follows the cold-boot play: which play it is and how far it got (created, then rendered).
 */
private const val TAG = "BootSessionMonitor"

const val BOOT_STATUS_NONE = 0
const val BOOT_STATUS_CREATED = 1
const val BOOT_STATUS_RENDERED = 2

@Volatile
var bootSessionStatus: Int = BOOT_STATUS_NONE
    private set

@Volatile
var bootSessionId: String? = null
    private set

/** A pre-created session (no play given yet) is the cold-boot session. */
fun isValidBootSession(session: PlaySession?): Boolean = session != null && session.isForPreCreated

fun updateStatusCreated(data: PrepareData?) {
    if (data == null || !data.coldBoot || bootSessionStatus != BOOT_STATUS_NONE) return
    bootSessionId = data.id
    bootSessionStatus = BOOT_STATUS_CREATED
    PlayerLog.d(TAG, "boot session created: ${data.id}")
}

fun updateStatusRendered(data: PrepareData?) {
    if (data == null || bootSessionStatus == BOOT_STATUS_RENDERED) return
    bootSessionId = data.id
    bootSessionStatus = BOOT_STATUS_RENDERED
    PlayerLog.d(TAG, "boot session rendered: ${data.id}")
}
