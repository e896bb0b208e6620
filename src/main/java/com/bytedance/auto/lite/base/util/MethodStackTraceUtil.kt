/*
 * Builds a text trace of the frames above this function, one caller per indented line.
 */
package com.bytedance.auto.lite.base.util

/**
 *
 * 获取堆栈信息
 *
 */
fun printStackTrace(): String {
    val stacks = Thread.currentThread().stackTrace.toList()
    val startIndex = stacks.indexOfFirst { it.methodName == "printStackTrace" }
    var res = "StackTrace:"
    stacks.subList(startIndex + 1, stacks.size).forEach {
        res += "\n\t$it"
    }
    return res
}
