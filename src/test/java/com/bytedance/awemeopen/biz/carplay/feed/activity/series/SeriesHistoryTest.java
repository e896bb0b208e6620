package com.bytedance.awemeopen.biz.carplay.feed.activity.series;

import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.ScreenCheck;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.infra.core.api.CubeAweme;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams;
import com.bytedance.awemeopen.biz.carplay.feed.activity.series.personal.SeriesPersonalActivity;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.view.MultiStatusLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 59: the series history page (SeriesPersonalActivity), opened from the series page's history entrance. */
@RunWith(RobolectricTestRunner.class)
public class SeriesHistoryTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    private static Activity next() throws Exception {
        return AoScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Activity seriesPage(String mobile) throws Exception {
        AoScreens.signIn(server, mobile);
        CubeAweme.init(); // as the app's launchers do before any AwemeOpen call
        SeriesTest.navigation().startSeriesCategoryPage(RuntimeEnvironment.getApplication(), new TraceParams("test"));
        return next();
    }

    /** Job 59: an episode watched for a while is recorded; the series page's entrance opens the history listing it with the episode reached. */
    @Test
    public void watchedSeriesShowsInTheHistory() throws Exception {
        seriesPage("13800000001");
        SeriesTest.navigation().startSeriesDetailPage(RuntimeEnvironment.getApplication(), new TraceParams("test"), "7400000000000000001", 0L);
        next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the page records an episode watched for 5 s
        AoScreens.settle();

        Activity series = seriesPage("13800000001");
        AoScreens.click(series.findViewById(R.id.entrance_view));
        Intent history = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(SeriesPersonalActivity.class.getName(), history.getComponent().getClassName());
        android.view.View page = next().getWindow().getDecorView();
        TestApp.waitFor("the watched series", () -> SeriesTest.texts(page).contains("[The Clockmaker's Garage]"));
        String shown = SeriesTest.texts(page);
        assertTrue(shown, shown.contains("[看到第1集][The Clockmaker's Garage]"));
        assertFalse(shown, shown.contains("[Noodle Street Detectives]"));
    }

    /** Job 59: a series paid on the phone is listed under the history page's purchased tab, with its paid episodes. */
    @Test
    public void paidSeriesShowsUnderPurchased() throws Exception {
        AoScreens.http(server, "POST", "/standin/series/pay", "series_id=7400000000000000002&account=13800000002", null);
        Activity series = seriesPage("13800000002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenCheck.tap(series.findViewById(R.id.entrance_view));
        Activity history = next();
        TabLayout tabs = history.findViewById(R.id.series_personal_tab);
        SeriesTest.assertTabWordsShow(tabs);
        ScreenCheck.tap(tabs.getTabAt(1).view);
        AoScreens.settle();
        TestApp.waitFor("the purchased series", () -> SeriesTest.texts(history.findViewById(R.id.vp_series)).contains("[Noodle Street Detectives]"));
        String shown = SeriesTest.texts(history.findViewById(R.id.vp_series));
        assertTrue(shown, shown.contains("[Noodle Street Detectives][已购2/3集]"));
    }

    /** Someone who has watched nothing gets the history page's empty state. */
    @Test
    public void nothingWatchedShowsAnEmptyHistory() throws Exception {
        Activity series = seriesPage("13800000003");
        SeriesTest.navigation().startSeriesPersonalPage(series);
        Activity history = next();
        MultiStatusLayout status = history.findViewById(R.id.feed_content_status);
        TestApp.waitFor("the empty history", status::isEmpty);
        assertTrue(status.isEmpty() && status.getEmptyView().isShown());
        // the page stays dark by day: its empty tip keeps a light grey
        android.widget.TextView tip = status.getEmptyView().findViewById(R.id.content_error_desc);
        assertTrue(AoScreens.contrast(tip.getCurrentTextColor(), AoScreens.behind(tip)) >= 4.5);
        String shown = SeriesTest.texts(history.getWindow().getDecorView());
        assertFalse(shown, shown.contains("[The Clockmaker's Garage]"));
    }
}
