package com.ss.android.ugc.playerkit.videoview;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A texture view holder that reuses SurfaceTextures: a new view takes a stored texture when one
 * is there, and a released view's texture goes back to the store (when it has room) instead of
 * being released.
 */
public class DTextureViewWrapper extends TextureViewWrapper {
    private static final SurfaceTextureStore STORE = new SurfaceTextureStore();

    public DTextureViewWrapper(ViewGroup viewGroup) {
        super(viewGroup);
        View view = getView();
        if (view instanceof TextureView) {
            SurfaceTexture texture = STORE.getSurfaceTexture();
            if (texture != null) {
                ((TextureView) view).setSurfaceTexture(texture);
            }
        }
    }

    @Override
    public void release() {
        View view = getView();
        SurfaceTexture texture = view instanceof TextureView ? ((TextureView) view).getSurfaceTexture() : null;
        if (texture != null && STORE.tryStore(texture)) {
            return;
        }
        super.release();
    }
}
