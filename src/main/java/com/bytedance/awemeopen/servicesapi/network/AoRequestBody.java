package com.bytedance.awemeopen.servicesapi.network;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body of a request, written to the connection by the network implementation.
 */
public abstract class AoRequestBody {
    public abstract String contentType();

    public abstract String fileName();

    public abstract long length();

    public abstract String md5();

    public abstract void writeTo(OutputStream output) throws IOException;
}
