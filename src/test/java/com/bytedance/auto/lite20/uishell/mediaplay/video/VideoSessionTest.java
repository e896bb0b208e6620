/*
 * Opens MainActivity in Robolectric after AoScreens.prepareDevice() and navigates to a PlayItems
 * destination that plays the video list full screen. The test takes the play wrapper from the
 * FeedVideoModel scoped to the immerse flow's back-stack entry. It then drives MediaManager's
 * video session with media key events and a system-side callback, checking play state and titles
 * after each step. AoScreens.settle() follows each step whose effect is checked only after posted
 * work has run.
 */
package com.bytedance.auto.lite20.uishell.mediaplay.video;

import android.content.Intent;
import android.media.session.MediaSession;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.adaption.framework.MediaControlTest;
import com.bytedance.auto.lite.adaption.framework.MediaManager;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination;
import com.bytedance.auto.lite.base.navigation.NavExtensionsKt;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 70: the steering-wheel keys and the system's controls drive the host's own immersive video page (VideoSessionCallback). */
@RunWith(RobolectricTestRunner.class)
public class VideoSessionTest extends StandInTest {
    /** The car-guide videos play full screen; the pause key pauses them, the system's play control resumes, the next key moves on. */
    @Test
    public void keysDriveTheImmersiveVideoPage() throws Exception {
        AoScreens.prepareDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main"))).setup().get();
        AoScreens.settle();
        NavController nav = Navigation.findNavController(main, com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment);
        assertTrue(NavExtensionsKt.deepLinkNavigateTo(nav,
                new DeepLinkDestination.PlayItems("Main", true, "", "", -1, -1,
                "motor_guide", "", "", "video", "", false, ""), false, false));
        AoScreens.settle();
        // A ViewModelProvider on the same back-stack entry returns the FeedVideoModel instance the
        // immersive page already holds, so this wrapper is the one that is playing.
        IPlayWrapper video = new ViewModelProvider(nav.getBackStackEntry(com.bytedance.auto.lite20.immerse.R.id.navigation_immerse_flow))
                .get(FeedVideoModel.class).getPlayWrapper();
        assertEquals("How to check tyre pressure before a long trip", video.getPlayingMedia().getTitle());
        assertTrue(video.isPlaying());

        MediaSessionCompat session = MediaManager.INSTANCE.getVideoSession();
        // No settle follows, so the pause key must take effect synchronously for the next
        // assertion to pass.
        MediaControlTest.key(session, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(video.isPlaying());
        // Reflection looks up onPlay(String, int, int) by name at runtime. A missing method throws
        // NoSuchMethodException and fails the test. The call names the system UI package as the
        // caller.
        Object cb = MediaControlTest.system(session);
        cb.getClass().getMethod("onPlay", String.class, int.class, int.class).invoke(cb, "com.android.systemui", 0, 1000);
        // Unlike the pause key, the system's play needs posted work to run before isPlaying turns
        // true.
        AoScreens.settle();
        assertTrue(video.isPlaying());
        // The next key must advance to the following item, checked by its title.
        MediaControlTest.key(session, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Winter driving: a pretend mountain pass, full ride", video.getPlayingMedia().getTitle());
    }
}
