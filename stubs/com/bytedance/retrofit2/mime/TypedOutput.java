// Stand-in for the closed TTNet retrofit library: a writable request body.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;

public interface TypedOutput {
    String fileName();

    String mimeType();

    long length();

    String md5Stub();

    void writeTo(OutputStream out) throws IOException;
}
