/*
 * Converts FeedListExtraInfo to and from a JSON string value whose content is itself a JSON
 * object. Reading parses that inner text into the access-token status and the nested host chain
 * parameters. Writing serializes the status back into inner text.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class FeedListExtraInfoAsStringAdapter : TypeAdapter<FeedListExtraInfo>() {
    companion object {

        private const val KEY_ACCESS_TOKEN_STATUS = "access_token_status"
        private const val KEY_AO_HOST_EXTRA_INFO = "ao_host_extra_info"
        private const val KEY_HOST_CHAIN_PARAMS = "host_chain_params"
    }

    override fun read(reader: JsonReader?): FeedListExtraInfo? {

        // Any failure, such as a non-string token, malformed inner JSON or a field of the wrong
        // type, yields an empty FeedListExtraInfo instead of an exception.
        return try {
            val feedListExtraJson = reader?.nextString()

            val feedListExtraJsonObj = JsonParser().parse(feedListExtraJson).asJsonObject

            val accessTokenStatus =
                feedListExtraJsonObj.get(KEY_ACCESS_TOKEN_STATUS)?.asInt

            // Example: inner text
            // {"access_token_status":1,"ao_host_extra_info":{"host_chain_params":"p"}} gives
            // status 1 and chain params "p".
            val hostChainParams =
                feedListExtraJsonObj.get(KEY_AO_HOST_EXTRA_INFO)
                    ?.asJsonObject
                    ?.get(KEY_HOST_CHAIN_PARAMS)?.asString

            FeedListExtraInfo().apply {
                this.accessTokenStatus = accessTokenStatus
                this.hostExtraInfo = HostExtraInfo().apply {
                    this.hostChainParams = hostChainParams
                }
            }
        } catch (throwable: Throwable) {
            FeedListExtraInfo()
        }
    }

    override fun write(writer: JsonWriter?, value: FeedListExtraInfo?) {
        if (writer == null) {
            return
        }
        if (value == null) {
            return
        }
        val feedListExtraJsonObj = JsonObject()
        if (value.accessTokenStatus != null)
            feedListExtraJsonObj.addProperty(KEY_ACCESS_TOKEN_STATUS, value.accessTokenStatus)

        // With no status the object stays empty, so the empty string is written rather than "{}".
        // Status 2 writes the text {"access_token_status":2}.
        val value = if (feedListExtraJsonObj.size() > 0) feedListExtraJsonObj.toString() else ""
        writer.value(value)
    }
}
