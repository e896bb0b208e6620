/*
 * Mutable card settings shared by a card and its item decoration; the margin fields start at -1,
 * which the decoration treats as unset.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.basic

open class UIParams {
    var column = 4
    var row = 1
    var margins = -1
    var vMargin = -1
    var hMargin = -1
    var onItemClick: ((Int, String?) -> Unit)? = null
    var titleName: String = ""
    var showTitle = true
    var handMoreMaxCount: Int = 5
    var enableTopBtn = true
    var onLoadSuccess: (() -> Unit)? = null
    var onLoadNoMore: ((Boolean?) -> Unit)? = null
    var onLoadFail: (() -> Unit)? = null
}
