package com.bytedance.auto.lite20.main.magic

import b5.a_2
import b5.c_2

/**
 * Response body holding a single card under the "magic_card" key.
 */
data class MagicCardData(
    @a_2 @c_2("magic_card") val magicCard: MagicCard,
)
