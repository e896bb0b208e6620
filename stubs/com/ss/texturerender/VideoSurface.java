// Stand-in for the closed texture renderer's video surface (com.ss.texturerender.VideoSurface); holds a plain Surface, renders nothing.
package com.ss.texturerender;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.ss.texturerender.math.Quaternion;

import java.nio.ByteBuffer;

public class VideoSurface extends Surface {
    public interface SaveFrameCallback {
        void onSaveFrame(ByteBuffer buffer, int width, int height);
    }

    public interface OnHeadposeChangedListener {
        void onHeadposeChanged(Quaternion quaternion);
    }

    public VideoSurface(SurfaceTexture texture) {
        super(texture);
    }
}
