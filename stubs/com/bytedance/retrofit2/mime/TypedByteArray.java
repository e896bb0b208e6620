// Stand-in for the closed TTNet retrofit library: a body held in a byte array.
package com.bytedance.retrofit2.mime;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TypedByteArray implements TypedInput, TypedOutput {
    private final String mimeType;
    private final byte[] bytes;
    private final String[] elements;

    public TypedByteArray(String mimeType, byte[] bytes, String... elements) {
        this.mimeType = mimeType == null ? "application/unknown" : mimeType;
        this.bytes = bytes == null ? new byte[0] : bytes;
        this.elements = elements;
    }

    public byte[] getBytes() { return bytes; }

    @Override
    public String fileName() { return null; }

    @Override
    public String mimeType() { return mimeType; }

    @Override
    public long length() { return bytes.length; }

    /** The elements given at construction, joined, serve as the checksum stub. */
    @Override
    public String md5Stub() {
        return elements == null || elements.length == 0 ? null : String.join(",", elements);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException { out.write(bytes); }

    @Override
    public InputStream in() throws IOException { return new ByteArrayInputStream(bytes); }

    @Override
    public String toString() { return "TypedByteArray[length=" + bytes.length + "]"; }
}
