/*
 * Boots MainActivity from its main deep link in Robolectric and checks the floating audio bar's
 * visibility as background audio starts, pauses and is closed, and as the immersive player opens
 * and closes. home() builds the activity and bar() finds the bar root by searching the whole
 * fragment tree with find(). Every read goes through visibility(), which first runs the main
 * looper forward, so waitFor conditions that call it also let delayed posts run on each poll. Both
 * tests get the playback state from the wrapper returned by
 * GlobalAudio.INSTANCE.obtainAudioPlay().
 */
package com.bytedance.auto.lite20.uishell.audiobar;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination;
import com.bytedance.auto.lite.base.navigation.NavExtensionsKt;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarFragment;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;
import com.bytedance.auto.lite20.uishell.ui.PlayQueueTest;
import com.bytedance.mediaservice.audio.StartPlayKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: the floating audio bar MainActivity hosts in its float drag layer follows the background audio. */
@RunWith(RobolectricTestRunner.class)
public class AudioBarTest extends StandInTest {
    /**
     * Immerse deep link that marks the item as an audio album; it is played directly through
     * playImmediatelySync.
     */
    static final String ALBUM_LINK = "byted://link/immerse?item_id=8000000000000000001"
            + "&source=standin_audio&is_album=true&media_type=audio";
    /**
     * Depth-first search. Each fragment of fm is checked, then its child manager, before the next
     * sibling. The first match is returned, or null when no fragment matches. A bar nested in the
     * float layer's container fragment is reached through that container's child manager.
     */
    static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * TestApp.agree() runs before the activity is built. setup() takes the activity through
     * create, start and resume, so its fragments exist when this returns.
     */
    static MainActivity home() {
        TestApp.agree();
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main"))).setup().get();
    }

    /** The bar's root, as the air AudioBarFragment inside the float layer's container shows it. */
    static View bar(MainActivity main) {
        AudioBarFragment bar = (AudioBarFragment) find(main.getSupportFragmentManager(), AudioBarFragment.class);
        assertNotNull(bar);
        return bar.requireView().findViewById(R.id.cl_audio_bar_root);
    }

    /** Runs the main looper past the view model's 200 ms debounce, then reads the bar's visibility. */
    static int visibility(View bar) {
        // 250 ms clears the 200 ms debounce with 50 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return bar.getVisibility();
    }

    /** Playing audio shows the bar; pausing keeps it; its close button hides it until audio plays again. */
    @Test
    public void playingAlbumShowsTheBarAndCloseHidesIt() throws Exception {
        MainActivity main = home();
        View bar = bar(main);
        // The bar must start GONE before any playback, so the later VISIBLE check proves that
        // playback changed it.
        assertEquals(View.GONE, visibility(bar));
        // playImmediatelySync must return 0 before the wrapper is polled for play state.
        assertEquals(0, StartPlayKt.INSTANCE.playImmediatelySync(ALBUM_LINK));
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        TestApp.waitFor("bar shown while the album plays", () -> audio.isPlaying() && visibility(bar) == View.VISIBLE);
        audio.pause(true);
        TestApp.waitFor("paused", () -> !audio.isPlaying());
        // Pausing alone leaves the bar VISIBLE.
        assertEquals(View.VISIBLE, visibility(bar));
        ScreenCheck.assertShown(bar.findViewById(R.id.iv_cover), bar.findViewById(R.id.btn_close_right));
        // tap() first moves the clock on one second, so the close button's double-click guard
        // accepts the tap.
        PlayQueueTest.tap(bar.findViewById(R.id.btn_close_right));
        // The bar is GONE again although the wrapper still holds the paused album.
        assertEquals(View.GONE, visibility(bar));
    }

    /** The immersive player hides the bar while it is open and shows it again when the user leaves it. */
    @Test
    public void immersePlayerHidesTheBar() throws Exception {
        MainActivity main = home();
        View bar = bar(main);
        NavController nav = Navigation.findNavController(main, com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment);
        // Playback is not started directly here; it comes from the immersive page that this
        // SearchAlbumId destination opens.
        assertTrue(NavExtensionsKt.deepLinkNavigateTo(nav,
                new DeepLinkDestination.SearchAlbumId("8000000000000000002", "standin_audio", ""), false, false));
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        TestApp.waitFor("album plays in the immersive player", () -> {
            visibility(bar); // lets the main looper's delayed posts run
            return audio.isPlaying();
        });
        // Confirms the immersive audio feed is the current destination, so the GONE check below is
        // made while the player is open.
        assertEquals(com.bytedance.auto.lite20.immerse.R.id.immerse_immerseaudiofeedfragment,
                nav.getCurrentDestination().getId());
        assertEquals(View.GONE, visibility(bar));
        // popBackStack returns true only when a destination was actually popped, which leaves the
        // player.
        assertTrue(nav.popBackStack());
        TestApp.waitFor("bar shown after leaving the player", () -> visibility(bar) == View.VISIBLE);
    }
}
