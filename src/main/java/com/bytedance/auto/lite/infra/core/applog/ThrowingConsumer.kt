package com.bytedance.auto.lite.infra.core.applog

/**
 * Fills an event's parameters. accept may throw (JSONObject.put throws JSONException), and the
 * caller catches it. E names the exception the block may throw; a consumer declared for a wider
 * exception is accepted where a narrower one is asked for.
 */
fun interface ThrowingConsumer<T, in E : Exception> {
    @Throws(Exception::class)
    fun accept(t: T)
}
