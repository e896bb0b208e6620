/*
 * Callbacks for a pendant widget: it builds its view in a container tied to a lifecycle owner,
 * then receives video events keyed by gid, plus pause, resume and destroy.
 */
package com.bytedance.awemeopen.pendant.serviceapi;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public interface IAoPendant {
  View createView(ViewGroup container, LifecycleOwner lifecycleOwner);
  void onVideoSelect(String gid);
  void onVideoPlay(String gid, Integer len);
  void onVideoPause(String gid);
  void onPlayCompleted(String gid);
  void onDestroy();
  void onPause();
  void onResume();
}
