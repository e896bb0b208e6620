// Stand-in for the closed legacy HTTP types: a header.
package com.ss.android.http.legacy;

public interface Header {
    String getName();

    String getValue();
}
