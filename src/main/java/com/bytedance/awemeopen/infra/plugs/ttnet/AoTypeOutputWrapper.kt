/*
 * Lets an AoRequestBody be sent as a Retrofit TypedOutput. The file name, length, content type and
 * write calls are forwarded to it unchanged.
 */
package com.bytedance.awemeopen.infra.plugs.ttnet

import com.bytedance.awemeopen.servicesapi.network.AoRequestBody
import com.bytedance.retrofit2.mime.TypedOutput
import java.io.IOException
import java.io.OutputStream

class AoTypeOutputWrapper(private val requestBody: AoRequestBody) : TypedOutput {
    override fun fileName(): String? {
        return requestBody.fileName()
    }

    override fun length(): Long {
        return requestBody.length()
    }

    /**
     * No MD5 stub is ever supplied for the body.
     */
    override fun md5Stub(): String? {
        return null
    }

    override fun mimeType(): String? {
        return requestBody.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(out: OutputStream) {
        requestBody.writeTo(out)
    }
}
