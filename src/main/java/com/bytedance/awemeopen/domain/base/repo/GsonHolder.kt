/*
 * Shares one Gson, built on first use, that uses BooleanTypeAdapter for both primitive boolean and
 * boxed Boolean fields.
 */
package com.bytedance.awemeopen.domain.base.repo

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {

    @JvmStatic
    val gson: Gson by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
        }.create()
    }
}
