// Stand-in for the closed TTVideoEngine SDK's preload task configuration.
package com.ss.ttvideoengine.preload;

public class PreloadTaskConfig {
    public int count;
    public long size;
    /** Which item the task starts from, relative to the current one. */
    public int offset;
    /** The play progress (percent) at which the task starts. */
    public int progress;

    public PreloadTaskConfig() {
    }

    public PreloadTaskConfig(int count, long size) {
        this.count = count;
        this.size = size;
    }
}
