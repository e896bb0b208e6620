package com.bytedance.auto.lite20.search.data

import b5.a_2
import b5.c_2

/**
 * Read through onlyQishuiVipPlayable, which treats missing label info as false.
 */
data class QishuiLabelInfo(
    @c_2("only_vip_playable") @a_2 val onlyVipPlayable: Boolean = false,
)
