package com.ss.android.ugc.playerkit.model;

/**
 * The thread priority (android.os.Process values) a play session's thread gets at each stage.
 */
public class PlayerSessionThreadPriorityConfig {
    public int preprepareStory;
    public int prepareStory;
    public int releaseStory;
    public int recycleStory;
}
