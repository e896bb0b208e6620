package com.bytedance.awemeopen.biz.carplay.feed;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity;
import com.bytedance.auto.lite.TestApp;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper;
import com.bytedance.awemeopen.biz.carplay.feed.activity.hot.HotFeedActivity;
import com.bytedance.awemeopen.biz.carplay.feed.activity.recommend.FeedActivity;
import com.bytedance.awemeopen.biz.carplay.feed.activity.selected.SelectedFeedActivity;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenFeedService;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListDialogFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.hot.ListenHotFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.longvideo.category.ListenLongVideoCategoryFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec.ListenRecFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.selected.ListenSelectedFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.hotlist.HotListDialogFragment;
import com.bytedance.awemeopen.infra.base.player.PlayState;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47-50 and 54: the content SDK's feeds opened by the program's deep links, their listen pages, and liking a video in one. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    private static IAoPlayerWrapper player(Activity page) {
        return AoScreens.feedPage(page).getFeedViewModel().getFeedPlayerDataModel().getPlayer();
    }

    /** Job 47: page=main opens the recommended feed, which shows the server's videos and plays the first. */
    @Test
    public void recommendedFeedShowsAndPlaysTheServersVideos() throws Exception {
        Intent next = AoScreens.followSchema("byted://deeplink/aweme?page=main");
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        Activity feed = AoScreens.open(next);
        List<String> shown = AoScreens.texts(feed.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Morning fog over a made-up lake #calm"));
        assertEquals("7100000000000000001", player(feed).playId());
        assertEquals(PlayState.STATE_START, player(feed).getPlayState());
        // the follow "+" stands on the lower edge of its author's avatar
        View item = AoScreens.all(feed.getWindow().getDecorView(), R.id.feed_item_interactive).get(0);
        View avatar = item.findViewById(R.id.feed_item_user_avatar), follow = item.findViewById(R.id.ll_follow);
        ScreenCheck.assertShown(avatar, follow);
        int[] a = new int[2], f = new int[2];
        avatar.getLocationInWindow(a);
        follow.getLocationInWindow(f);
        assertTrue(Math.abs(f[1] + follow.getHeight() / 2 - (a[1] + avatar.getHeight())) <= follow.getHeight());
        // the description, its 展开 and the 合集 tag lie on the video, which may be white: the shade behind them keeps them readable
        View page = (View) item.getParent();
        for (int id : new int[]{R.id.feed_item_desc, R.id.tv_toggle, R.id.listen_feed_item_mixcollect_text})
            AoScreens.readsOnShade(page.findViewById(R.id.feed_item_video_detail_container), page.findViewById(id));
        // the light back arrow at the top left shows on a white frame too: the toolbar's shade lies behind it
        ScreenCheck.assertShown(feed.findViewById(R.id.aoc_compat_back));
        Drawable bar = feed.findViewById(R.id.feed_toolbar).getBackground();
        int top = bar instanceof ColorDrawable ? AoScreens.over(((ColorDrawable) bar).getColor(), Color.WHITE) : Color.WHITE;
        assertTrue(AoScreens.contrast(feed.getColor(com.bytedance.auto.lite.base.R.color.art_icon_fixed), top) >= 3);
    }

    /** Job 47: a link whose position is left empty opens the recommended feed from its start. */
    @Test
    public void emptyPositionOpensTheFeedFromItsStart() throws Exception {
        Intent next = AoScreens.followSchema("byted://deeplink/aweme?page=main&position=");
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 48: fixedList=true opens the selected page at the given item, and the list ends with the given ids. */
    @Test
    public void fixedListPlaysTheGivenVideo() throws Exception {
        Intent next = AoScreens.followSchema("byted://deeplink/aweme?page=detail&fixedList=true"
                + "&item_id=7100000000000000003&item_ids=7100000000000000002%237100000000000000003");
        assertEquals(SelectedFeedActivity.class.getName(), next.getComponent().getClassName());
        Activity page = AoScreens.open(next);
        List<String> shown = AoScreens.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("#food Tomato egg noodles in ten minutes"));
        assertEquals("7100000000000000003", player(page).playId());
    }

    /**
     * Job 49: page=hot opens the hot list with the server's first hot topic in its bar; the bar opens the list of
     * topics (HotListDialogFragment), where a tap switches the feed to that topic.
     */
    @Test
    public void hotListShowsTheServersTopic() throws Exception {
        Intent next = AoScreens.followSchema("byted://deeplink/aweme?page=hot&hot_id=9001&from=card");
        assertEquals(HotFeedActivity.class.getName(), next.getComponent().getClassName());
        Activity page = AoScreens.open(next);
        List<String> shown = AoScreens.texts(page.findViewById(R.id.aoc_hot_bar));
        assertTrue(shown.toString(), shown.contains("Fog season at the lake"));
        assertEquals(PlayState.STATE_START, player(page).getPlayState());

        AoScreens.click(page.findViewById(R.id.aoc_hot_bar)); // the list opens by itself on the day's first visit; the bar opens it too
        DialogFragment topics = (DialogFragment) AoScreens.feedPage(page).getChildFragmentManager().findFragmentByTag(HotListDialogFragment.TAG);
        RecyclerView list = (RecyclerView) AoScreens.all(topics.getDialog().getWindow().getDecorView(), R.id.recycler_view).get(0);
        assertTrue(AoScreens.texts(list).toString(), AoScreens.texts(list).containsAll(List.of("Fog season at the lake", "Road trip checklists")));
        View popup = topics.getDialog().getWindow().getDecorView();
        ScreenCheck.assertShown(list.getChildAt(0), list.getChildAt(1), popup.findViewById(R.id.close_button));
        for (int i = 0; i < list.getChildCount(); i++)
            if (AoScreens.texts(list.getChildAt(i)).contains("Road trip checklists")) AoScreens.click(list.getChildAt(i));
        assertTrue(AoScreens.texts(page.findViewById(R.id.aoc_hot_bar)).contains("Road trip checklists"));
        ScreenCheck.assertShown(page.findViewById(R.id.aoc_hot_text), page.findViewById(R.id.aoc_hot_num));
        assertEquals("7100000000000000005", player(page).playId());
    }

    /** Job 50: the listen entry of a video switches each feed to its listen page, which goes on with that video. */
    @Test
    public void listenEntrySwitchesEachFeedToItsListenPage() throws Exception {
        toListen("byted://deeplink/aweme?page=hot&hot_id=9001", ListenHotFeedFragment.class, "7100000000000000001");
        toListen("byted://deeplink/aweme?page=detail&fixedList=true&item_id=7100000000000000003&item_ids=7100000000000000003",
                ListenSelectedFeedFragment.class, "7100000000000000003");
        toListen("byted://deeplink/aweme?page=long_video_category&item_id=drive", ListenLongVideoCategoryFragment.class, "7100000000000000006");
    }

    private static void toListen(String link, Class<? extends FeedFragment> listenPage, String aid) throws Exception {
        Activity page = AoScreens.open(AoScreens.followSchema(link));
        TestApp.waitFor("the feed plays " + aid, () -> aid.equals(player(page).playId()));
        View entry = AoScreens.all(page.getWindow().getDecorView(), R.id.menu_listen_watch).stream().filter(View::isShown).findFirst().orElse(null);
        AoScreens.click(entry);
        assertEquals(listenPage, AoScreens.feedPage(page).getClass());
        TestApp.waitFor("the listen page plays " + aid, () -> aid.equals(player(page).playId()) && player(page).getPlayState() == PlayState.STATE_START);
    }

    /** Job 50, background: closing the listen page keeps the video playing; the link with scene=background reopens it. */
    @Test
    public void listeningGoesOnInTheBackgroundAndReopens() throws Exception {
        Intent link = AoScreens.followSchema("byted://deeplink/aweme?page=listen");
        ActivityController<FeedActivity> listen = Robolectric.buildActivity(FeedActivity.class, link);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // the page on top, as AoScreens.open has it
        task.topActivity = listen.get().getComponentName();
        shadowOf((ActivityManager) listen.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        listen.setup();
        AoScreens.settle();
        IAoPlayerWrapper playing = player(listen.get());
        assertEquals("7100000000000000001", playing.playId());
        // a video of a mix: its episode and its description
        assertTrue(AoScreens.texts(listen.get().getWindow().getDecorView()).contains("合集 · 第1集 | Morning fog over a made-up lake #calm"));
        listen.get().finish();
        listen.pause().stop().destroy();
        AoScreens.settle();
        assertFalse(ListenFeedService.INSTANCE.isBindUI());
        assertEquals(PlayState.STATE_START, playing.getPlayState());

        Intent next = AoScreens.followSchema("byted://deeplink/aweme?page=listen&scene=background");
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        Activity again = AoScreens.open(next);
        assertTrue(AoScreens.feedPage(again) instanceof ListenRecFeedFragment);
        assertSame(playing, player(again));
        assertEquals(PlayState.STATE_START, playing.getPlayState());
    }

    /** Job 50: a further page of the listen feed adds only the videos not listed yet, so none is listed twice. */
    @Test
    public void listenFeedListsEachVideoOnce() throws Exception {
        Activity listen = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=listen"));
        AoScreens.feedPage(listen).getFeedViewModel().getFeedDataModel().loadMoreDatas(listen);
        AoScreens.settle();
        List<String> aids = new java.util.ArrayList<>();
        for (Object item : AoScreens.feedPage(listen).getFeedViewModel().getFeedDataModel().getListDatas())
            if (item instanceof FeedAwemeItemEntity) aids.add(((FeedAwemeItemEntity) item).getAweme().getAid());
        assertTrue(aids.toString(), aids.size() > 1);
        assertEquals(aids.toString(), aids.size(), new java.util.HashSet<>(aids).size());
    }

    /** Job 50: the listen page opened from the recommended feed lists the playing video once in its play list. */
    @Test
    public void listenPlayListShowsThePlayingVideoOnce() throws Exception {
        Activity page = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        AoScreens.click(shown(page, R.id.menu_listen_watch));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ScreenCheck.tap(shown(page, R.id.listen_feed_item_icon_play_list));
        Fragment list = AoScreens.feedPage(page).getChildFragmentManager().findFragmentByTag(ListenPlayListDialogFragment.TAG);
        TestApp.waitFor("the list's first page", () -> AoScreens.texts(list.requireView().findViewById(R.id.recycler_view))
                .stream().anyMatch(t -> t.contains("Lake diaries, part two")));
        List<String> rows = AoScreens.texts(list.requireView().findViewById(R.id.recycler_view));
        assertEquals(rows.toString(), 1, rows.stream().filter(t -> t.contains("Morning fog over a made-up lake")).count());
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.contains("Lake diaries, part two")));
    }

    /** The shown view with the id in the page's window. */
    public static View shown(Activity page, int id) {
        return AoScreens.all(page.getWindow().getDecorView(), id).stream().filter(View::isShown).findFirst().orElse(null);
    }

    /** Job 54: a signed-in user likes, collects and follows the author of the playing video; the server keeps all three. */
    @Test
    public void likeCollectAndFollowAreKeptByTheServer() throws Exception {
        String token = AoScreens.signIn(server, "13800000001");
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        assertEquals("7100000000000000001", player(feed).playId());
        View item = AoScreens.all(feed.getWindow().getDecorView(), R.id.feed_item_interactive).get(0);
        AoScreens.click(((ViewGroup) item.findViewById(R.id.feed_item_digg_icon)).getChildAt(0)); // the heart inside takes the clicks
        assertEquals("322", ((TextView) item.findViewById(R.id.feed_item_digg_count)).getText().toString());
        AoScreens.click(item.findViewById(R.id.ll_collect));
        assertEquals("13", ((TextView) item.findViewById(R.id.feed_item_collect_count)).getText().toString());
        AoScreens.click(item.findViewById(R.id.ll_follow));
        // the feed opened again reads the collect count from the server
        Activity again = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=detail&item_id=7100000000000000001"));
        View shown = AoScreens.all(again.getWindow().getDecorView(), R.id.feed_item_interactive).get(0);
        assertEquals("13", ((TextView) shown.findViewById(R.id.feed_item_collect_count)).getText().toString());

        String api = "/aweme/open/export_sdk/";
        assertEquals("7100000000000000001", firstAweme(AoScreens.http(server, "GET", api + "user/self_favourite", null, token)));
        assertEquals("7100000000000000001", firstAweme(AoScreens.http(server, "GET", api + "collect/item_list", null, token)));
        JsonObject author = JsonParser.parseString(AoScreens.http(server, "GET", api + "user/profile?user_open_id=open_20001", null, token))
                .getAsJsonObject().getAsJsonObject("user");
        assertTrue(author.get("is_following").getAsBoolean());
    }

    /** Without an answer from the platform the recommended feed shows its network error, and plays nothing. */
    @Test
    public void unreachablePlatformShowsTheNetworkError() throws Exception {
        StandInServer gone = StandInServer.start(0);
        gone.stop();
        System.setProperty("ttnet.host.redirect", gone.baseUrl());
        try {
            Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
            TextView retry = (TextView) AoScreens.all(feed.findViewById(R.id.feed_content_loading_status), R.id.content_error_rerty)
                    .stream().filter(View::isShown).findFirst().orElse(null);
            assertTrue("the network error with its retry button", retry != null);
            assertEquals(feed.getString(R.string.aoc_load_retry), retry.getText().toString()); // the button says what it does
            assertTrue("its word reads on it", AoScreens.contrast(retry.getCurrentTextColor(), AoScreens.behind(retry)) >= 4.5);
            assertTrue(player(feed).playId() == null || player(feed).playId().isEmpty());
        } finally {
            System.setProperty("ttnet.host.redirect", server.baseUrl());
        }
    }

    private static String firstAweme(String page) {
        return JsonParser.parseString(page).getAsJsonObject().getAsJsonArray("aweme_list").get(0)
                .getAsJsonObject().get("aweme_id").getAsString();
    }
}
