/*
 * Holds load retry limits; a load chance remains only while both are positive.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.basic

data class BasicEntryLoadParams(
    val maxTryCount: Int = 5,
    val maxTryFailCount: Int = 3
) {
    fun hasRestLoadChance(): Boolean {
        return (maxTryCount > 0 && maxTryFailCount > 0)
    }
}
