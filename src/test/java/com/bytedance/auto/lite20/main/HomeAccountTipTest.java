/*
 * Tests the sign-in/bind tip on home's Clips tab under Robolectric. Before each test both stored
 * show times are reset. account() then brings the shared AccountManager to the wanted state,
 * logging in through AccountActivity and the server's QR endpoints when needed.
 * clipsAfterAMinute() opens home, selects Clips, checks the tip is still hidden, and advances the
 * main looper's clock past a minute. Each test then checks the tip's words, contrast, taps and the
 * intent it starts.
 */
package com.bytedance.auto.lite20.main;

import com.bytedance.auto.lite.ScreenCheck;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.auto.lite.account.AccountManager;
import com.bytedance.auto.lite.account.ui.AccountActivity;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.storage.CubeStorage;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.auto.lite20.main.advance.embed.accounttip.HomeAccountTipFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 25: the account tip on the short-video tab of home, its one prompt to sign in or bind Douyin. */
@RunWith(RobolectricTestRunner.class)
public class HomeAccountTipTest extends ScreenTest {

    /** Each test starts as after install: no prompt shown yet (the app keeps the next-show times a week). */
    @Before
    public void noPromptShownYet() {
        // Both times are set to 0 so a show recorded by an earlier test cannot keep the tip hidden
        // in the next one.
        CubeStorage.getSettingManager().storeValue("expected_next_show_time", 0L);
        CubeStorage.getSettingManager().storeValue("time_show_tip", 0L);
    }

    /**
     * GETs the path on the test server and returns the body as UTF-8. A status of 400 or more
     * reads the error stream instead, so an error reply's body is still returned. Any exception
     * gives "", which the waitFor in confirmOnThePhone treats as not yet scanned and polls again.
     */
    private static String call(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return "";
        }
    }

    private static AccountManager account(boolean signedIn) {
        AccountManager am = AccountManager.instance();
        waitFor("account init", am::initDone);
        // Logs out when the test wants signed out, or when signed in without Douyin bound.
        // Example: logged in and unbound with signedIn=true logs out here, then logs in again
        // below. Logged in and bound with signedIn=true is left as it is.
        if (am.isLogin() && (!signedIn || !am.isBindDouYin())) {
            am.logout();
            waitFor("logout", () -> !am.isLogin());
        }
        if (signedIn && !am.isLogin()) {
            am.login("PersonalHome");
            confirmOnThePhone(am);
        }
        return am;
    }

    /** The login page the program started, its QR code scanned and confirmed on the phone. */
    private static void confirmOnThePhone(AccountManager am) {
        // The login page must be the activity the app asked to start; it is then opened with that
        // intent's data URI.
        Intent next = nextStarted();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AccountActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        open(AccountActivity.class, next.getDataString());
        // Polls the server until it reports the code scanned, then confirms the login as the phone
        // would.
        waitFor("the QR code", () -> call("/standin/qr/scan").contains("scanned"));
        call("/standin/qr/confirm?account=13800000001");
        waitFor("login", am::isLogin);
    }

    /**
     * Depth-first over each fragment and its child manager. A match that is not resumed is
     * skipped, though its children are still searched. The cast is backed by the isInstance check.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Home's short-video tab, then the minute the app waits before it prompts. */
    private static MainActivity clipsAfterAMinute() {
        MainActivity main = open(MainActivity.class, "byted://deeplink/main?from=card");
        waitFor("the tabs", () -> ((TabLayout) main.findViewById(R.id.tl_home)).getTabCount() > 0);
        TabLayout tabs = main.findViewById(R.id.tl_home);
        // Selects every tab whose label is "Clips".
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Clips".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        waitFor("the prompt", () -> find(main.getSupportFragmentManager(), HomeAccountTipFragment.class) != null);
        // Right after the tab opens, the tip must still be hidden; it may show only after the
        // minute.
        assertFalse(tip(main).isShown());
        // Moves the main looper's clock 61 seconds ahead, so work posted with a delay of up to a
        // minute runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        return main;
    }

    private static View tip(MainActivity main) {
        return find(main.getSupportFragmentManager(), HomeAccountTipFragment.class).requireView();
    }

    /**
     * A view with no part on screen gives an empty rect, so callers can skip it with isEmpty.
     */
    private static android.graphics.Rect rect(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v.getGlobalVisibleRect(r) ? r : new android.graphics.Rect();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutOnePromptShowsAndLeavesNoTwin() {
        account(false);
        MainActivity main = clipsAfterAMinute();
        View tip = tip(main), screen = main.getWindow().getDecorView();
        String title = main.getString(R.string.home_tip_title_login);
        // one prompt asks, clear of the clip's description
        assertEquals(1, Collections.frequency(AoScreens.texts(screen), title));
        // Only descriptions actually on screen are checked; hidden rows or rows scrolled away are
        // skipped.
        for (View d : AoScreens.all(screen, com.bytedance.awemeopen.biz.carplay.R.id.feed_item_desc)) {
            if (d.isShown() && !rect(d).isEmpty()) ScreenCheck.assertShown(d);
        }
        // readable on its panel even over a white video
        int panel = ((ColorDrawable) tip.findViewById(R.id.v_btn_area_bg).getBackground()).getColor();
        // The panel colour is composited over white before the 4.5:1 contrast check against the
        // title's text colour.
        assertTrue(AoScreens.contrast(((TextView) tip.findViewById(R.id.tv_tip_title)).getCurrentTextColor(), AoScreens.over(panel, Color.WHITE)) >= 4.5);
        // 暂不 leaves no second prompt with the same words
        ScreenCheck.tap(tip.findViewById(R.id.btn_negative));
        // After the negative button is tapped, the title's words must appear nowhere on screen.
        assertFalse(AoScreens.texts(screen).contains(title));
    }

    @Test
    public void signedOutTheAccountTipAsksToSignInOncePerWeek() {
        account(false);
        MainActivity main = clipsAfterAMinute();
        View tip = tip(main);
        assertTrue(tip.isShown());
        assertEquals(main.getString(R.string.home_tip_title_login), text(tip, R.id.tv_tip_title));
        ScreenCheck.assertShown(tip.findViewById(R.id.tv_tip_title), tip.findViewById(R.id.btn_negative));
        assertEquals(main.getString(R.string.home_tip_negative), text(tip, R.id.btn_negative));
        ScreenCheck.tap(tip.findViewById(R.id.btn_confirm));
        // Runs the work the confirm tap posted before the tip's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isShown());
        assertEquals("byted://link/login?action=login&type=douyin", nextStarted().getDataString());

        // shown once, a new home within the week asks no more
        MainActivity again = clipsAfterAMinute();
        assertFalse(tip(again).isShown());
    }

    @Test
    public void signedInNothingIsAsked() {
        account(true);
        MainActivity main = clipsAfterAMinute();
        assertFalse(tip(main).isShown());
    }

    @Test
    public void signedInWithoutDouyinTheTipAsksToBind() {
        AccountManager am = account(true);
        // The callback fails the test if unbinding fails; the wait below covers the state change
        // arriving later.
        am.unbind("douyin", 0, ok -> assertTrue(ok));
        waitFor("the unbind", () -> !am.isBindDouYin());
        MainActivity main = clipsAfterAMinute();
        View tip = tip(main);
        assertEquals(main.getString(R.string.home_tip_title_bind_douyin), text(tip, R.id.tv_tip_title));
        ScreenCheck.tap(tip.findViewById(R.id.btn_confirm));
        // Binding opens the login link with action=bind rather than a sign-in.
        assertEquals("byted://link/login?action=bind&platform=-2&from=internal", nextStarted().getDataString());
    }
}
