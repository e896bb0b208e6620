package com.bytedance.awemeopen.infra.base.net.mime

import com.bytedance.awemeopen.infra.base.net.DigestUtil
import com.bytedance.awemeopen.servicesapi.network.AoRequestBody
import java.io.OutputStream

/**
 * A body of bytes held in memory, with its media type (null when unknown) and file name.
 */
open class ByteArrayRequestBody(
    private val mediaStr: String?,
    private val byteArray: ByteArray,
    private val fileName: String?
) : AoRequestBody() {

    override fun contentType(): String? = mediaStr

    override fun fileName(): String? = fileName

    override fun length(): Long = byteArray.size.toLong()

    override fun md5(): String? = DigestUtil.md5Hex(byteArray)

    override fun writeTo(output: OutputStream) {
        output.write(byteArray)
    }
}
