// Stand-in for the closed media data loader's task event record.
package com.ss.mediakit.medialoader;

public class LoaderEventInfo {
    public String taskKey;
    public String fileKey;
    public long downloadSize;
    public int taskType;
    /** The event code, the file, bytes loaded of the range [off, endOff) and how long it took. */
    public int what;
    public String fileHash;
    public long bytesLoaded;
    public long off;
    public long endOff;
    public long loadDurationMs;
}
