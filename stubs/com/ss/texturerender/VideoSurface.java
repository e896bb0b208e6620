// Stand-in for the closed texture renderer's video surface (com.ss.texturerender.VideoSurface); holds a plain Surface, renders nothing.
package com.ss.texturerender;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Surface;

import com.ss.texturerender.math.Quaternion;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class VideoSurface extends Surface {
    public interface SaveFrameCallback {
        int onSaveFrame(ByteBuffer buffer, int width, int height);
    }

    public interface OnHeadposeChangedListener {
        void onHeadposeChanged(Quaternion quaternion);
    }

    private final Map<Integer, Object> mOptions = new HashMap<>();
    private OnHeadposeChangedListener mHeadposeListener;

    public VideoSurface(SurfaceTexture texture) {
        super(texture);
    }

    public void setIntOption(int key, int value) {
        mOptions.put(key, value);
    }

    public int getIntOption(int key) {
        Object v = mOptions.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public int getIntOption(int key, int effectType) {
        return getIntOption(key);
    }

    public float getFloatOption(int key) {
        Object v = mOptions.get(key);
        return v instanceof Float ? (Float) v : 0f;
    }

    public String getStringOption(int key, int effectType) {
        Object v = mOptions.get(key);
        return v instanceof String ? (String) v : "";
    }

    /** Nothing is rendered, so the callback is told of an empty frame. */
    public void saveFrame(Bundle params, SaveFrameCallback callback) {
        if (callback != null) {
            callback.onSaveFrame(null, 0, 0);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * The listener is stored but never called in this stub, since nothing renders and no head pose
     * is tracked; the texture renderer reports head pose changes of panoramic video through it.
     */
    public void setOnHeadposeChangedListener(OnHeadposeChangedListener listener) {
        mHeadposeListener = listener;
    }
}
