/*
 * Receives callbacks as a video Surface becomes available, is destroyed, or has its texture
 * updated.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.view.Surface;

public interface IVideoSurfaceListener {

  void onSurfaceAvailable(Surface surface);

  void onSurfaceDestroyed(Surface surface);

  void onSurfaceTextureUpdated(Surface surface);
}
