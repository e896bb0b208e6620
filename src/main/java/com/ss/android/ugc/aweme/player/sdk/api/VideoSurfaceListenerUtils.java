/*
 * Static helpers mirroring the three IVideoSurfaceListener callbacks. Each has an empty body, so
 * the listener is not called and the Surface is left untouched.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.view.Surface;

public final class VideoSurfaceListenerUtils {

  public static void notifySurfaceAvailable(IVideoSurfaceListener listener, Surface surface) {
  }

  public static void notifySurfaceDestroyed(IVideoSurfaceListener listener, Surface surface) {
  }

  public static void notifySurfaceTextureUpdated(IVideoSurfaceListener listener, Surface surface) {
  }


}
