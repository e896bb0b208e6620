package com.bytedance.auto.lite.adaption.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.adaption.framework.MediaManager;
import com.bytedance.auto.lite.adaption.framework.VoiceManager;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper;
import com.bytedance.awemeopen.infra.base.player.PlayState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 69 on a playing video: the voice assistant's "pause" and "play", sent as the broadcasts the platform registers
 * at start (ExternalController), drive the feed's player on the stand-in engine, and each command is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePlaybackTest extends StandInTest {
    /** What the voice assistant hears back through the platform's result handler. */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void device() {
        AoScreens.prepareDevice();
        VoiceManager.INSTANCE.setVoiceResultHandler(cb -> answers.add(cb.getKey() + "=" + cb.getResult()));
    }

    private static void say(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        AoScreens.settle();
    }

    /** What the system does for a laid-out TextureView: it hands the view's listener a SurfaceTexture. */
    private static void surfacesAvailable(View v) {
        if (v instanceof TextureView && ((TextureView) v).getSurfaceTextureListener() != null)
            ((TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfacesAvailable(((ViewGroup) v).getChildAt(i));
    }

    /**
     * On a device the system's session service relays a controller's commands (the voice handler's transport
     * controls) to the session's callback binder; Robolectric keeps no session service, so the test relays them.
     */
    private static void relayControls(MediaSessionCompat session) throws Exception {
        Object cb = field(MediaSession.class, "mCbStub").get(session.getMediaSession());
        Class<?> controllerBinder = Class.forName("android.media.session.ISessionController");
        Object relay = Proxy.newProxyInstance(controllerBinder.getClassLoader(), new Class<?>[]{controllerBinder}, (p, m, args) -> {
            String name = "on" + Character.toUpperCase(m.getName().charAt(0)) + m.getName().substring(1);
            cb.getClass().getMethod(name, String.class, int.class, int.class).invoke(cb, args[0].toString(), 0, 1000);
            return null;
        });
        field(MediaController.class, "mSessionBinder").set(session.getController().getMediaController(), relay);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static int sessionState() {
        return MediaManager.INSTANCE.getVideoSession().getController().getPlaybackState().getState();
    }

    /** Plays for two seconds of the device's clock; the position it advanced by. */
    private static long played(IAoPlayerWrapper player) {
        long before = player.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return player.getCurrentPosition() - before;
    }

    /**
     * With nothing playing yet, "pause" has nothing to do; the feed's video then plays, "pause" pauses it, "play"
     * resumes it, and "play" while it plays is answered without touching it.
     */
    @Test
    public void pauseAndPlayDriveThePlayingVideo() throws Exception {
        say(FuncConst.ACTION_PLAYER_PAUSE);
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        surfacesAvailable(feed.getWindow().getDecorView());
        relayControls(MediaManager.INSTANCE.getVideoSession());
        IAoPlayerWrapper player = AoScreens.feedPage(feed).getFeedViewModel().getFeedPlayerDataModel().getPlayer();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState());
        assertTrue(played(player) >= 1500);

        say(FuncConst.ACTION_PLAYER_PAUSE);
        assertEquals(PlayState.STATE_PAUSE, player.getPlayState());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sessionState());
        assertEquals(0, played(player));

        say(FuncConst.ACTION_PLAYER_RESUME);
        assertEquals(PlayState.STATE_START, player.getPlayState());
        assertTrue(played(player) >= 1500);
        say(FuncConst.ACTION_PLAYER_RESUME);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState());
        assertEquals(List.of("PAUSE=NO_RESPONSE", "PAUSE=SUCCESS", "PLAY=SUCCESS", "PLAY=NO_RESPONSE"), answers);
    }
}
