/*
 * Drives the detail page of a paid series through its pay flow under Robolectric. Each test opens
 * episode 2 through the navigation service, taps the visible lock view and checks what the page
 * then shows. Payment is recorded by posting to the test server, and the page's once-a-second
 * check is simulated by advancing the main looper one second at a time. The sign-in test instead
 * runs the series and login activities by hand with ActivityControllers, stopping the series page
 * while the login page is up and restarting it afterwards.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.pay;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Bundle;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.account.ui.AccountActivity;
import com.bytedance.auto.lite.douyin.service.AccessTokenResultHolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.bytedance.awemeopen.appservice.AoServiceManager;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.carcard.standard.cards.login.TransientLoginTest;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.auto.lite.infra.core.api.CubeAweme;
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams;
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 59: a locked episode of a paid series is paid by QR code on the phone; the page unlocks it. */
@RunWith(RobolectricTestRunner.class)
public class SeriesPayTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    /**
     * Starts the detail page for the given episode and returns the activity built from the intent
     * that the navigation service launched.
     */
    private static Activity openEpisode(long episode) throws Exception {
        CubeAweme.init(); // as the app's launchers do before any AwemeOpen call (it also hands AoNet the signed-in token)
        AoServiceManager.INSTANCE.get(INavigationService.class).startSeriesDetailPage(RuntimeEnvironment.getApplication(),
                new TraceParams("test"), "7400000000000000002", episode);
        // getNextStartedActivity takes the next recorded launch, so an earlier launch that was
        // never consumed would be returned here instead.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return AoScreens.open(next);
    }

    private static View shownLock(Activity page) {
        // More than one view can carry the lock id, so only one that isShown counts; null means no
        // locked episode is on screen.
        for (View v : AoScreens.all(page.getWindow().getDecorView(), R.id.feed_series_lock_page)) if (v.isShown()) return v;
        return null;
    }

    private static void aSecondLater() {
        // Advancing the main looper's clock by one second runs the delayed tasks due in that time,
        // such as the page's next poll.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AoScreens.settle();
    }

    @Test
    public void payingOnThePhoneUnlocksTheEpisode() throws Exception {
        AoScreens.signIn(server, "13800000001");
        Activity page = openEpisode(2);
        View lock = shownLock(page);
        assertTrue("episode 2 of a paid series is locked", lock != null);
        AoScreens.click(lock);
        assertTrue("the pay QR code is shown", page.findViewById(R.id.aoc_series_pay_code) != null);
        // what the pay dialog binds: the series' name, the code to scan, the close button (no price: the code shows none)
        assertEquals("《Noodle Street Detectives》", ((android.widget.TextView) page.findViewById(R.id.aoc_series_name)).getText().toString());
        ScreenCheck.assertShown(page.findViewById(R.id.aoc_series_name), page.findViewById(R.id.aoc_series_pay_code),
                AoScreens.all(page.findViewById(R.id.aoc_series_name).getRootView(), R.id.close_button).stream().filter(View::isShown).findFirst().get());

        // Marks the series as paid for the same account signed in at the top, so the page's poll
        // can see the payment.
        AoScreens.http(server, "POST", "/standin/series/pay", "series_id=7400000000000000002&account=13800000001", null);
        // The loop stops as soon as the lock disappears and gives up after five simulated seconds,
        // so a missed unlock fails at the next assert and does not hang.
        for (int i = 0; i < 5 && shownLock(page) != null; i++) aSecondLater(); // the page asks the server once a second
        assertEquals(null, shownLock(page));
        assertEquals(null, page.findViewById(R.id.aoc_series_pay_code));
    }

    /**
     * Signed out, the locked episode asks for a sign-in: the app's login page covers the series page, the phone
     * confirms the QR code, and back on the series page the pay QR code opens (the sign-in ends while it is stopped).
     */
    @Test
    public void signingInFromALockedEpisodeOpensThePayCode() throws Exception {
        TransientLoginTest.signedOut();
        // Clearing the held token as well as signing out makes CubeAweme.init below start without
        // a token, so the lock asks for a sign-in.
        AccessTokenResultHolder.INSTANCE.clearTokenInfo();
        CubeAweme.init();
        AoServiceManager.INSTANCE.get(INavigationService.class).startSeriesDetailPage(RuntimeEnvironment.getApplication(),
                new TraceParams("test"), "7400000000000000002", 2L);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> series = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        AoScreens.settle();
        AoScreens.click(shownLock(series.get()));

        Intent[] asked = {null};
        // The one-element array lets the lambda keep the intent once it is found, and the
        // short-circuit stops later polls from calling nextStarted again.
        TestApp.waitFor("the app's login page", () -> asked[0] != null || (asked[0] = TransientLoginTest.nextStarted()) != null);
        Intent login = asked[0];
        assertTrue(login.getDataString(), login.getDataString().startsWith("byted://link/login"));
        // Takes the series page through the lifecycle it goes through when the login page covers
        // it, so the sign-in finishes while the page is stopped.
        series.pause().saveInstanceState(new Bundle()).stop();
        ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class, login).setup();
        // Account 13800000002 is the phone that scans and then confirms the code, and the scan
        // request is repeated until its reply contains scanned.
        TestApp.waitFor("the QR code to be scanned", () -> http("/standin/qr/scan?account=13800000002").contains("scanned"));
        http("/standin/qr/confirm?account=13800000002");
        TestApp.waitFor("the login page closes", account.get()::isFinishing);
        account.pause().stop().destroy();

        // Brings the page back to the foreground, where it should react to the finished sign-in by
        // opening the pay code.
        series.restart().resume();
        AoScreens.settle();
        View code = series.get().findViewById(R.id.aoc_series_pay_code);
        assertTrue("the pay QR code is shown", code != null);
        ScreenCheck.assertShown(code);
    }

    /**
     * Any failed request becomes an empty string, so inside waitFor a failure simply counts as not
     * yet.
     */
    private static String http(String path) {
        try {
            return AoScreens.http(server, "GET", path, null, null);
        } catch (Exception e) {
            return "";
        }
    }

    /** Without paying, the page keeps polling and the episode stays locked. */
    @Test
    public void unpaidEpisodeStaysLocked() throws Exception {
        AoScreens.signIn(server, "13800000002");
        Activity page = openEpisode(2);
        AoScreens.click(shownLock(page));
        // Three simulated seconds give the poll three chances to find a payment that was never
        // made.
        for (int i = 0; i < 3; i++) aSecondLater();
        assertTrue(shownLock(page) != null);
        assertTrue(page.findViewById(R.id.aoc_series_pay_code) != null);
    }
}
