/*
 * Pairs a position and length test with an action, and runs the action only when the test passes.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore

open class LoadMoreHelper(
    val action: () -> Unit,
    val check: (Int, Int) -> Boolean
) {
    fun checkAndInvoke(position: Int, length: Int){
        if(check.invoke(position, length)){
            action.invoke()
        }
    }

}
