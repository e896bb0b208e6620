/*
 * Opens the home from a view deep link, switches to the Radio tab and checks that the login prompt
 * is hidden at first. After the main looper's clock moves on 61 seconds, the prompt must be
 * visible. Its positive button and the player's title, time, seek bar, play and next controls must
 * then all show, the title must not overlap the time or seek bar, and the prompt must not overlap
 * play or next. The helpers run posted work, find the resumed fragment and resolve which same-id
 * view is actually on screen.
 */
package com.bytedance.auto.lite20.main;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.main.advance.embed.loginguide.HomeLoginGuideSodaFragment;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 25: the login prompt on home, shown after the app's one-minute wait while signed out. */
@RunWith(RobolectricTestRunner.class)
public class HomeLoginTipTest extends StandInTest {
    /**
     * Runs the main looper's queue 15 times with 80 ms of real sleep between rounds, about 1.2 s
     * in all, so work that other threads post in that time also gets run.
     */
    private static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(80); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Searches depth first, checking each fragment and then its children before its later
        // siblings. A fragment of the right type that is not resumed is skipped, but its child
        // fragments are still searched. Returns null when nothing matches.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void radioTabPromptsToSignInAfterAMinute() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?from=card"))).setup().get();
        settle();
        TabLayout tabs = main.findViewById(R.id.tl_home);
        // Matches the tab text exactly. If no tab reads "Radio", nothing is selected, so the
        // fragment lookup below finds nothing and assertNotNull fails.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Radio".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        settle();
        HomeLoginGuideSodaFragment guide = find(main.getSupportFragmentManager(), HomeLoginGuideSodaFragment.class);
        assertNotNull(guide);
        assertEquals(View.GONE, guide.requireView().getVisibility());
        // idleFor moves Robolectric's clock forward 61 s and runs the delayed tasks that come due,
        // just past the one-minute wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        settle();
        assertEquals(View.VISIBLE, guide.requireView().getVisibility());
        // the prompt at the foot and the player's controls show whole, the prompt over neither play nor next; the song's title stays clear of its time and seek bar
        View title = shown(main, R.id.immerse_audio_title), time = shown(main, R.id.music_seek_progress_tx), seek = shown(main, R.id.immerse_seek_bar);
        View play = shown(main, R.id.immerse_img_audio_play_ctl), next = shown(main, R.id.immerse_img_audio_play_next);
        ScreenCheck.assertShown(title, time, seek, play, next, guide.requireView().findViewById(R.id.btn_positive));
        assertFalse(Rect.intersects(rect(title), rect(time)) || Rect.intersects(rect(title), rect(seek)));
        assertFalse(Rect.intersects(rect(play), rect(guide.requireView())) || Rect.intersects(rect(next), rect(guide.requireView())));
    }

    private static View shown(MainActivity main, int id) {
        // Several views can share this id, so it takes the first one that is shown and has a
        // non-empty visible rectangle. If none qualifies it fails with the resource's entry name.
        for (View v : AoScreens.all(main.getWindow().getDecorView(), id)) if (v.isShown() && !rect(v).isEmpty()) return v;
        throw new AssertionError("no " + main.getResources().getResourceEntryName(id) + " on the screen");
    }

    private static Rect rect(View v) {
        Rect r = new Rect();
        // A view that is entirely clipped gives an empty Rect, so it intersects nothing and counts
        // as not on screen.
        return v.getGlobalVisibleRect(r) ? r : new Rect();
    }
}
