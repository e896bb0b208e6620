// Stand-in for the closed HTTP response cache plug-in API: installs an HTTP cache in a directory.
package com.bytedance.article.dex;

import java.io.File;
import java.io.IOException;

public interface IHttpResponseCacheDepend {
    void install(File directory, long maxSize) throws IOException;
}
