/*
 * Callbacks for camera preview, recording and camera selection, with IN (0) and OUT (1) as
 * constants. The same two values are repeated on a singleton Companion, which the Companion field
 * exposes.
 */
package com.bytedance.auto.lite.adaption.common;

public interface ICaptureListener {

    public static final int IN = 0;
    public static final int OUT = 1;

    void onStartPreview();

    void onStartRecord();

    void onUseCamera(int cameraID);

    void onStopPreview();

    void onStopRecord();

    // qualified name avoids a self-reference to this field in its own initializer
    public static final Companion Companion = ICaptureListener.Companion.$$INSTANCE;

    public static final class Companion {

        static final Companion $$INSTANCE = new Companion();

        public static final int IN = 0;
        public static final int OUT = 1;

        private Companion() {
        }
    }
}
