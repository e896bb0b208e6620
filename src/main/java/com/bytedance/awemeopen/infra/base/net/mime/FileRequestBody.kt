/*
 * Sends a file's bytes as a request body. The name and size are read from the file each time they
 * are asked for, no MD5 is given, and writeTo copies the file to the output in fixed-size chunks.
 */
package com.bytedance.awemeopen.infra.base.net.mime

import com.bytedance.awemeopen.servicesapi.network.AoRequestBody
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

open class FileRequestBody(
    mineType: String,
    private val file: File
) : AoRequestBody() {

    /**
     * An empty type falls back to the generic binary content type.
     */
    private val realMineType = mineType.ifEmpty { "application/octet-stream" }

    private val BUFFER_SIZE = 4096

    override fun contentType() = realMineType

    override fun fileName(): String = file.name

    override fun length() = file.length()

    override fun md5(): String? = null

    override fun writeTo(output: OutputStream) {
        val buffer = ByteArray(BUFFER_SIZE)
        val fileInput = FileInputStream(file)
        try {
            var read = fileInput.read(buffer)
            // read returns -1 only at end of file, and a short read writes just the bytes it got.
            while (read != -1) {
                output.write(buffer, 0, read)
                read = fileInput.read(buffer)
            }
        } finally {
            fileInput.close()
        }
    }
}
