/*
 * Base host, chosen once on first access: it is the staging host when the env header is x-use-boe.
 */
package com.bytedance.awemeopen.domain.base.repo

import com.bytedance.awemeopen.infra.base.env.AoEnv

val OPEN_AWEME_BASE_URL: String by lazy {
    val header = AoEnv.getByteNetEnvConfig()?.envHeaderName
    when {
        header == "x-use-boe" -> "http://staging-api.example"
        else -> "https://content-open.douyin.com"
    }
}
