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
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.player.ui.widget.lyric.LrcEntry;
import com.bytedance.auto.lite.player.ui.widget.lyric.LrcView;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.card.holder.multimusic.CardMultiMusic;
import com.bytedance.auto.lite20.main.advance.list.card.holder.singlemusic.CardSingleMusic;
import com.bytedance.auto.lite20.main.advance.list.card.holder.soda_recommend.CardSodaRecommend;
import com.bytedance.auto.lite20.main.advance.list.card.holder.toutiao_news.CardToutiaoNews;
import com.bytedance.auto.lite20.main.advance.list.card.holder.toutiao_news.TouTiaoHotNewsViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;
import com.bytedance.auto.lite20.uishell.data.BaseColor;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.auto.lite20.uishell.data.FeedItemModelKt;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;

import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Base64;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: playing music from the home cards (single song, music app recommend, multi-song). */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest extends StandInTest {
    /** For cell and cards, which HomeTest uses (this class's steps wait by condition): lets the server answers reach the main looper. */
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

    /** The group of that title, scrolled into the shown tab's list, once the list holds it (its groups come from the network). */
    private static View scrolledTo(MainActivity main, String title) throws InterruptedException {
        return shown("group " + title, () -> {
            com.bytedance.auto.lite20.main.advance.list.page.HomeListFragment list = list(main.getSupportFragmentManager());
            RecyclerView rv = list == null ? null : list.requireView().findViewById(R.id.rv_home_cell);
            for (int i = 0; rv != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                TextView t = h == null ? null : h.itemView.findViewById(R.id.tv_group_title);
                if (t != null && title.contentEquals(t.getText())) return h.itemView;
            }
            return null;
        }, R.id.tv_group_title);
    }

    /**
     * Waits until find gives a view whose view id is shown (with its text, when a text), and returns that view. find looks
     * anew each time: a list rebinds its rows to other items as it scrolls and as its data comes.
     */
    private static View shown(String what, Supplier<View> find, int id) throws InterruptedException {
        View[] found = new View[1];
        TestApp.waitFor(what, () -> {
            View v = (found[0] = find.get()) == null ? null : found[0].findViewById(id);
            return v != null && v.isShown() && (!(v instanceof TextView) || ((TextView) v).length() > 0);
        });
        return found[0];
    }

    /** Card i of the group of that title, of that kind, laid out in the shown tab's list with its view id shown. */
    private static View card(MainActivity main, String group, int i, Class<?> kind, int id) throws InterruptedException {
        return shown(group + " card " + i, () -> cardNow(main, group, i, kind), id);
    }

    /** Row i of the list inside card c of the group (a song, a headline), laid out with its view id shown. */
    private static View row(MainActivity main, String group, int c, Class<?> kind, int i, int id) throws InterruptedException {
        return shown(group + " card " + c + " row " + i, () -> {
            View card = cardNow(main, group, c, kind);
            return card == null ? null : child(card.findViewById(R.id.rv_group_content), i);
        }, id);
    }

    /**
     * Card i of the group as the list lays it out now, if of that kind, or null: a row the list has just bound to the group
     * shows the cards of the group it showed before until the new cards' diff comes.
     */
    private static View cardNow(MainActivity main, String group, int i, Class<?> kind) {
        View card = child(group(main, group), i);
        return card != null && kind.isInstance(((RecyclerView) card.getParent()).getChildViewHolder(card)) ? card : null;
    }

    /** The card list of the group of that title as the shown tab's list lays it out now, or null. */
    private static View group(MainActivity main, String title) {
        com.bytedance.auto.lite20.main.advance.list.page.HomeListFragment list = list(main.getSupportFragmentManager());
        ViewGroup rv = list == null ? null : list.requireView().findViewById(R.id.rv_home_cell);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_group_title);
            if (t != null && title.contentEquals(t.getText())) return rv.getChildAt(i).findViewById(R.id.rv_group_content);
        }
        return null;
    }

    private static View child(View list, int i) {
        return list instanceof ViewGroup ? ((ViewGroup) list).getChildAt(i) : null;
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

    private static ActivityController<MainActivity> home;

    private static MainActivity openHome() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?tab_category=home"));
        return (home = Robolectric.buildActivity(MainActivity.class, intent).setup()).get();
    }

    /**
     * Each test leaves the app at its end. An activity left running (the portrait test's, which runs first) kept updating
     * under the later tests, and each of its getResources() set the app's screen type (UiManager) from its portrait screen:
     * a group whose cards came then was cut to that screen's columns (Song picks: 2 cards to a multiple of 4, none) and
     * stayed hidden.
     */
    @After
    public void leaveTheApp() {
        if (home != null) home.pause().stop();
        home = null;
    }

    private static void selectTab(MainActivity main, String label) {
        TabLayout tabs = main.findViewById(R.id.tl_home);
        for (int i = 0; i < tabs.getTabCount(); i++) if (label.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
    }

    private static String playingTitle() {
        IPlayWrapper play = GlobalAudio.INSTANCE.obtainAudioPlay();
        return play.isPlaying() ? play.getPlayingMedia().getTitle() : "(not playing)";
    }

    private static String playingList() {
        String id = GlobalAudio.INSTANCE.obtainAudioPlay().getSelectedMediaList().getId();
        try { return new String(Base64.getDecoder().decode(id)); } catch (IllegalArgumentException e) { return id; } // empty_media_list, before any
    }

    /** Waits until the player plays that title from the list whose id starts so: it starts after the server's answers. */
    private static void waitForPlaying(String title, String list) throws InterruptedException {
        TestApp.waitFor("playing " + title + " of " + list, () -> title.equals(playingTitle()) && playingList().startsWith(list));
    }

    /** Selects the music app's recommend feed first: the player outlives a test, and a card of the list already selected only toggles it. */
    private static RecyclerView playRecommendFirst(MainActivity main) throws InterruptedException {
        View group = scrolledTo(main, "New songs");
        ((RecyclerView) group.getParent()).scrollBy(0, group.getTop()); // the group at the top of the list, clear of the audio bar
        View card = card(main, "New songs", 1, CardSodaRecommend.class, R.id.btn_play_here);
        String title = ((TextView) card.findViewById(R.id.tv_title)).getText().toString();
        boolean toggles = playingList().startsWith("id=music_daily&");
        ScreenCheck.tap(card.findViewById(R.id.btn_play_here));
        if (!toggles) waitForPlaying(title, "id=music_daily&");
        return (RecyclerView) card(main, "New songs", 0, CardSingleMusic.class, R.id.btn_play_here).getParent();
    }

    @Test
    public void newSongCardsPlayInPlace() throws InterruptedException {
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
        waitForPlaying(shown, "id=8200000000000000001&");
        assertEquals(shown, playingTitle());
        assertTrue(playingList(), playingList().startsWith("id=8200000000000000001&"));
        // once the page is gone, the card's view model hears no more from the player
        MusicCardViewModel vm = ReflectionHelpers.callInstanceMethod(newSongs.getChildViewHolder(newSongs.getChildAt(0)), "getVmCard");
        home.pause().stop().destroy();
        home = null;
        GlobalAudio.INSTANCE.obtainAudioPlay().pause(true);
        waitForPlaying("(not playing)", "");
        settle();
        assertEquals(true, vm.isPlayingLiveData().getValue());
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
    public void newSongCardsShowTheirTitlesOnAPortraitScreen() throws InterruptedException {
        MainActivity main = openHome();
        View group = scrolledTo(main, "New songs");
        ((RecyclerView) group.getParent()).scrollBy(0, group.getTop()); // the group at the top of the list
        for (int i = 0; i < 2; i++) {
            View card = card(main, "New songs", i, i == 0 ? CardSingleMusic.class : CardSodaRecommend.class, R.id.tv_title);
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
    public void recommendCardBodyOpensThePlayer() throws InterruptedException {
        MainActivity main = openHome();
        scrolledTo(main, "New songs");
        ScreenCheck.tap(card(main, "New songs", 1, CardSodaRecommend.class, R.id.tv_title)); // once the card shows its song
        assertEquals(com.bytedance.auto.lite20.immerse.R.id.immerse_immersesodamusicfragment, Navigation.findNavController(main,
                com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment).getCurrentDestination().getId());
        TestApp.waitFor("the song's lyrics", () -> lyrics(main.getWindow().getDecorView()) != null
                && !((List<?>) ReflectionHelpers.getField(lyrics(main.getWindow().getDecorView()), "entries")).isEmpty());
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

    /**
     * Lyric times with a two-digit fraction are hundredths of a second (job 27): in the player the music app's recommend
     * card opens, a line stamped [00:02.50] starts at 2500 ms.
     */
    @Test
    public void lyricLineStartsAtItsHundredths() throws InterruptedException {
        MainActivity main = openHome();
        scrolledTo(main, "New songs");
        ScreenCheck.tap(card(main, "New songs", 1, CardSodaRecommend.class, R.id.tv_title));
        TestApp.waitFor("the song's lyrics", () -> lyrics(main.getWindow().getDecorView()) != null
                && !((List<?>) ReflectionHelpers.getField(lyrics(main.getWindow().getDecorView()), "entries")).isEmpty());
        LrcView shown = lyrics(main.getWindow().getDecorView());
        shown.setLyricText("hundredths", "[00:01.00]Paper lanterns on the water\n[00:02.50]Drifting where the road goes");
        List<LrcEntry> lines = ReflectionHelpers.getField(shown, "entries");
        assertEquals(2500L, lines.get(1).getTime());
    }

    /** The view drawn on a bitmap, moved right by the margin, with that margin left and right of it. */
    private static Bitmap drawn(View v, int margin) {
        Bitmap b = Bitmap.createBitmap(v.getWidth() + 2 * margin, v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.translate(margin, 0);
        v.draw(c);
        return b;
    }

    /** Puts the music tab's multi-song group, after a song played first, at the top of the list with its cards on screen. */
    private static void songPicks(MainActivity main) throws InterruptedException {
        playRecommendFirst(main);
        selectTab(main, "Music");
        View group = scrolledTo(main, "Song picks");
        ((RecyclerView) group.getParent()).scrollBy(0, group.getTop());
    }

    @Test
    public void multiSongCardOpensThePlayerOnTheSong() throws InterruptedException {
        MainActivity main = openHome();
        songPicks(main);
        ScreenCheck.assertShown(card(main, "Song picks", 0, CardMultiMusic.class, R.id.tv_group_title).findViewById(R.id.tv_group_title));
        View song = row(main, "Song picks", 0, CardMultiMusic.class, 1, R.id.tv_duration);
        // each song shows its length (Slow Lane Lullaby: 210 s)
        assertEquals("03:30", ((TextView) song.findViewById(R.id.tv_duration)).getText().toString());
        ScreenCheck.tap(song);
        waitForPlaying("Slow Lane Lullaby", "");
        assertEquals("Slow Lane Lullaby", playingTitle());
        assertEquals(com.bytedance.auto.lite20.immerse.R.id.immerse_immersesodamusicfragment, Navigation.findNavController(main,
                com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    /** A song the music app has no rights to (the catalogue's unavailable one) is not played from its card: the player says so. */
    @Test
    public void unavailableSongOfAMultiSongCardIsNotPlayed() throws InterruptedException {
        MainActivity main = openHome();
        songPicks(main);
        View song = row(main, "Song picks", 1, CardMultiMusic.class, 1, R.id.tv_title);
        assertEquals("Exit Ramp Echo", ((TextView) song.findViewById(R.id.tv_title)).getText().toString());
        ScreenCheck.tap(song);
        String noRights = main.getString(com.bytedance.auto.lite20.uishell.R.string.uishell_play_failure_no_copyright);
        TestApp.waitFor("the toast " + noRights, () -> noRights.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(noRights, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!"Exit Ramp Echo".equals(playingTitle()));
    }

    @Test
    public void playButtonOfTheCardPlayingPausesIt() throws InterruptedException {
        MainActivity main = openHome();
        songPicks(main);
        // the second multi-song card starts its list at its own first song
        View play = card(main, "Song picks", 1, CardMultiMusic.class, R.id.btn_play_here).findViewById(R.id.btn_play_here);
        ScreenCheck.tap(play);
        waitForPlaying("Mile Marker Nine", "");
        assertEquals("Mile Marker Nine", playingTitle());
        // the button takes a second tap once its debounce (500 ms from the first) has passed, as a finger's would come
        TestApp.waitFor("the debounce", () -> System.currentTimeMillis() - (Long) play.getTag(com.bytedance.auto.lite.base.R.id.last_click_time) > 500);
        ScreenCheck.tap(play);
        waitForPlaying("(not playing)", "");
        assertEquals("(not playing)", playingTitle());
        // another song card plays its own song, not the one paused
        card(main, "Song picks", 0, CardMultiMusic.class, R.id.btn_play_here).findViewById(R.id.btn_play_here).performClick();
        waitForPlaying("Paper Lanterns", "");
        assertEquals("Paper Lanterns", playingTitle());
    }

    /** Texts laid on a card's picture read (4.5:1) over the darkest and the lightest picture under its scrim (the same by day and by night). */
    private static void readableOnAnyPicture(View picture, TextView... texts) {
        Drawable fg = picture.getForeground();
        AoScreens.readsOnAnyPicture(fg instanceof ColorDrawable ? ((ColorDrawable) fg).getColor() : Color.TRANSPARENT, texts);
    }

    /** Job 21: a hot-news card fetches its desk's headlines and its play button plays them. */
    @Test
    public void hotNewsCardPlaysItsDesksHeadlines() throws InterruptedException {
        MainActivity main = openHome();
        View group = scrolledTo(main, "Hot news");
        ((RecyclerView) group.getParent()).scrollBy(0, group.getTop()); // as far up as the list goes, clear of the audio bar
        row(main, "Hot news", 0, CardToutiaoNews.class, 0, R.id.tv_title); // the card fetches its headlines once bound
        View card = card(main, "Hot news", 0, CardToutiaoNews.class, R.id.btn_toutiao_news_play_here);
        java.util.List<String> shown = com.bytedance.awemeopen.biz.carplay.AoScreens.texts(card);
        assertTrue(shown.toString(), shown.contains("Night market returns to the old harbour"));
        assertTrue(shown.toString(), !shown.contains("Weekend forecast: light rain, mild winds"));
        readableOnAnyPicture(card.findViewById(R.id.cv_bg), card.findViewById(R.id.tv_title),
                ((ViewGroup) card.findViewById(R.id.rv_group_content)).getChildAt(0).findViewById(R.id.tv_title));
        // each bind of the card shows its headlines anew, the second from memory as the first
        RecyclerView desk = (RecyclerView) card.getParent();
        androidx.lifecycle.LiveData<?> news = new androidx.lifecycle.ViewModelProvider(list(main.getSupportFragmentManager()))
                .get(TouTiaoHotNewsViewModel.class).queryListLiveData(((Card) ReflectionHelpers.getField(desk.getChildViewHolder(card), "newsCard")).getPlid());
        for (int i = 0; i < 2; i++) {
            Object before = news.getValue();
            desk.getAdapter().notifyItemChanged(0);
            settle();
            assertNotSame("bind " + i, before, news.getValue());
        }
        ScreenCheck.tap(card(main, "Hot news", 0, CardToutiaoNews.class, R.id.btn_toutiao_news_play_here).findViewById(R.id.btn_toutiao_news_play_here));
        waitForPlaying("Town library extends weekend hours", "");
        assertEquals("Town library extends weekend hours", playingTitle());
    }
}
