// Stand-in for the closed TTNet library: a response stream that lets its call collect metrics when closed.
package com.bytedance.frameworks.baselib.network.http;

import com.bytedance.retrofit2.IMetricsCollect;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamWrap extends FilterInputStream {
    private final Object owner;

    public InputStreamWrap(InputStream in, Object owner) {
        super(in);
        this.owner = owner;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            if (owner instanceof IMetricsCollect) ((IMetricsCollect) owner).doCollect();
        }
    }
}
