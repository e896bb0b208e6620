/*
 * Decodes two callback flags from one integer key: surface update at index 0 and
 * duplicate-progress removal at index 1.
 */
package com.ss.android.ugc.playerkit.exp.model

data class CallbackOpt(
    val enableSurfaceUpdateOpt:Boolean,
    // 删除重复的onProgressChange回调
    val deleteDuplicateProgressChange:Boolean,
) {
    constructor(key: Int) : this(
        key.isBinaryOpen(0),
        key.isBinaryOpen(1),
    )
}
