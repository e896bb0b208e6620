// Stand-in for the closed npth crash SDK: which ALog files go with a crash report.
package com.bytedance.crash.alog;

import java.util.List;

public interface IAlogUploadStrategy {
    List<String> getUploadAlogFiles(String directory, long crashTime);
}
