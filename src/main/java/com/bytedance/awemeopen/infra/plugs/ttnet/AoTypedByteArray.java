/*
 * A byte-array request body that reports upload progress while it is written. writeTo copies the
 * bytes to the output stream in 8192-byte chunks, calling onProgress with the running and total
 * counts after each chunk. Any exception is reported through onFail and then rethrown.
 */
package com.bytedance.awemeopen.infra.plugs.ttnet;

import com.bytedance.awemeopen.servicesapi.network.AoNetworkService;
import com.bytedance.retrofit2.mime.TypedByteArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AoTypedByteArray extends TypedByteArray {
    private static final int BUFFER_SIZE = 8192;

    private final AoNetworkService.UploadCallBack callback;

    public AoTypedByteArray(String mimeType, byte[] bytes, AoNetworkService.UploadCallBack callBack, String... elements) {
        super(mimeType, bytes, elements);
        this.callback = callBack;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        byte[] bytes = super.getBytes();
        InputStream input = new ByteArrayInputStream(bytes);
        try {
            long count = 0; // 已上传的字节
            long total = bytes.length;
            int n;
            // Each chunk is written before progress is reported, so 20000 bytes report 8192, 16384
            // and finally 20000 of 20000.
            while (-1 != (n = input.read(buffer))) {
                count += n;
                // 写上传流
                out.write(buffer, 0, n);
                callback.onProgress(count, total);
            }
        } catch (Exception e) {
            // The failure reaches the callback here and also goes up to the caller, so the upload
            // code can receive both this onFail and its own failure callback.
            callback.onFail(e, -1, e.getMessage());
            throw e;
        } finally {
            input.close();
        }
    }
}
