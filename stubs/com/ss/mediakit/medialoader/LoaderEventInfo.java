// Stand-in for the closed media data loader's task event record.
package com.ss.mediakit.medialoader;

public class LoaderEventInfo {
    public String taskKey;
    public String fileKey;
    public long downloadSize;
    public int taskType;
}
