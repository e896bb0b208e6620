package com.bytedance.auto.lite20.main.magic

import b5.a_2
import b5.c_2

/**
 * Config response body; the card settings sit under the "magic_card" key.
 */
data class MagicCardSetting(
    @a_2 @c_2("magic_card") val config: MagicCardConfig
)
