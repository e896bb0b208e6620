/*
 * Declares three scene name constants and a fixed list of four error code strings.
 */
package com.bytedance.android.sdk.bdticketguard

const val SCENE_INIT = "init"
const val SCENE_NETWORK = "network"
const val SCENE_TICKET_NETWORK = "ticket_network"

val REE_RECOVER_ERROR_CODE = listOf("1103", "1002", "1003", "1102")
