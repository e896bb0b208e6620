// Stand-in for the closed TTNet library: unwraps a response stream (gzip) before it is read.
package com.bytedance.frameworks.baselib.network.http.parser;

import com.bytedance.retrofit2.RetrofitMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class StreamParser {
    public static InputStream processInputStream(InputStream in, Map<String, List<String>> headers, boolean isGzip,
                                                 RetrofitMetrics metrics) throws IOException {
        if (in == null) return null;
        return isGzip ? new GZIPInputStream(in) : in;
    }
}
