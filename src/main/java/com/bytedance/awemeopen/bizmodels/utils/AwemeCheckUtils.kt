/*
 * Reports an Aweme value that should not have been null to AoExceptionReporter. Each report
 * attaches a new Exception for the stack and the Aweme as Gson JSON, or an empty string when no
 * Aweme is given. The first two helpers report every time and return the receiver, while
 * requireNonNull reports only for a null receiver and then returns the fallback.
 */
package com.bytedance.awemeopen.bizmodels.utils

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter
import com.google.gson.Gson

/**
 * Built on the first report and reused afterwards.
 */
private val innerGson by lazy { Gson() }

fun <T> T.alsoReportAwemeShouldNotNull(aweme: Aweme? = null, crashTag: String? = "") =
        Exception(crashTag).run {
            AoExceptionReporter.reportAwemeObjShouldNotNull(this, crashTag ?: "", aweme?.let { innerGson.toJson(it) } ?: "")
            this@alsoReportAwemeShouldNotNull
        }

fun <T> T.reportAwemeShouldNotNullAndReturn(aweme: Aweme? = null, crashTag: String? = ""): T =
        Exception(crashTag).let { exception ->
            AoExceptionReporter.reportAwemeObjShouldNotNull(exception, crashTag ?: "", aweme?.let { innerGson.toJson(it) } ?: "")
            this
        }

/**
 * For example, null.requireNonNull(0) reports once and returns 0, while 5.requireNonNull(0)
 * returns 5 without reporting.
 */
fun <T> T?.requireNonNull(retValueIfNull: T, aweme: Aweme? = null): T =
        if (this == null) {
            val exception = Exception()
            AoExceptionReporter.reportAwemeObjShouldNotNull(exception, "", aweme?.let { innerGson.toJson(it) } ?: "")
            retValueIfNull
        } else {
            this
        }
