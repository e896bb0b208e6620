package com.ss.android.ugc.playerkit.exp.model

/**
 * Reads bit [index] of a setting that packs several switches into one Int: 5 (binary 101) is open
 * at 0 and 2.
 */
fun Int.isBinaryOpen(index: Int): Boolean {
    return (this shr index) and 1 == 1
}
