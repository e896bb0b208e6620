package com.bytedance.auto.lite20.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.search.extension.SearchExtActivity;
import com.bytedance.auto.lite20.search.history.SearchHistoryManager;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.mediaservice.audio.StartPlayKt;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37 and 38: search by keyword (suggestions, history, result tabs) and search handed over by another app. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ScreenTest {
    /** Types a keyword and presses the keyboard's search key. */
    static void searchFor(Activity a, String keyword) {
        TextView input = a.findViewById(R.id.input_edit_text);
        input.setText(keyword);
        // Calls the view's editor action handling as if the keyboard's search key were pressed.
        // The idle that follows runs whatever that queued on the main looper.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row of the list is shown in full, none under another view. */
    static void rowsShown(Activity a, int list, int count) {
        // Advancing the looper clock one second lets pending layout and animation finish before
        // rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup rows = a.findViewById(list);
        // A RecyclerView's children are only its laid-out rows, so a row that did not fit is
        // missing from the count. The message lists the texts that did show.
        assertEquals(texts(rows).toString(), count, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) ScreenCheck.assertShown(rows.getChildAt(i).findViewById(R.id.item_text));
    }

    /** The history lists every kept keyword under the search bar, each tapped where it shows. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void historyShowsEveryKeptKeyword() {
        // Seeded before the activity opens, so the page reads the keywords as it starts.
        for (String k : List.of("tyre", "noodles", "pier", "lake")) SearchHistoryManager.INSTANCE.addNewKeywordToHistory(k);
        MainActivity main = open(MainActivity.class, "byted://deeplink/search");
        waitFor("the history", () -> texts(main, R.id.history_recyclerView).containsAll(List.of("tyre", "noodles", "pier", "lake")));
        ScreenCheck.assertShown(main.findViewById(R.id.input_edit_text), main.findViewById(R.id.search_btn), main.findViewById(R.id.history_text));
        // The expected count is the manager's full list, so keywords kept by earlier tests in the
        // process must show too.
        rowsShown(main, R.id.history_recyclerView, SearchHistoryManager.INSTANCE.getHistoryList().size());
        ViewGroup rows = main.findViewById(R.id.history_recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) { // a short keyword shows whole on its row
            TextView k = rows.getChildAt(i).findViewById(R.id.item_text);
            // Only keywords of at most eight characters must have no ellipsized characters on
            // their first line; longer ones may be cut. getLayout needs the measured view the
            // native graphics mode gives.
            if (k.length() <= 8) assertEquals(k.getText() + " cut", 0, k.getLayout().getEllipsisCount(0));
        }
        try { Thread.sleep(900); } catch (InterruptedException e) { throw new AssertionError(e); } // a row drops taps within 800 ms of being bound
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Taps the text of the row whose texts include "pier", where it actually shows on
            // screen.
            if (texts(rows.getChildAt(i)).contains("pier")) ScreenCheck.tap(rows.getChildAt(i).findViewById(R.id.item_text));
        }
        // Success needs both the result page and the input filled with the tapped keyword.
        waitFor("the result page", () -> at(main, R.id.search_result_fragment)
                && "pier".equals(((TextView) main.findViewById(R.id.input_edit_text)).getText().toString()));
        // Clears the shared history so other tests start without these keywords.
        SearchHistoryManager.INSTANCE.deleteAllHistory();
    }

    /** With the floating audio bar up and five kept keywords, 换一换 and four rows of suggestions show beside the history, clear of the bar. */
    @Test
    public void suggestionsShowBesideFiveKeywordsClearOfTheAudioBar() {
        com.bytedance.auto.lite.TestApp.agree();
        // Playback starts before the search page opens, so the floating audio bar is up when the
        // page lays out.
        StartPlayKt.INSTANCE.playImmediatelySync("byted://link/immerse?item_id=8000000000000000001&source=standin_audio&is_album=true&media_type=audio");
        SearchHistoryManager.INSTANCE.deleteAllHistory(); // the keywords other tests of the class searched stay kept
        for (String k : List.of("tyre", "noodles", "pier", "lake", "fog")) SearchHistoryManager.INSTANCE.addNewKeywordToHistory(k);
        MainActivity main = open(MainActivity.class, "byted://deeplink/search");
        // Waits for all three together: five history rows, at least two suggestion texts, and the
        // audio bar on screen.
        waitFor("the history and the suggestions", () -> texts(main, R.id.history_recyclerView).size() == 5
                && texts(main, R.id.suggest_recycler_view).size() >= 2 && main.findViewById(R.id.cl_audio_bar_root).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup suggestions = main.findViewById(R.id.suggest_recycler_view);
        ScreenCheck.assertShown(main.findViewById(R.id.suggest_refresh));
        // getChildAt returns null past the laid-out children, so fewer than eight suggestion rows
        // fails here.
        for (int i = 0; i < 8; i++) ScreenCheck.assertShown(suggestions.getChildAt(i).findViewById(R.id.item_text));
        // Pausing keeps the audio bar from carrying into later tests.
        GlobalAudio.INSTANCE.obtainAudioPlay().pause(true);
        SearchHistoryManager.INSTANCE.deleteAllHistory();
    }

    @Test
    public void job37_keywordLinkShowsResultsAndKeepsHistory() {
        // A key parameter in the link skips the search home and opens results for that keyword.
        MainActivity main = open(MainActivity.class, "byted://deeplink/search?key=lake");
        waitFor("the result page", () -> at(main, R.id.search_result_fragment));
        waitFor("the short-video results", () -> texts(main, R.id.result_view_pager).contains("Morning fog over a made-up lake #calm"));
        assertTrue(texts(main, R.id.result_view_pager).contains("Lake diaries, part two: the pier at dusk"));
        // The noodles title must not appear, so results are limited to the keyword's matches.
        assertFalse(texts(main, R.id.result_view_pager).contains("Tomato egg noodles in ten minutes"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenCheck.assertShown(main.findViewById(R.id.result_tabLayout), main.findViewById(R.id.input_edit_text));
        TabLayout tabs = main.findViewById(R.id.result_tabLayout);
        // Tab 0 is taken as the selected tab on opening and tab 1 as an unselected one.
        TextView on = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_name), off = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_name);
        assertNotEquals("the selected tab's name in its own colour", on.getCurrentTextColor(), off.getCurrentTextColor());
        assertTrue("the other tabs' names read on the page", AoScreens.contrast(off.getCurrentTextColor(), AoScreens.behind(off)) >= 4.5);
        ViewGroup results = main.findViewById(R.id.result_view_pager).findViewById(R.id.result_recycler_view);
        ScreenCheck.assertShown(results.getChildAt(0), results.getChildAt(1));
        // the like counts on the covers read on a light cover and on a dark one
        List<View> likes = AoScreens.all(results, R.id.like_count);
        assertFalse(likes.isEmpty());
        // Each like count's background colour is combined by AoScreens.over with a white and a
        // black cover. The text must reach 4.5 on both.
        for (View like : likes) for (int cover : new int[]{Color.WHITE, Color.BLACK})
            assertTrue(AoScreens.contrast(((TextView) like).getCurrentTextColor(), AoScreens.over(((ColorDrawable) like.getBackground()).getColor(), cover)) >= 4.5);
        // so does the person icon beside each count, on a shade of its own
        for (View icon : AoScreens.all(results, R.id.like_icon)) for (int cover : new int[]{Color.WHITE, Color.BLACK})
            assertTrue(AoScreens.contrast(((ImageView) icon).getImageTintList().getDefaultColor(), AoScreens.over(((ColorDrawable) icon.getBackground()).getColor(), cover)) >= 3);
        // Drains the intents started while the page opened, so the next nextStarted is the one the
        // tap causes.
        while (nextStarted() != null) { } // what the start of the page itself asked for
        try { Thread.sleep(900); } catch (InterruptedException e) { throw new AssertionError(e); } // a row drops taps within 800 ms of being bound
        ScreenCheck.tap(results.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = nextStarted();
        assertNotNull(link);
        // The package manager must resolve the started intent to OpenAwemeSchemaActivity.
        assertEquals(com.bytedance.auto.lite.OpenAwemeSchemaActivity.class.getName(),
                main.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Opening that activity with the link's data is expected to start SelectedFeedActivity
        // next.
        open(com.bytedance.auto.lite.OpenAwemeSchemaActivity.class, link.getDataString());
        assertEquals(com.bytedance.awemeopen.biz.carplay.feed.activity.selected.SelectedFeedActivity.class.getName(),
                nextStarted().getComponent().getClassName());

        main.findViewById(R.id.back_btn).performClick();
        waitFor("the search home", () -> at(main, R.id.search_home_fragment));
        main.findViewById(R.id.clear_input_btn).performClick();
        // "lake" is in the history because the link's search kept it; this test does not clear it.
        waitFor("the history", () -> texts(main, R.id.history_recyclerView).contains("lake"));
    }

    /** A news hit stands in its column with its title on the screen. */
    @Test
    public void newsHitShowsItsTitle() {
        MainActivity main = open(MainActivity.class, "byted://deeplink/search?key=library");
        waitFor("the result page", () -> at(main, R.id.search_result_fragment));
        TabLayout tabs = main.findViewById(R.id.result_tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (main.getString(R.string.search_tab_toutiao_title).contentEquals(tabs.getTabAt(i).getContentDescription())) tabs.getTabAt(i).select();
        waitFor("the news hit", () -> texts(main, R.id.result_view_pager).contains("Town library extends weekend hours"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        java.util.ArrayList<View> title = new java.util.ArrayList<>();
        main.findViewById(R.id.result_view_pager).findViewsWithText(title, "Town library extends weekend hours", View.FIND_VIEWS_WITH_TEXT);
        // Drops hidden copies of the title, such as those on other pager pages. get(0) then throws
        // if none is shown.
        title.removeIf(v -> !v.isShown());
        ScreenCheck.assertShown(title.get(0));
        // the duration on the cover reads on a light cover and on a dark one
        TextView duration = (TextView) AoScreens.all(main.findViewById(R.id.result_view_pager), R.id.tv_duration).stream().filter(View::isShown).findFirst().get();
        for (int cover : new int[]{Color.WHITE, Color.BLACK})
            assertTrue(AoScreens.contrast(duration.getCurrentTextColor(), AoScreens.over(((ColorDrawable) duration.getBackground()).getColor(), cover)) >= 4.5);
    }

    /** With no history the suggestions take the page's width, four rows whole; typing shows the matches; tapping one searches it. */
    @Test
    public void suggestionsAndTypedMatchesLeadToResults() {
        // An empty history leaves the suggestions the room that the width check below expects.
        SearchHistoryManager.INSTANCE.deleteAllHistory();
        MainActivity main = open(MainActivity.class, "byted://deeplink/search");
        waitFor("the suggestions", () -> texts(main, R.id.suggest_recycler_view).contains("Tomato egg noodles in ten minutes"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup suggestions = main.findViewById(R.id.suggest_recycler_view);
        ScreenCheck.assertShown(main.findViewById(R.id.input_edit_text), main.findViewById(R.id.suggest_text));
        // Wider than half the window means the suggestions spread into the space the history would
        // take.
        assertTrue("the suggestions in the empty history's half too", suggestions.getWidth() > main.getWindow().getDecorView().getWidth() / 2);
        for (int i = 0; i < 8; i++) ScreenCheck.assertShown(suggestions.getChildAt(i).findViewById(R.id.item_text));
        TextView first = suggestions.getChildAt(0).findViewById(R.id.item_text);
        int row = ((GradientDrawable) first.getBackground()).getColor().getDefaultColor();
        assertTrue("suggestion text on its row", AoScreens.contrast(first.getCurrentTextColor(), row) >= 4.5);
        ((TextView) main.findViewById(R.id.input_edit_text)).setText("lake");
        waitFor("the matches", () -> texts(main, R.id.input_match_recycler_view).size() >= 2);
        rowsShown(main, R.id.input_match_recycler_view, texts(main, R.id.input_match_recycler_view).size());
        ((TextView) main.findViewById(R.id.input_edit_text)).setText("pier");
        // Typing "pier" narrows the matches to exactly one title.
        waitFor("the matches", () -> texts(main, R.id.input_match_recycler_view).equals(List.of("Lake diaries, part two: the pier at dusk")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenCheck.tap(((ViewGroup) main.findViewById(R.id.input_match_recycler_view)).getChildAt(0).findViewById(R.id.item_text));
        waitFor("the result page", () -> at(main, R.id.search_result_fragment));
        waitFor("the results", () -> texts(main, R.id.result_view_pager).contains("Lake diaries, part two: the pier at dusk"));
    }

    /**
     * The music results show each song's title and singer whole, by night and by day; a members' song opens its page,
     * where the 会员 tag reads on the light background from top to foot.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void vipSongPageShowsItsTagReadably() throws Exception {
        MainActivity last = null;
        // Night runs first and day second. The day activity is left in last, so the song page
        // opened after the loop is seen by day.
        for (String mode : new String[]{"+night", "+notnight"}) { // the song's page below by day
            org.robolectric.RuntimeEnvironment.setQualifiers(mode);
            // Each mode opens a new activity, since the qualifiers apply to activities created
            // after they are set.
            MainActivity m = last = open(MainActivity.class, "byted://deeplink/search?key=trio"); // the band's songs
            waitFor("the result page", () -> at(m, R.id.search_result_fragment));
            TabLayout tabs = m.findViewById(R.id.result_tabLayout);
            for (int i = 0; i < tabs.getTabCount(); i++)
                if (m.getString(R.string.search_tab_qishui_title).contentEquals(tabs.getTabAt(i).getContentDescription())) tabs.getTabAt(i).select();
            waitFor("the songs", () -> texts(m, R.id.result_view_pager).containsAll(List.of("Windshield Rain", "Slow Lane Lullaby")));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (View singer : AoScreens.all(m.findViewById(R.id.result_view_pager), R.id.tv_author))
                for (TextView t : new TextView[]{((View) singer.getParent()).findViewById(R.id.tv_title), (TextView) singer}) {
                    android.text.Layout l = t.getLayout(); // every line shown, the last not cut
                    // The last line must have no ellipsized characters, and the laid-out text must
                    // fit in the view's height minus its padding, so no line is clipped.
                    assertTrue(mode + " " + t.getText() + " cut", l.getEllipsisCount(l.getLineCount() - 1) == 0
                            && l.getHeight() <= t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom());
                }
            ScreenCheck.screenshot(m, "search-music" + mode);
        }
        MainActivity main = last;
        Thread.sleep(900); // a row drops taps within 800 ms of being bound
        ScreenCheck.tap(touchableWithText(main.findViewById(R.id.result_view_pager), "Windshield Rain"));
        waitFor("the song's page with its tag", () -> AoScreens.all(main.getWindow().getDecorView(), R.id.immerse_vip_tag).stream().anyMatch(View::isShown));
        TextView tag = (TextView) AoScreens.all(main.getWindow().getDecorView(), R.id.immerse_vip_tag).stream().filter(View::isShown).findFirst().get();
        View page = tag;
        while (page.findViewById(R.id.immerse_audio_bg) == null) page = (View) page.getParent();
        View bg = page.findViewById(R.id.immerse_audio_bg);
        // Waits until the background becomes a GradientDrawable, which the loop below needs.
        waitFor("the song's colours", () -> bg.getBackground() instanceof GradientDrawable);
        for (int c : ((GradientDrawable) bg.getBackground()).getColors())
            assertTrue("会员 on " + Integer.toHexString(c), AoScreens.contrast(tag.getCurrentTextColor(), c) >= 4.5);
        GlobalAudio.INSTANCE.obtainAudioPlay().pause(true);
    }

    /** A blank keyword is refused with a hint and stays on the home page; a keyword nothing matches shows the empty page. */
    @Test
    public void blankKeywordIsRefusedAndUnknownKeywordShowsEmptyPage() {
        MainActivity main = open(MainActivity.class, "byted://deeplink/search");
        waitFor("the search home", () -> at(main, R.id.search_home_fragment));
        // A keyword of only spaces counts as blank: the toast appears and the page stays on the
        // search home.
        searchFor(main, "   ");
        assertEquals(main.getString(R.string.search_keyword_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(at(main, R.id.search_home_fragment));

        // A keyword with no matches still opens the result page, but that page shows the empty
        // text.
        searchFor(main, "zzqx");
        waitFor("the result page", () -> at(main, R.id.search_result_fragment));
        waitFor("the empty page", () -> texts(main, R.id.result_view_pager).contains(main.getString(R.string.base_empty_text)));
        TextView tip = (TextView) AoScreens.all(main.findViewById(R.id.result_view_pager), R.id.tv_tips).stream().filter(View::isShown).findFirst().get();
        assertTrue(AoScreens.contrast(tip.getCurrentTextColor(), AoScreens.behind(tip)) >= 4.5);
    }

    /** Home's search bar shows one of the server's suggestions (CubeSearchServiceImpl); tapped, it is the hint, searched with no typing. */
    @Test
    public void homeSearchBarSuggestionIsSearchedWithoutTyping() throws InterruptedException {
        SearchHistoryManager.INSTANCE.deleteAllHistory(); // the suggestions then have the page below the search bar
        MainActivity main = open(MainActivity.class, "byted://deeplink/main?from=card");
        TextView bar = main.findViewById(com.bytedance.auto.lite20.main.R.id.btn_home_search_tv);
        waitFor("the home's suggestion", () -> bar.length() > 0);
        // Waits until the suggestion fits on a single line of the bar.
        waitFor("the suggestion on one line of its box", () -> bar.getLineCount() == 1);
        String hint = bar.getText().toString();
        Thread.sleep(150); // the app drops a navigation within 100 ms of the last one (deepLinkNavigateTo)
        bar.performClick();
        waitFor("the search home", () -> at(main, R.id.search_home_fragment) && main.findViewById(R.id.input_edit_text) != null);
        // The bar's text becomes the input's hint, not its text.
        assertEquals(hint, String.valueOf(((TextView) main.findViewById(R.id.input_edit_text)).getHint()));
        waitFor("the suggestions", () -> texts(main, R.id.suggest_recycler_view).contains(hint));
        // Pressing search with an empty input is expected to search the hint, which the result
        // page's input then shows.
        main.findViewById(R.id.search_btn).performClick();
        waitFor("the result page for the hint", () -> at(main, R.id.search_result_fragment)
                && hint.equals(((TextView) main.findViewById(R.id.input_edit_text)).getText().toString()));
    }

    @Test
    public void job38_searchHandedOverOpensTheFoundVideos() {
        SearchExtActivity ext = open(SearchExtActivity.class, "byted://deeplink/search_ext?source_type=video&keywords=lake");
        // SearchExtActivity finishes itself once it has started the next activity.
        waitFor("the hand-over", ext::isFinishing);
        Intent next = nextStarted();
        assertNotNull(next);
        Uri uri = next.getData();
        assertEquals("/aweme", uri.getPath());
        assertEquals("detail", uri.getQueryParameter("page"));
        // The found videos' ids in one parameter, in the order given; the whole string must match.
        assertEquals("7100000000000000001%237100000000000000002%237100000000000000007", uri.getQueryParameter("item_ids"));
    }

    /** A second link handed over whose search fails: retry searches that link again, not the first. */
    @Test
    public void retrySearchesTheLatestLinkHandedOver() {
        int port = server.port();
        // With the server stopped, the handed-over searches fail and the retry button appears.
        server.stop();
        ActivityController<SearchExtActivity> ext = Robolectric.buildActivity(SearchExtActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/search_ext?source_type=video&keywords=lake"))).setup();
        // The second link reaches the same activity through newIntent, replacing lake with
        // noodles.
        ext.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/search_ext?source_type=video&keywords=noodles")));
        View retry = ext.get().findViewById(R.id.btn_search_ext_retry);
        waitFor("the search error", retry::isShown);
        // Restarted on the same port, so the base URL the app already uses reaches the new server.
        server = StandInServer.start(port);
        ScreenCheck.tap(retry);
        waitFor("the hand-over", ext.get()::isFinishing);
        // The started link carries the noodles result's id, so retry searched the latest link, not
        // the first.
        assertEquals("7100000000000000003", nextStarted().getData().getQueryParameter("item_ids"));
    }

    /** Without a keyword (or with none found) the hand-over tells the user and opens the feed instead. */
    @Test
    public void handOverWithoutKeywordOpensTheFeed() {
        SearchExtActivity ext = open(SearchExtActivity.class, "byted://deeplink/search_ext?source_type=video");
        waitFor("the hand-over", ext::isFinishing);
        assertEquals(ext.getString(R.string.search_ext_tip_feed), ShadowToast.getTextOfLatestToast());
        // Without a keyword, the feed link is the only activity started; the assertNull below
        // shows nothing followed it.
        assertEquals("byted://deeplink/aweme", nextStarted().getDataString());
        assertNull(nextStarted());
    }
}
