/*
 * Playback commands for a media session: play by media id, play, pause, skip, stop and seek, plus
 * a session name. onCommand is the only default method, and through DefaultImpls it ignores the
 * command, the extras and the result receiver.
 */
package com.bytedance.auto.lite.adaption.common;

import android.os.Bundle;
import android.os.ResultReceiver;

public interface MediaSessionCallback {

    void onPlayFromMediaId(String mediaId, Bundle bundle);

    void onPlay();

    void onPause();

    void onSkipToNext();

    void onSkipToPrevious();

    void onStop();

    default void onCommand(String command, Bundle extras, ResultReceiver cb) {
        DefaultImpls.onCommand(this, command, extras, cb);
    }

    void onSeekTo(long pos);

    String getSessionName();

    final class DefaultImpls {

        public static void onCommand(MediaSessionCallback callback, String command, Bundle extras, ResultReceiver cb) {

        }
    }
}
