// Stand-in for the closed legacy HTTP types: a plain header.
package com.ss.android.http.legacy.message;

import com.ss.android.http.legacy.Header;

public class BasicHeader implements Header {
    private final String name;
    private final String value;

    public BasicHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override public String getName() { return name; }

    @Override public String getValue() { return value; }

    @Override public String toString() { return name + ": " + value; }
}
