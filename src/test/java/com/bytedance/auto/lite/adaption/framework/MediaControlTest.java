package com.bytedance.auto.lite.adaption.framework;

import android.app.Activity;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper;
import com.bytedance.awemeopen.infra.base.player.PlayState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** Job 70: the system's media controls and the steering-wheel keys drive the playing feed through its media session. */
@RunWith(RobolectricTestRunner.class)
public class MediaControlTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    /**
     * What the system's media session service does for a controller or a key: it calls the session's callback
     * binder (Robolectric keeps no session service, so the test takes its place).
     */
    public static Object system(MediaSessionCompat session) throws Exception {
        Field stub = MediaSession.class.getDeclaredField("mCbStub");
        stub.setAccessible(true);
        return stub.get(session.getMediaSession());
    }

    public static void key(MediaSessionCompat session, int keyCode) throws Exception {
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        Object cb = system(session);
        cb.getClass().getMethod("onMediaButton", String.class, int.class, int.class, Intent.class, int.class, ResultReceiver.class)
                .invoke(cb, "com.android.systemui", 0, 1000, button, 1, null);
        AoScreens.settle();
    }

    /** The steering wheel's pause key pauses the feed, the system's play control resumes it, the next key moves on. */
    @Test
    public void keysAndTransportControlsDriveTheFeed() throws Exception {
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        IAoPlayerWrapper player = AoScreens.feedPage(feed).getFeedViewModel().getFeedPlayerDataModel().getPlayer();
        MediaSessionCompat session = MediaManager.INSTANCE.getVideoSession();
        key(session, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertEquals(PlayState.STATE_PAUSE, player.getPlayState());
        Object cb = system(session);
        cb.getClass().getMethod("onPlay", String.class, int.class, int.class).invoke(cb, "com.android.systemui", 0, 1000);
        AoScreens.settle();
        assertEquals(PlayState.STATE_START, player.getPlayState());
        key(session, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("7100000000000000002", AoScreens.feedPage(feed).getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId());
    }
}
