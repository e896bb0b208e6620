package com.bytedance.auto.lite20.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;

import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: playing music from the home cards (single song, music app recommend, multi-song). */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(80); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    static View cell(MainActivity main, String title) {
        RecyclerView rv = list(main.getSupportFragmentManager()).requireView().findViewById(R.id.rv_home_cell);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            TextView t = h == null ? null : h.itemView.findViewById(R.id.tv_group_title);
            System.out.println("CELL " + i + " " + (t == null ? h : t.getText()));
            if (t != null && title.contentEquals(t.getText())) return h.itemView;
        }
        throw new AssertionError("no group " + title);
    }

    static com.bytedance.auto.lite20.main.advance.list.page.HomeListFragment list(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof com.bytedance.auto.lite20.main.advance.list.page.HomeListFragment && f.isResumed())
                return (com.bytedance.auto.lite20.main.advance.list.page.HomeListFragment) f;
            com.bytedance.auto.lite20.main.advance.list.page.HomeListFragment in = list(f.getChildFragmentManager());
            if (in != null) return in;
        }
        return null;
    }

    private static MainActivity openHome() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?tab_category=home"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    private static void selectTab(MainActivity main, String label) {
        TabLayout tabs = main.findViewById(R.id.tl_home);
        for (int i = 0; i < tabs.getTabCount(); i++) if (label.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        settle();
    }

    private static String playingTitle() {
        IPlayWrapper play = GlobalAudio.INSTANCE.obtainAudioPlay();
        return play.isPlaying() ? play.getPlayingMedia().getTitle() : "(not playing)";
    }

    private static String playingList() {
        return new String(Base64.getDecoder().decode(GlobalAudio.INSTANCE.obtainAudioPlay().getSelectedMediaList().getId()));
    }

    /** Selects the music app's recommend feed first: the player outlives a test, and a card of the list already selected only toggles it. */
    private static RecyclerView playRecommendFirst(MainActivity main) {
        RecyclerView newSongs = cell(main, "New songs").findViewById(R.id.rv_group_content);
        ScreenCheck.tap(newSongs.getChildAt(1).findViewById(R.id.btn_play_here));
        settle();
        return newSongs;
    }

    @Test
    public void newSongCardsPlayInPlace() {
        MainActivity main = openHome();
        // the music app's recommend card plays its recommend feed and shows the song selected in it
        RecyclerView newSongs = playRecommendFirst(main);
        assertTrue(playingList(), playingList().startsWith("id=music_daily&"));
        assertEquals(playingTitle(), ((TextView) newSongs.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        ScreenCheck.assertShown(newSongs.getChildAt(1).findViewById(R.id.tv_title), newSongs.getChildAt(1).findViewById(R.id.cv_cover));
        // the single-song card plays the song it shows (the first new song, or the one its list played last)
        String shown = ((TextView) newSongs.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        ScreenCheck.tap(newSongs.getChildAt(0).findViewById(R.id.btn_play_here));
        settle();
        assertEquals(shown, playingTitle());
        assertTrue(playingList(), playingList().startsWith("id=8200000000000000001&"));
    }

    /** The music app's recommend card: a tap on its body (v_root) opens the player rather than only playing in place. */
    @Test
    public void recommendCardBodyOpensThePlayer() {
        MainActivity main = openHome();
        ScreenCheck.tap(((RecyclerView) cell(main, "New songs").findViewById(R.id.rv_group_content)).getChildAt(1));
        settle();
        assertEquals(com.bytedance.auto.lite20.immerse.R.id.immerse_immersesodamusicfragment, Navigation.findNavController(main,
                com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void multiSongCardOpensThePlayerOnTheSong() {
        MainActivity main = openHome();
        playRecommendFirst(main);
        selectTab(main, "Music");
        RecyclerView picks = cell(main, "Song picks").findViewById(R.id.rv_group_content);
        ScreenCheck.assertShown(picks.getChildAt(0).findViewById(R.id.tv_group_title));
        RecyclerView songs = picks.getChildAt(0).findViewById(R.id.rv_group_content);
        ScreenCheck.tap(songs.getChildAt(1));
        settle();
        assertEquals("Slow Lane Lullaby", playingTitle());
        assertEquals(com.bytedance.auto.lite20.immerse.R.id.immerse_immersesodamusicfragment, Navigation.findNavController(main,
                com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void playButtonOfTheCardPlayingPausesIt() {
        MainActivity main = openHome();
        playRecommendFirst(main);
        selectTab(main, "Music");
        // the second multi-song card starts its list at its own first song
        View card = ((RecyclerView) cell(main, "Song picks").findViewById(R.id.rv_group_content)).getChildAt(1);
        ScreenCheck.tap(card.findViewById(R.id.btn_play_here));
        settle();
        assertEquals("Mile Marker Nine", playingTitle());
        ScreenCheck.tap(card.findViewById(R.id.btn_play_here));
        settle();
        assertEquals("(not playing)", playingTitle());
        // another song card plays its own song, not the one paused
        View first = ((RecyclerView) cell(main, "Song picks").findViewById(R.id.rv_group_content)).getChildAt(0);
        first.findViewById(R.id.btn_play_here).performClick();
        settle();
        assertEquals("Paper Lanterns", playingTitle());
    }

    /** Job 21: a hot-news card fetches its desk's headlines and its play button plays them. */
    @Test
    public void hotNewsCardPlaysItsDesksHeadlines() {
        MainActivity main = openHome();
        View card = ((RecyclerView) cell(main, "Hot news").findViewById(R.id.rv_group_content)).getChildAt(0);
        java.util.List<String> shown = com.bytedance.awemeopen.biz.carplay.AoScreens.texts(card);
        assertTrue(shown.toString(), shown.contains("Night market returns to the old harbour"));
        assertTrue(shown.toString(), !shown.contains("Weekend forecast: light rain, mild winds"));
        ScreenCheck.tap(card.findViewById(R.id.btn_toutiao_news_play_here));
        settle();
        assertEquals("Town library extends weekend hours", playingTitle());
    }
}
