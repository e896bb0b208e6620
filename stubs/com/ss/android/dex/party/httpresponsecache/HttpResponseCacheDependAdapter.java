// Stand-in for the closed HTTP response cache plug-in: installs android.net.http.HttpResponseCache.
package com.ss.android.dex.party.httpresponsecache;

import android.net.http.HttpResponseCache;

import com.bytedance.article.dex.IHttpResponseCacheDepend;

import java.io.File;
import java.io.IOException;

public class HttpResponseCacheDependAdapter implements IHttpResponseCacheDepend {
    @Override
    public void install(File directory, long maxSize) throws IOException {
        HttpResponseCache.install(directory, maxSize);
    }
}
