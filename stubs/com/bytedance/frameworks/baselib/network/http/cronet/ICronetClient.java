// Stand-in for the closed TTNet library: the Cronet client hook (absent here: no Cronet connection exists).
package com.bytedance.frameworks.baselib.network.http.cronet;

import java.net.HttpURLConnection;

public interface ICronetClient {
    boolean isCronetHttpURLConnection(HttpURLConnection connection);
}
