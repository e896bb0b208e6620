package com.bytedance.auto.lite20.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.player.ui.widget.lyric.LrcView;
import com.bytedance.auto.lite20.uishell.data.BaseColor;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.auto.lite20.uishell.data.FeedItemModelKt;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;

import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: playing music from the home cards (single song, music app recommend, multi-song). */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest extends StandInTest {
    private static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(80); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The group's card list, once it has laid out at least n cards (its data comes from the network). */
    static RecyclerView cards(View group, int n) {
        RecyclerView rv = group.findViewById(R.id.rv_group_content);
        for (int i = 0; i < 100 && rv.getChildCount() < n; i++) settle();
        return rv;
    }

    static View cell(MainActivity main, String title) {
        RecyclerView rv = list(main.getSupportFragmentManager()).requireView().findViewById(R.id.rv_home_cell);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            TextView t = h == null ? null : h.itemView.findViewById(R.id.tv_group_title);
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
        RecyclerView newSongs = cards(cell(main, "New songs"), 2);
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
        for (int i = 0; i < 2; i++) {
            View c = newSongs.getChildAt(i);
            readableOnAnyPicture(c.findViewById(R.id.cv_bg), c.findViewById(R.id.tv_title), c.findViewById(R.id.tv_subtitle));
        }
        // the single-song card plays the song it shows (the first new song, or the one its list played last)
        String shown = ((TextView) newSongs.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        ScreenCheck.tap(newSongs.getChildAt(0).findViewById(R.id.btn_play_here));
        settle();
        assertEquals(shown, playingTitle());
        assertTrue(playingList(), playingList().startsWith("id=8200000000000000001&"));
    }

    static LrcView lyrics(View v) {
        if (v instanceof LrcView && v.isShown()) return (LrcView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            LrcView in = lyrics(((ViewGroup) v).getChildAt(i));
            if (in != null) return in;
        }
        return null;
    }

    /** On a portrait screen the new-song cards are narrow: each shows its song's title and artist under the cover. */
    @Test
    @Config(qualifiers = "w720dp-h1280dp-port")
    public void newSongCardsShowTheirTitlesOnAPortraitScreen() {
        View group = cell(openHome(), "New songs");
        ((RecyclerView) group.getParent()).scrollBy(0, group.getTop()); // the group at the top of the list
        settle();
        RecyclerView newSongs = cards(group, 2);
        for (int i = 0; i < 2; i++) {
            View card = newSongs.getChildAt(i);
            assertTrue(((TextView) card.findViewById(R.id.tv_title)).getText().length() > 0);
            ScreenCheck.assertShown(card.findViewById(R.id.cv_cover), card.findViewById(R.id.tv_title), card.findViewById(R.id.tv_subtitle));
        }
    }

    /**
     * The music app's recommend card: a tap on its body (v_root) opens the player rather than only playing in place; the
     * player shows the song's lyrics (job 27): by day the current line in its palette's dark colour (8), the other lines
     * in one that reads on the page behind them; no line runs past the view's edges.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendCardBodyOpensThePlayer() {
        MainActivity main = openHome();
        ScreenCheck.tap(cards(cell(main, "New songs"), 2).getChildAt(1));
        settle();
        assertEquals(com.bytedance.auto.lite20.immerse.R.id.immerse_immersesodamusicfragment, Navigation.findNavController(main,
                com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment).getCurrentDestination().getId());
        for (int i = 0; i < 100 && (lyrics(main.getWindow().getDecorView()) == null
                || ((List<?>) ReflectionHelpers.getField(lyrics(main.getWindow().getDecorView()), "entries")).isEmpty()); i++) settle();
        LrcView shown = lyrics(main.getWindow().getDecorView());
        ScreenCheck.assertShown(shown);
        List<BaseColor> palette = GlobalAudio.INSTANCE.obtainAudioPlay().getPlayingMedia().getMusicColors().getBaseColors();
        assertEquals(FeedItemModelKt.getColor(palette.get(8)), ((Paint) ReflectionHelpers.getField(shown, "highlightPaint")).getColor());
        shown.setVisibility(View.INVISIBLE);
        Bitmap page = drawn(shown.getRootView(), 0);
        shown.setVisibility(View.VISIBLE);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        double contrast = AoScreens.contrast(((Paint) ReflectionHelpers.getField(shown, "defaultPaint")).getColor(),
                page.getPixel(at[0] + shown.getWidth() / 2, at[1] + shown.getHeight() / 2));
        assertTrue("lyric lines contrast " + contrast, contrast >= 4.5);
        // a line longer than the view is drawn within it: on a canvas three times its width, the thirds left and right stay blank
        // (but for the faint fringe of the letters' edges)
        shown.setLyricText("long-line", "[00:00.00]Paper lanterns on the water, drifting where the road goes, hold the light a little longer");
        int w = shown.getWidth(), h = shown.getHeight();
        Bitmap wide = drawn(shown, w);
        for (int x = 0; x < 3 * w; x++) for (int y = 0; y < h; y++)
            if (x < w || x >= 2 * w) assertTrue("a lyric line runs past the view's edge at x=" + (x - w), Color.alpha(wide.getPixel(x, y)) < 128);
    }

    /** The view drawn on a bitmap, moved right by the margin, with that margin left and right of it. */
    private static Bitmap drawn(View v, int margin) {
        Bitmap b = Bitmap.createBitmap(v.getWidth() + 2 * margin, v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.translate(margin, 0);
        v.draw(c);
        return b;
    }

    /** The music tab's multi-song group, after a song played first, at the top of the list with its cards on screen. */
    private static View songPicks(MainActivity main) {
        playRecommendFirst(main);
        selectTab(main, "Music");
        View group = cell(main, "Song picks");
        ((RecyclerView) group.getParent()).scrollBy(0, group.getTop());
        settle();
        return group;
    }

    @Test
    public void multiSongCardOpensThePlayerOnTheSong() {
        MainActivity main = openHome();
        RecyclerView picks = cards(songPicks(main), 1);
        ScreenCheck.assertShown(picks.getChildAt(0).findViewById(R.id.tv_group_title));
        RecyclerView songs = picks.getChildAt(0).findViewById(R.id.rv_group_content);
        // each song shows its length (Slow Lane Lullaby: 210 s)
        assertEquals("03:30", ((TextView) songs.getChildAt(1).findViewById(R.id.tv_duration)).getText().toString());
        ScreenCheck.tap(songs.getChildAt(1));
        settle();
        assertEquals("Slow Lane Lullaby", playingTitle());
        assertEquals(com.bytedance.auto.lite20.immerse.R.id.immerse_immersesodamusicfragment, Navigation.findNavController(main,
                com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    /** A song the music app has no rights to (the catalogue's unavailable one) is not played from its card: the player says so. */
    @Test
    public void unavailableSongOfAMultiSongCardIsNotPlayed() {
        MainActivity main = openHome();
        RecyclerView songs = cards(songPicks(main), 2).getChildAt(1).findViewById(R.id.rv_group_content);
        assertEquals("Exit Ramp Echo", ((TextView) songs.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        ScreenCheck.tap(songs.getChildAt(1));
        settle();
        assertEquals(main.getString(com.bytedance.auto.lite20.uishell.R.string.uishell_play_failure_no_copyright),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!"Exit Ramp Echo".equals(playingTitle()));
    }

    @Test
    public void playButtonOfTheCardPlayingPausesIt() {
        MainActivity main = openHome();
        playRecommendFirst(main);
        selectTab(main, "Music");
        // the second multi-song card starts its list at its own first song
        View group = cell(main, "Song picks");
        ((RecyclerView) group.getParent()).scrollBy(0, group.getTop()); // the group at the top of the list, its cards on screen
        settle();
        View card = cards(group, 2).getChildAt(1);
        ScreenCheck.tap(card.findViewById(R.id.btn_play_here));
        settle();
        assertEquals("Mile Marker Nine", playingTitle());
        ScreenCheck.tap(card.findViewById(R.id.btn_play_here));
        settle();
        assertEquals("(not playing)", playingTitle());
        // another song card plays its own song, not the one paused
        View first = cards(cell(main, "Song picks"), 1).getChildAt(0);
        first.findViewById(R.id.btn_play_here).performClick();
        settle();
        assertEquals("Paper Lanterns", playingTitle());
    }

    /** Texts laid on a card's picture read (4.5:1) over the darkest and the lightest picture under its scrim (the same by day and by night). */
    private static void readableOnAnyPicture(View picture, TextView... texts) {
        Drawable fg = picture.getForeground();
        AoScreens.readsOnAnyPicture(fg instanceof ColorDrawable ? ((ColorDrawable) fg).getColor() : Color.TRANSPARENT, texts);
    }

    /** Job 21: a hot-news card fetches its desk's headlines and its play button plays them. */
    @Test
    public void hotNewsCardPlaysItsDesksHeadlines() {
        MainActivity main = openHome();
        View card = cards(cell(main, "Hot news"), 1).getChildAt(0);
        cards(card, 1); // the card fetches its headlines once bound
        java.util.List<String> shown = com.bytedance.awemeopen.biz.carplay.AoScreens.texts(card);
        assertTrue(shown.toString(), shown.contains("Night market returns to the old harbour"));
        assertTrue(shown.toString(), !shown.contains("Weekend forecast: light rain, mild winds"));
        readableOnAnyPicture(card.findViewById(R.id.cv_bg), card.findViewById(R.id.tv_title),
                ((ViewGroup) card.findViewById(R.id.rv_group_content)).getChildAt(0).findViewById(R.id.tv_title));
        ScreenCheck.tap(card.findViewById(R.id.btn_toutiao_news_play_here));
        settle();
        assertEquals("Town library extends weekend hours", playingTitle());
    }
}
