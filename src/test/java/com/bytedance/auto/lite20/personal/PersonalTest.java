/*
 * Robolectric tests for the personal centre and the pages under it: the account header and
 * entrance grid, logging out and signing in as another user, watch history and favourites with
 * deletion in edit mode, bound accounts, clearing the cache, settings, privacy pages, the data
 * download and the about page. signedIn runs the real QR login against the test server that
 * ScreenTest exposes as server. It returns at once whenever AccountManager already reports a
 * login, so the signed-in user carries over from test to test, and job13 logs out at its end for
 * that reason. Tests open the centre by deep link with personalCentre and then step through pages
 * with entrance, tap or click, each of which waits for the destination id. Backend state is set up
 * and read through plain HTTP calls that carry the user's token (asUser, list, history). The
 * visual checks draw views into bitmaps: wordReads samples contrast behind a button's word, and
 * shape compares a switch's states by where they paint.
 */
package com.bytedance.auto.lite20.personal;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.account.AccountManager;
import com.bytedance.auto.lite.account.ui.AccountActivity;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest extends ScreenTest {

    /**
     * A GET against the test server. The body is read from the input stream for codes below 400
     * and from the error stream otherwise, decoded as UTF-8. Any exception yields "", so callers
     * that poll with contains keep waiting instead of failing.
     */
    static String call(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /** Signs in as the personal page does it: the login page's QR code, scanned and confirmed on the phone. */
    static AccountManager signedIn() {
        // The default account; job39 expects the header to show it masked as 138****0001.
        return signedIn("13800000001");
    }

    static AccountManager signedIn(String account) {
        AccountManager am = AccountManager.instance();
        waitFor("account init", am::initDone);
        // Returns the current session unchanged even when it belongs to a different account than
        // the one asked for.
        if (am.isLogin()) return am;
        am.login("PersonalHome");
        // login makes the app start an activity; its data URI is opened as AccountActivity, which
        // shows the QR code.
        open(AccountActivity.class, nextStarted().getDataString());
        // The confirm below is sent only after the scan endpoint's reply contains "scanned",
        // keeping the server's scan-then-confirm order.
        waitFor("the QR code", () -> call("/standin/qr/scan").contains("scanned"));
        // The account number given here decides whose session is created. The reply is not
        // checked; the login itself is awaited instead.
        call("/standin/qr/confirm?account=" + account);
        waitFor("login", am::isLogin);
        return am;
    }

    /** Records a watched item for the signed-in user, as the player reports it. */
    static void watched(AccountManager am, String itemId) {
        // Every record reports a duration of 5; the tests only look for the item id in the history
        // list.
        asUser(am, "/v2/ugc/history?item_id=" + itemId + "&duration=5");
    }

    /** Calls the backend as the signed-in user's app does (the player's report, the favourite button). */
    static void asUser(AccountManager am, String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
            // The same token goes in both headers, so the user is identified whichever header an
            // endpoint reads.
            c.setRequestProperty("x-tt-token", am.getToken());
            c.setRequestProperty("access-token", am.getToken());
            // The body is read before the status check, so the failure message carries the
            // server's reply. A status of 400 or above makes getInputStream throw, and that is
            // rethrown as AssertionError.
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), c.getResponseCode() == 200);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void job39_personalCentreShowsTheAccountAndEntrances() {
        signedIn();
        MainActivity main = open(MainActivity.class, "byted://deeplink/personal");
        waitFor("the personal centre", () -> at(main, R.id.personal_main_fragment));
        // The header masks the middle four digits of the phone number, so 13800000001 shows as
        // 138****0001.
        assertEquals("138****0001", texts(main, R.id.tv_name).get(0));
        // Only these three entrances are required; the grid may hold more.
        assertTrue(texts(main, R.id.entrance_recycler_view).containsAll(List.of(main.getString(R.string.personal_func_history),
                main.getString(R.string.personal_func_collect), main.getString(R.string.personal_func_settings))));
        accountAndEntrancesShown(main);
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp-port")
    public void job39_personalCentreInPortrait() {
        // Runs on a 720 by 1280 dp portrait screen, where the header and the grid must still be
        // fully shown. This test does not call signedIn itself.
        accountAndEntrancesShown(personalCentre());
    }

    static void accountAndEntrancesShown(MainActivity main) {
        // Settling first means the positions are checked where the views finally rest.
        settle();
        ScreenCheck.assertShown(main.findViewById(R.id.iv_avatar), main.findViewById(R.id.tv_name),
                main.findViewById(R.id.tv_desc), main.findViewById(R.id.bt_action));
        // Every touchable view inside the entrance grid must be fully on screen, not only the grid
        // itself.
        ScreenCheck.assertShown(main.findViewById(R.id.entrance_recycler_view).getTouchables().toArray(new View[0]));
    }

    /** Job 13: the log-out button, tapped where it shows, asks and logs out (the entrance grid beside it is not hit). */
    @Test
    public void job13_logOutButtonLogsOut() {
        AccountManager am = signedIn();
        MainActivity main = personalCentre();
        settle();
        // While signed in, the action button's single text is the logout label.
        assertEquals(List.of(main.getString(R.string.personal_account_logout)), texts(main, R.id.bt_action));
        ScreenCheck.tap(main.findViewById(R.id.bt_action));
        String confirm = main.getString(R.string.personal_account_logout_confirm);
        assertFalse(confirm, confirm.matches(".*[吗？?]")); // the button says what it does, it asks nothing
        // The confirm string is the label of a button in the dialog, so clicking it in the latest
        // dialog's decor view confirms the logout.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), confirm);
        waitFor("logged out", () -> !am.isLogin());
        // Logging out leaves the user on the personal centre rather than leaving the page.
        assertTrue(at(main, R.id.personal_main_fragment));
        waitFor("the login button", () -> texts(main, R.id.bt_action).equals(List.of(main.getString(R.string.personal_account_login))));
        // the next user to sign in is taken for nobody else: the centre and the bound accounts are theirs
        signedIn("13800000002");
        MainActivity next = personalCentre();
        waitFor("the next user", () -> texts(next, R.id.tv_name).contains("138****0002"));
        entrance(next, R.string.personal_func_account_management, R.id.personal_account_settings_fragment);
        // The row is the format string filled with a platform label and the second account's
        // nickname; finding it shows the list belongs to the new user.
        waitFor("their bound account", () -> texts(next, R.id.rv_account_list)
                .contains(main.getString(R.string.personal_setting_3rd_account_username_format, "视频平台", "Second Driver")));
        am.logout(); // the other tests sign in as the first user
        // Waiting here keeps this session from reaching the next test's signedIn, which would
        // otherwise return the second user.
        waitFor("logged out", () -> !am.isLogin());
    }

    /** From the launcher's home, the personal button opens the personal centre; the back key returns to the home. */
    @Test
    public void backKeyFromThePersonalCentreReturnsToTheHome() throws InterruptedException {
        MainActivity main = launch();
        waitFor("the home", () -> at(main, com.bytedance.auto.lite20.main.R.id.home_root_fragment)
                && main.findViewById(com.bytedance.auto.lite20.main.R.id.btn_home_personal) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21)); // past the first-run guide's steps over the home
        Thread.sleep(150); // the app drops a navigation within 100 ms of the last one
        ScreenCheck.tap(main.findViewById(com.bytedance.auto.lite20.main.R.id.btn_home_personal));
        waitFor("the personal centre", () -> at(main, R.id.personal_main_fragment));
        // A down event and an up event together send one full press of the back key.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor("the home", () -> at(main, com.bytedance.auto.lite20.main.R.id.home_root_fragment));
        // Back pops to the home fragment rather than finishing the activity.
        assertFalse(main.isFinishing());
    }

    static MainActivity personalCentre() {
        try { Thread.sleep(150); } catch (InterruptedException e) { throw new AssertionError(e); } // the app drops a navigation within 100 ms of the last one (deepLinkNavigateTo)
        // Each call opens a MainActivity for the personal deep link and returns only once its
        // navigation reaches the personal main fragment.
        MainActivity main = open(MainActivity.class, "byted://deeplink/personal");
        waitFor("the personal centre", () -> at(main, R.id.personal_main_fragment));
        return main;
    }

    /** Lets page transitions end, so what is tapped is what the screen shows. */
    static void settle() {
        // This advances Robolectric's main-looper clock by one second, letting posted and delayed
        // work run, such as transition animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps, at its centre, the touchable view under root that shows the text. */
    static void tapText(View root, String text) {
        // Settling first means the centre being tapped is where the view finally rests.
        settle();
        ScreenCheck.tap(touchableWithText(root, text));
    }

    static void entrance(MainActivity main, int title, int destination) {
        // The entrance is found by its label string, not by its position in the grid, and the
        // method returns only once navigation reaches the destination id.
        tapText(main.findViewById(R.id.entrance_recycler_view), main.getString(title));
        waitFor("the page", () -> at(main, destination));
    }

    /** Taps the shown row at its centre and waits for the page it opens. */
    static void tap(MainActivity main, int id, int destination) {
        // The row may not exist yet while the page that holds it is still inflating after the
        // previous navigation.
        waitFor("the entry", () -> main.findViewById(id) != null && main.findViewById(id).isShown());
        settle();
        ScreenCheck.tap(main.findViewById(id));
        waitFor("the page", () -> at(main, destination));
    }

    /** The rows are shown, each with its title. */
    static void rowsShown(MainActivity main, int... rowAndTitle) {
        // Arguments come in pairs, a row id and then a title string id, so the loop steps by two
        // and needs an even count.
        for (int i = 0; i < rowAndTitle.length; i += 2) {
            int id = rowAndTitle[i];
            // Waits until ScreenCheck reports no problems for the row, so the assertion below does
            // not fail on a row that is still being laid out.
            waitFor("the row laid out", () -> main.findViewById(id) != null && ScreenCheck.problems(main.findViewById(id)).isEmpty());
            View row = main.findViewById(id);
            ScreenCheck.assertShown(row);
            assertTrue(texts(row).toString(), texts(row).contains(main.getString(rowAndTitle[i + 1])));
        }
    }

    static void click(MainActivity main, int id, int destination) {
        waitFor("the entry", () -> main.findViewById(id) != null && main.findViewById(id).isShown());
        // performClick calls the view's listener directly, with no touch and no settle, so the
        // row's position on screen does not matter once it is shown.
        main.findViewById(id).performClick();
        waitFor("the page", () -> at(main, destination));
    }

    @Test
    public void job40_watchHistoryIsShownAndDeleted() {
        AccountManager am = signedIn();
        watched(am, "7100000000000000005");
        watched(am, "8100000000000000001"); // an album's chapter
        MainActivity main = personalCentre();
        entrance(main, R.string.personal_func_history, R.id.personal_media_fragment);
        // each tab lists its own kind: the chapter, in a cell with its title, on the radio tab; the video on the video tab
        waitFor("the tabs", () -> texts(main, R.id.tab_layout).contains(main.getString(R.string.personal_page_tab_radio)));
        clickText(main.findViewById(R.id.tab_layout), main.getString(R.string.personal_page_tab_radio));
        waitFor("the chapter", () -> texts(main, R.id.viewpager).contains("Episode 1: The Empty Road"));
        assertFalse(texts(main, R.id.viewpager).contains("How to check tyre pressure before a long trip"));
        clickText(main.findViewById(R.id.tab_layout), main.getString(R.string.personal_page_tab_xigua));
        waitFor("the watched items", () -> texts(main, R.id.viewpager).contains("How to check tyre pressure before a long trip"));
        // each tab starts two loads at once; the one asked while the other runs is no failure
        assertFalse(ShadowToast.showedToast(main.getString(R.string.personal_load_exception)));
        // the duration on the cover reads on a light cover and on a dark one
        android.widget.TextView duration = main.findViewById(R.id.viewpager).findViewById(R.id.tv_duration);
        // The label's background colour is laid over both a white and a black cover, and the text
        // must keep 4.5:1 contrast against each, so it reads on any thumbnail. The cast requires a
        // ColorDrawable background.
        for (int cover : new int[]{android.graphics.Color.WHITE, android.graphics.Color.BLACK}) {
            assertTrue(AoScreens.contrast(duration.getCurrentTextColor(), AoScreens.over(
                    ((android.graphics.drawable.ColorDrawable) duration.getBackground()).getColor(), cover)) >= 4.5);
        }
        main.findViewById(R.id.btn_edit).performClick();
        // Edit mode shows the select button, which is clicked once before delete; idling then
        // shows the confirm dialog before its OK button is looked up.
        waitFor("edit mode", () -> main.findViewById(R.id.btn_select).isShown());
        main.findViewById(R.id.btn_select).performClick();
        main.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.personal_delete_dialog_btn_ok));
        waitFor("the list emptied", () -> !texts(main, R.id.viewpager).contains("How to check tyre pressure before a long trip"));
        // The server's history list is checked as well, so the deletion reached the backend and
        // not only the screen.
        assertFalse(history(am).contains("7100000000000000005"));
        // the empty page says so in words that read on the page
        waitFor("the empty tip", () -> AoScreens.all(main.findViewById(R.id.viewpager), R.id.tv_tips).stream().anyMatch(View::isShown));
        // The pager can hold several pages, each with its own tips view; the first one shown is
        // the current tab's.
        android.widget.TextView tip = (android.widget.TextView) AoScreens.all(main.findViewById(R.id.viewpager), R.id.tv_tips)
                .stream().filter(View::isShown).findFirst().get();
        // The threshold here is 3:1, lower than the 4.5:1 used for the duration label.
        assertTrue(AoScreens.contrast(tip.getCurrentTextColor(), AoScreens.behind(tip)) >= 3);
    }

    /** While audio plays, the floating audio bar at the bottom right covers none of the watched items. */
    @Test
    public void job40_watchHistoryClearOfTheAudioBar() {
        AccountManager am = signedIn();
        for (String id : List.of("7100000000000000001", "7100000000000000002", "7100000000000000005")) watched(am, id);
        // Playback starts before the centre opens, so the floating audio bar is showing when the
        // history list is laid out.
        com.bytedance.mediaservice.audio.StartPlayKt.INSTANCE.playImmediatelySync(
                "byted://link/immerse?item_id=8000000000000000001&source=standin_audio&is_album=true&media_type=audio");
        MainActivity main = personalCentre();
        entrance(main, R.string.personal_func_history, R.id.personal_media_fragment);
        waitFor("the tabs", () -> texts(main, R.id.tab_layout).contains(main.getString(R.string.personal_page_tab_xigua)));
        clickText(main.findViewById(R.id.tab_layout), main.getString(R.string.personal_page_tab_xigua));
        waitFor("the watched items and the bar", () -> texts(main, R.id.viewpager).contains("How to check tyre pressure before a long trip")
                && main.findViewById(R.id.cl_audio_bar_root).isShown());
        settle();
        android.graphics.Rect bar = new android.graphics.Rect(), item = new android.graphics.Rect();
        main.findViewById(R.id.cl_audio_bar_root).getGlobalVisibleRect(bar);
        // Every recycler view in the pager that is shown is checked. A child with no visible part
        // gets false from getGlobalVisibleRect and passes; any visible child must not intersect
        // the bar.
        for (View list : AoScreens.all(main.findViewById(R.id.viewpager), R.id.content_recyclerView)) {
            for (int i = 0; list.isShown() && i < ((ViewGroup) list).getChildCount(); i++) {
                View v = ((ViewGroup) list).getChildAt(i);
                assertFalse("an item under the audio bar", v.getGlobalVisibleRect(item) && android.graphics.Rect.intersects(item, bar));
            }
        }
        // Pauses the playback this test started.
        com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio.INSTANCE.obtainAudioPlay().pause(true);
    }

    /** A favourite is deleted from its tab of the collect page (the favourites' own delete request), which then shows its empty state. */
    @Test
    public void favouriteIsDeletedFromTheCollectPage() {
        AccountManager am = signedIn();
        // One favourite is expected on the video tab and the other on the news tab, checked at the
        // end.
        asUser(am, "/v1/ugc/digg/favorite?item_id=7100000000000000005");
        asUser(am, "/v1/ugc/digg/favorite?item_id=8300000000000000001");
        MainActivity main = personalCentre();
        entrance(main, R.string.personal_func_collect, R.id.personal_media_fragment);
        waitFor("the tabs", () -> texts(main, R.id.tab_layout).contains(main.getString(R.string.personal_page_tab_xigua)));
        clickText(main.findViewById(R.id.tab_layout), main.getString(R.string.personal_page_tab_xigua));
        waitFor("the favourite", () -> texts(main, R.id.viewpager).contains("How to check tyre pressure before a long trip"));
        main.findViewById(R.id.btn_edit).performClick();
        waitFor("edit mode", () -> main.findViewById(R.id.btn_select).isShown());
        main.findViewById(R.id.btn_select).performClick();
        main.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.personal_delete_dialog_btn_ok));
        waitFor("the list emptied", () -> !texts(main, R.id.viewpager).contains("How to check tyre pressure before a long trip"));
        // The server's favourites list confirms the deletion reached the backend.
        assertFalse(list(am, "/v2/profile/favorites").contains("7100000000000000005"));
        // the emptied tab has no more favourites, which is not a load error
        waitFor("the empty tip", () -> texts(main, R.id.viewpager).contains(main.getString(R.string.base_empty_text)));
        // The retry text would mean the empty list was treated as a load error.
        assertFalse(texts(main, R.id.viewpager).toString(), texts(main, R.id.viewpager).contains(main.getString(R.string.base_retry_text)));
        // a news favourite's square card keeps its title on the screen
        clickText(main.findViewById(R.id.tab_layout), main.getString(R.string.personal_page_tab_toutiao));
        waitFor("the news", () -> texts(main, R.id.viewpager).contains("Town library extends weekend hours"));
        settle();
        // The title view inside the card is checked rather than the card alone, so a square card
        // that pushes its title off screen fails.
        ScreenCheck.assertShown(touchableWithText(main.findViewById(R.id.viewpager), "Town library extends weekend hours").findViewById(R.id.tv_title));
    }

    static String history(AccountManager am) {
        // Returns the raw body of the user's history list; callers only search it for an item id.
        return list(am, "/v2/ugc/history-list");
    }

    /**
     * Unlike call, any failure fails the test, including a status of 400 or above, for which
     * getInputStream throws.
     */
    static String list(AccountManager am, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestProperty("x-tt-token", am.getToken());
            c.setRequestProperty("access-token", am.getToken());
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void job41_myLikesOpenWithTheirTabs() {
        signedIn();
        MainActivity main = personalCentre();
        // The likes entrance also opens personal_media_fragment; reaching it and seeing the
        // short-video tab is the whole check.
        entrance(main, R.string.personal_func_home, R.id.personal_media_fragment);
        waitFor("the tabs", () -> texts(main, R.id.tab_layout).contains(main.getString(R.string.personal_page_tab_douyin)));
    }

    /** A row's button shows its word at the row's text size, readable (4.5:1) on whatever its background paints behind it. */
    static void wordReads(android.widget.TextView button) {
        ScreenCheck.assertShown(button);
        // The button's text size must be at least that of the subtitle in the same parent.
        assertTrue(button.getTextSize() + "px", button.getTextSize() >= ((android.widget.TextView) ((View) button.getParent()).findViewById(R.id.tv_subtitle)).getTextSize());
        // The row is the button's grandparent and is drawn into a bitmap of its own size.
        View row = (View) button.getParent().getParent();
        int text = button.getCurrentTextColor();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(row.getWidth(), row.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // A colour of 0 is fully transparent, so the drawing holds only what lies behind the word.
        // The real colour is put back right after, before any assertion can throw.
        button.setTextColor(0);
        row.draw(new android.graphics.Canvas(shot));
        button.setTextColor(text);
        // Window locations give the button's offset inside the row bitmap: for a button at window
        // x 300 in a row at x 100, button pixel x is read at bitmap x 200 + x.
        int[] b = new int[2], r = new int[2];
        button.getLocationInWindow(b);
        row.getLocationInWindow(r);
        // Only the content box inside the compound paddings is sampled, and every pixel there, not
        // an average, must reach 4.5:1 against the text colour.
        for (int x = button.getTotalPaddingLeft(); x < button.getWidth() - button.getTotalPaddingRight(); x++)
            for (int y = button.getTotalPaddingTop(); y < button.getHeight() - button.getTotalPaddingBottom(); y++)
                assertTrue("at " + x + "," + y, AoScreens.contrast(text, shot.getPixel(b[0] - r[0] + x, b[1] - r[1] + y)) >= 4.5);
    }

    /** Draws a state's look of a switch: where it paints. */
    static boolean[] shape(android.graphics.drawable.Drawable d, int... state) {
        // A new copy is mutated before its state is set, so the drawable the view shows keeps its
        // own state.
        d = d.getConstantState().newDrawable().mutate();
        d.setState(state);
        // Fixed 48 by 48 bounds make the masks of any two states comparable index by index.
        d.setBounds(0, 0, 48, 48);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        // getCurrent returns the drawable chosen for the state, for example a StateListDrawable's
        // matching item, and the drawable itself otherwise.
        d.getCurrent().draw(new android.graphics.Canvas(b));
        boolean[] out = new boolean[48 * 48];
        // A pixel with alpha above 128 counts as painted; index i maps to x = i % 48 and y = i /
        // 48, so i = 50 is pixel (2, 1). Colour is ignored, so two states that differ only in
        // colour give equal arrays.
        for (int i = 0; i < out.length; i++) out[i] = android.graphics.Color.alpha(b.getPixel(i % 48, i / 48)) > 128;
        return out;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void job42_boundAccountsAreListed() {
        AccountManager am = signedIn();
        MainActivity main = personalCentre();
        entrance(main, R.string.personal_func_account_management, R.id.personal_account_settings_fragment);
        // The bound row reads as the format string filled with a platform label and the default
        // account's nickname.
        String bound = main.getString(R.string.personal_setting_3rd_account_username_format, "视频平台", "Test Driver");
        waitFor("the bound accounts", () -> texts(main, R.id.rv_account_list).contains(bound));
        rowsShown(main, R.id.sv_mobile, R.string.personal_privacy_settings_manage_mobile,
                R.id.sv_unregister, R.string.personal_account_unregister);
        ScreenCheck.assertShown(main.findViewById(R.id.tv_accounts_tag), main.findViewById(R.id.rv_account_list));
        wordReads(main.findViewById(R.id.rv_account_list).findViewById(R.id.button));
        tapText(main.findViewById(R.id.rv_account_list), main.getString(R.string.personal_account_act_unbind));
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.containsAll(List.of(main.getString(R.string.personal_account_unbind_confirm),
                main.getString(R.string.personal_account_unbind_check))));
        // Tapping the dialog's unbind-check button confirms the unbind.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.personal_account_unbind_check));
        waitFor("the unbound account", () -> texts(main, R.id.rv_account_list).contains(main.getString(R.string.personal_account_status_not_bind)));
        assertEquals(main.getString(R.string.personal_account_unbind_success), ShadowToast.getTextOfLatestToast());
        // binding again: the row's bind button opens the platform's QR page; scanned and confirmed, the row shows it bound
        while (nextStarted() != null) { }
        try { Thread.sleep(900); } catch (InterruptedException e) { throw new AssertionError(e); } // a row drops taps within 800 ms of being bound
        tapText(main.findViewById(R.id.rv_account_list), main.getString(R.string.personal_account_act_bind));
        // The bind tap's intent data is opened as AccountActivity, the same QR flow that signedIn
        // uses.
        open(AccountActivity.class, nextStarted().getDataString());
        waitFor("the QR code", () -> call("/standin/qr/scan").contains("scanned"));
        // Confirmed with the account that is already signed in.
        call("/standin/qr/confirm?account=13800000001");
        waitFor("bound again", am::isBindDouYin);
        // A fresh centre is opened so the account list is loaded again from the backend.
        MainActivity again = personalCentre();
        entrance(again, R.string.personal_func_account_management, R.id.personal_account_settings_fragment);
        waitFor("the bound account again", () -> texts(again, R.id.rv_account_list).contains(bound));
    }

    @Test
    public void job43_clearCacheAndOpenSettings() throws Exception {
        // A 2 KB file in the app's cache directory gives the clear something to delete; exists()
        // is checked afterwards.
        File cached = new File(CubeContext.getApplication().getCacheDir(), "cover.jpg");
        Files.write(cached.toPath(), new byte[2048]);
        MainActivity main = personalCentre();
        // The cache entrance clears on tap and shows a toast; it opens no page.
        tapText(main.findViewById(R.id.entrance_recycler_view), main.getString(R.string.personal_setting_cache));
        waitFor("the cleaned toast", () -> main.getString(R.string.personal_setting_cache_clean_complete).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        entrance(main, R.string.personal_func_settings, R.id.personal_settings_fragment);
        rowsShown(main, R.id.sv_privacy_settings, R.string.personal_privacy_settings_title,
                R.id.sv_agreement, com.bytedance.auto.lite20.uishell.R.string.uishell_user_agreement,
                R.id.sv_privacy, com.bytedance.auto.lite20.uishell.R.string.uishell_privacy,
                R.id.sv_community_policy, com.bytedance.auto.lite20.uishell.R.string.uishell_community_policy,
                R.id.sv_about, R.string.personal_setting_about);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void job44_privacyReviewPages() {
        signedIn(); // the account's rows show only when signed in
        // A search for "lake" runs first, so the search history page later has that keyword to
        // list and delete.
        MainActivity search = open(MainActivity.class, "byted://deeplink/search?key=lake");
        waitFor("the search", () -> at(search, com.bytedance.auto.lite20.search.R.id.search_result_fragment));
        MainActivity main = personalCentre();
        entrance(main, R.string.personal_func_settings, R.id.personal_settings_fragment);
        tap(main, R.id.sv_privacy_settings, R.id.personal_privacy_settings_fragment);
        rowsShown(main, R.id.sv_personal_info_collect, R.string.personal_privacy_settings_info_collect,
                R.id.sv_personal_info_manage, R.string.personal_privacy_settings_info_manage,
                R.id.sv_personal_info_download, R.string.personal_privacy_settings_info_download);
        tap(main, R.id.sv_personal_info_collect, R.id.personal_privacy_info_collect_fragment);
        rowsShown(main, R.id.sv_traceless_search, R.string.personal_privacy_settings_traceless_search,
                R.id.sv_traceless_read, R.string.personal_privacy_settings_traceless_read);
        // the switch shows its state by its shape: tapped, it changes shape, not just colour
        android.widget.ImageView toggle = main.findViewById(R.id.sv_traceless_search).findViewById(R.id.iv_radio);
        // The mask is taken with the view's current drawable state, and taken again with the state
        // after the tap.
        boolean[] before = shape(toggle.getDrawable(), toggle.getDrawableState());
        settle();
        ScreenCheck.tap(toggle);
        assertFalse(java.util.Arrays.equals(before, shape(toggle.getDrawable(), toggle.getDrawableState())));
        settle();
        // The second tap puts the switch back to where it started.
        ScreenCheck.tap(toggle);
        // Returns to the privacy settings page so its next section can be opened.
        nav(main).navigateUp();
        tap(main, R.id.sv_personal_info_manage, R.id.personal_privacy_info_manage_fragment);
        tap(main, R.id.sv_account_info, R.id.personal_privacy_account_info_fragment);
        rowsShown(main, R.id.sv_mobile, R.string.personal_privacy_settings_manage_mobile);
        nav(main).navigateUp();
        tap(main, R.id.sv_other_info, R.id.personal_privacy_other_info_fragment);
        rowsShown(main, R.id.sv_user_id, R.string.personal_privacy_settings_manage_user_id,
                R.id.sv_device_id, R.string.personal_privacy_settings_manage_device_id);
        nav(main).navigateUp();
        tap(main, R.id.sv_search_history, R.id.personal_privacy_search_history_fragment);
        // the keywords searched are listed; the row's delete icon removes one
        waitFor("the searched keyword", () -> texts(main, R.id.rv_search_history).contains("lake"));
        ViewGroup rows = main.findViewById(R.id.rv_search_history);
        // A recycler view's children are only the rows laid out; each one that holds "lake" has
        // its delete icon clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("lake")) rows.getChildAt(i).findViewById(R.id.search_item_delete).performClick();
        }
        waitFor("the keyword removed", () -> !texts(main, R.id.rv_search_history).contains("lake"));
    }

    @Test
    public void job45_personalDataDownloadIsRequested() {
        signedIn();
        MainActivity main = personalCentre();
        entrance(main, R.string.personal_func_settings, R.id.personal_settings_fragment);
        // click is used rather than tap, so each row is clicked through its listener with no
        // settle and no touch.
        click(main, R.id.sv_privacy_settings, R.id.personal_privacy_settings_fragment);
        click(main, R.id.sv_personal_info_download, R.id.personal_privacy_info_download_fragment);
        click(main, R.id.tv_download_example, R.id.personal_privacy_download_example_fragment);
        // Back from the example to the download page, whose apply button opens the application
        // page.
        nav(main).navigateUp();
        click(main, R.id.btn_info_download, R.id.personal_privacy_download_apply_fragment);
    }

    @Test
    public void job46_aboutPage() {
        MainActivity main = personalCentre();
        entrance(main, R.string.personal_func_settings, R.id.personal_settings_fragment);
        click(main, R.id.sv_about, R.id.personal_about_fragment);
        waitFor("the version", () -> texts(main, R.id.tv_version).toString().contains("3.20.1"));
        // holding the logo three seconds shows the device info, whose 上报日志 uploads the app's logs of the last three days
        View logo = main.findViewById(R.id.iv_logo);
        // Only the down event is sent at first, and the dialog is awaited while the press is held.
        // The up event, stamped 3.5 s after the down, then ends the press past the three-second
        // hold.
        long t = android.os.SystemClock.uptimeMillis();
        logo.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor("the device info", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        logo.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 3500, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // The device-info dialog's left button starts the upload; the toast awaited after it marks
        // the end of the upload.
        ScreenCheck.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left_btn));
        waitFor("the upload's end", () -> "反馈成功!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
