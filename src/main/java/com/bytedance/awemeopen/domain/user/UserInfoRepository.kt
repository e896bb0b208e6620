/*
 * Fetches the current user's profile with a blocking GET and returns the parsed body together with
 * any failure. The caller must run it off the UI thread, as requestUserInfo does.
 */
package com.bytedance.awemeopen.domain.user

import android.content.Context

import com.bytedance.awemeopen.infra.base.net.AoNet
import com.google.gson.Gson

object UserInfoRepository {
    private val gson = Gson()

    val BASE_URL = "https://api.example"
    val USER_INFO_URL = "${BASE_URL}/aweme/open/export_sdk/user/info"


    fun obtainUserInfo(
        context: Context,
        accessToken: String,
    ): RepoResult<AuthorResult> {
        var userInfo: AuthorResult? = null
        var errorException: Exception? = null
        try {
            // The access token is sent under two keys in the map passed to AoNet.get.
            val response = AoNet.get(
                USER_INFO_URL,
                mapOf(
                    "access-token" to accessToken,
                    "bd-ticket-guard-target" to accessToken
                )
            )
            val exception = response.throwable
            // Only an Exception is recorded. When there is no exception and the response is
            // unsuccessful, both fields stay null.
            if (exception is Exception) {
                errorException = exception
            } else if (response.isSuccessful) {
                val bodyString = response.stringBody()
                // Gson returns null for an empty body, so userInfo may stay null even on success.
                userInfo = gson.fromJson(bodyString, AuthorResult::class.java)
            }
        } catch (exception: Exception) {
            errorException = exception
        }
        return RepoResult(userInfo, errorException)
    }

}
