// Stand-in for the closed TTVideoEngine SDK's seek-done callback.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
