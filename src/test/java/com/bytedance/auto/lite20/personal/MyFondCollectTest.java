package com.bytedance.auto.lite20.personal;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.account.AccountManager;
import com.bytedance.auto.lite.account.DouYinTokenManager;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.feed.activity.mycollect.MyCollectFeedActivity;
import com.bytedance.awemeopen.biz.carplay.feed.activity.myfond.MyFondFeedActivity;
import com.ss.android.token.TTTokenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 53: the signed-in user's liked and collected videos, listed on the personal page and played from there. */
@RunWith(RobolectricTestRunner.class)
public class MyFondCollectTest extends ScreenTest {
    static final String LIKED = "7100000000000000002", COLLECTED = "7100000000000000003";

    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    /** A like or collect made with the platform token the app holds for the user (as on another screen or the phone). */
    static void platform(String path, String form) throws Exception {
        waitFor("the platform token", () -> !DouYinTokenManager.INSTANCE.getLocalDouYinAccessToken().getAccessToken().isEmpty());
        AoScreens.http(server, "POST", "/aweme/open/export_sdk/" + path, form,
                DouYinTokenManager.INSTANCE.getLocalDouYinAccessToken().getAccessToken());
    }

    /** Opens the personal page's entrance and waits for its card to show the text. */
    static void entrance(MainActivity main, int entrance, int card, String shown) {
        PersonalTest.entrance(main, entrance, R.id.personal_media_fragment);
        waitFor("the card shows " + shown, () -> texts(main, card).contains(shown));
    }

    /** The page's title and its tabs each in their own place: the title over none of the tabs. */
    static void titleAndTabsShown(MainActivity main) {
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_layout);
        ScreenCheck.assertShown(main.findViewById(R.id.tv_title), tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) ScreenCheck.assertShown(tabs.getTabAt(i).view);
    }

    /** Clicks the video on the card, a while after the last click (the SDK drops clicks closer than 300 ms), and opens the page it starts. */
    static Activity play(MainActivity main, String title) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickText(main.findViewById(R.id.viewpager), title);
        return AoScreens.open(nextStarted());
    }

    static String playing(Activity page) {
        return AoScreens.feedPage(page).getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId();
    }

    @Test
    public void job53_likedAndCollectedVideosAreListedAndPlayed() throws Exception {
        PersonalTest.signedIn();
        MainActivity main = PersonalTest.personalCentre();
        platform("digg", "aweme_id=" + LIKED + "&type=1");
        platform("collect/item", "item_id=" + COLLECTED + "&action=1");
        platform("collect/item", "item_id=7100000000000000001&action=1");

        entrance(main, R.string.personal_func_home, R.id.viewpager, "Lake diaries, part two: the pier at dusk");
        titleAndTabsShown(main);
        Activity likes = play(main, "Lake diaries, part two: the pier at dusk");
        assertEquals(MyFondFeedActivity.class, likes.getClass());
        assertEquals(LIKED, playing(likes));

        nav(main).navigateUp();
        waitFor("the personal centre again", () -> main.findViewById(R.id.entrance_recycler_view) != null);
        entrance(main, R.string.personal_func_collect, R.id.viewpager, "Tomato egg noodles in ten minutes");
        titleAndTabsShown(main);
        // the cards each within their column of the grid: neither over the other, each title whole
        waitFor("both collected", () -> texts(main, R.id.viewpager).contains("Morning fog over a made-up lake #calm"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        java.util.List<android.view.View> titles = AoScreens.all(main.findViewById(R.id.viewpager), com.bytedance.awemeopen.biz.carplay.R.id.entrycard_item_desc);
        ScreenCheck.assertShown(titles.toArray(new android.view.View[0]));
        android.graphics.Rect[] cards = new android.graphics.Rect[2];
        for (int i = 0; i < 2; i++) ((android.view.View) titles.get(i).getParent().getParent()).getGlobalVisibleRect(cards[i] = new android.graphics.Rect());
        assertFalse(cards[0] + " " + cards[1], android.graphics.Rect.intersects(cards[0], cards[1]));
        Activity collects = play(main, "Tomato egg noodles in ten minutes");
        assertEquals(MyCollectFeedActivity.class, collects.getClass());
        assertEquals(COLLECTED, playing(collects));
    }

    /** With nothing liked, the likes card shows its empty state in place of the list. */
    @Test
    public void noLikesShowTheEmptyCard() throws Exception {
        PersonalTest.signedIn();
        platform("digg", "aweme_id=" + LIKED + "&type=0");
        MainActivity main = PersonalTest.personalCentre();
        entrance(main, R.string.personal_func_home, com.bytedance.awemeopen.biz.carplay.R.id.aoc_card_status_view,
                main.getString(com.bytedance.awemeopen.biz.carplay.R.string.aoc_load_no_more));
        // readable on the personal page by day
        android.widget.TextView empty = main.findViewById(com.bytedance.awemeopen.biz.carplay.R.id.content_error_desc);
        assertTrue(AoScreens.contrast(empty.getCurrentTextColor(), AoScreens.behind(empty)) >= 4.5);
    }

    /** Signed out, the likes entrance asks for the login instead of opening the page. */
    @Test
    public void signedOutLikesAskForLogin() {
        AccountManager am = AccountManager.instance();
        waitFor("account init", am::initDone);
        if (am.isLogin()) {
            String session = TTTokenManager.getXTTToken();
            am.logout();
            waitFor("passport to end the session", () -> !session.equals(TTTokenManager.getXTTToken()));
        }
        MainActivity main = PersonalTest.personalCentre();
        clickText(main.findViewById(R.id.entrance_recycler_view), main.getString(R.string.personal_func_home));
        assertEquals("byted://link/login?action=login&type=douyin&from=PersonalHome", nextStarted().getDataString());
        assertTrue(at(main, R.id.personal_main_fragment));
    }
}
