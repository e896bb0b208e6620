/*
 * Lets a strategy say whether preloading may go ahead, given play time, duration and download
 * speed, and list its preload tasks; both defaults decline. PreloadTask exposes only getters, and
 * its no-argument form carries fixed defaults.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import java.util.List;

public interface IPreloadStrategy {
  public static final int CANNOT_PRELOAD = -1;

  public static final int CAN_PRELOAD = 1;

  public static final int UNDEFINE = 0;

  public default int canPreload(long currPlayTime, long videoDuration, int downloadSpeed) {
    // The default answer is UNDEFINE (0), neither CAN_PRELOAD nor CANNOT_PRELOAD, whatever the
    // inputs.
    return UNDEFINE;
  }

  public default List<PreloadTask> getPreloadTasks() {
    // Returns null rather than an empty list, so callers must null-check.
    return null;
  }

  public static class PreloadTask {

    private static final int BYTE_UNIT_NUMBER = 1024;

    private int count = 5;

    private int offsetFromCurrent = 0;

    private int progressThresholdToEnableTask = 100;

    /**
     * 200 * 1024 * 4 = 819200.
     */
    private int sizeInBit = 200 * BYTE_UNIT_NUMBER * 4;

    public int getCount() {
      return count;
    }

    public int getOffsetFromCurrent() {
      return offsetFromCurrent;
    }

    public int getProgressThresholdToEnableTask() {
      return progressThresholdToEnableTask;
    }

    public int getSizeInBit() {
      return sizeInBit;
    }

    public PreloadTask() {
    }

    public PreloadTask(int progressThresholdToEnableTask, int offsetFromCurrent, int count,
        int sizeInBit) {
      this.progressThresholdToEnableTask = progressThresholdToEnableTask;
      this.offsetFromCurrent = offsetFromCurrent;
      this.count = count;
      this.sizeInBit = sizeInBit;
    }
  }
}
