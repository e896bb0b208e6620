/*
 * Resource helpers that resolve resources against the application context from CubeContext, except
 * when getColor is given a context.
 */
package com.bytedance.auto.lite20.uishell.util

import android.content.Context
import android.content.res.Resources
import com.bytedance.auto.lite.infra.core.context.CubeContext

fun Number.dip2px(): Int{
    val context: Context = getMContext()
    val scale: Float = context.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds: 3 at density 1.5 gives 4.5 + 0.5 = 5.
    return (this.toFloat()  * scale + 0.5f).toInt()
}

fun getColor(id: Int, context: Context? = null): Int {
    return (context ?: getMContext()).resources.getColor(id)
}

//当获取不到时,返回0
fun getDimenPixelSize(id: Int): Int {
    val resource = getMContext().resources
    return try {
        resource.getDimensionPixelSize(id)
    } catch (e: Resources.NotFoundException) {
        0
    }
}

private fun getMContext(): Context {
    return CubeContext.getApplication()
}
