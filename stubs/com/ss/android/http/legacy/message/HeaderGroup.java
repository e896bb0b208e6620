// Stand-in for the closed legacy HTTP types: an ordered list of headers.
package com.ss.android.http.legacy.message;

import com.ss.android.http.legacy.Header;

import java.util.ArrayList;
import java.util.List;

public class HeaderGroup {
    private final List<Header> headers = new ArrayList<>();

    public void addHeader(Header header) { if (header != null) headers.add(header); }

    public Header[] getAllHeaders() { return headers.toArray(new Header[0]); }

    public Header getFirstHeader(String name) {
        for (Header h : headers) if (h.getName().equalsIgnoreCase(name)) return h;
        return null;
    }

    public void clear() { headers.clear(); }
}
