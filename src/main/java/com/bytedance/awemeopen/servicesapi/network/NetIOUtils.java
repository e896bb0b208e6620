/*
 * Copies streams through a 4096-byte buffer, and toByteArray collects a whole stream in memory. No
 * method closes either stream.
 */
package com.bytedance.awemeopen.servicesapi.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NetIOUtils {

    private NetIOUtils() {

    }

    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // Past Integer.MAX_VALUE bytes the data is still fully copied; only the returned count
        // becomes -1.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyLarge(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024 * 4];
        long count = 0;
        int n;
        while (true) {
            n = input.read(buffer);
            // A read of 0 bytes ends the copy just as end of stream (-1) does.
            if (!(n > 0)) {
                break;
            }
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }


    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();
    }

}
