// Stand-in for the closed npth crash SDK: the ALog files written in the half hour before the crash.
package com.bytedance.crash.alog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DefaultAlogUploadStrategy implements IAlogUploadStrategy {
    @Override
    public List<String> getUploadAlogFiles(String directory, long crashTime) {
        List<String> out = new ArrayList<>();
        File[] files = directory == null ? null : new File(directory).listFiles();
        if (files != null) for (File f : files) {
            if (f.lastModified() >= crashTime - 30 * 60_000L) out.add(f.getAbsolutePath());
        }
        return out;
    }
}
