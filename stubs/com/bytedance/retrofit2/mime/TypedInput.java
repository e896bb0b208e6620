// Stand-in for the closed TTNet retrofit library: a readable body (response bodies, raw inputs).
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    long length();

    InputStream in() throws IOException;
}
