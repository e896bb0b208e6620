package com.bytedance.awemeopen.biz.carplay.feed.activity.mixcollect;

import com.bytedance.auto.lite.ScreenCheck;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.feed.FeedTest;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mixcollect.ListenMixCollectPlayListDialogFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.MixCollectFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist.MixCollectItemDecorationView;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist.MixCollectPlaylistDialogFragment;
import com.bytedance.awemeopen.infra.base.player.PlayState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 57: the mix entry on a feed video opens the mix page, which plays the mix and lists its videos. */
@RunWith(RobolectricTestRunner.class)
public class MixTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    /** The first recommended video belongs to the mix: its entry opens the mix page, which plays it and lists both parts. */
    @Test
    public void mixEntryOpensTheMixPageWithItsPlaylist() throws Exception {
        Activity mix = AoScreens.open(mixPageFromFeed());
        FeedFragment page = AoScreens.feedPage(mix);
        assertTrue(String.valueOf(page), page instanceof MixCollectFeedFragment);
        assertEquals("7100000000000000001", page.getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId());
        assertEquals(PlayState.STATE_START, page.getFeedViewModel().getFeedPlayerDataModel().getPlayer().getPlayState());

        Fragment dialog = page.getChildFragmentManager().findFragmentByTag(MixCollectPlaylistDialogFragment.TAG);
        assertNotNull("the playlist opens on the first load", dialog);
        List<String> listed = AoScreens.texts(dialog.requireView());
        assertTrue(listed.toString(), listed.stream().anyMatch(t -> t.contains("Morning fog over a made-up lake")));
        assertTrue(listed.toString(), listed.stream().anyMatch(t -> t.contains("Lake diaries, part two")));
        // the playing part is told apart by the code's frame (a red stroke), the other part has none
        List<View> frames = AoScreens.all(dialog.requireView(), R.id.mixcollect_item_rect_decoration);
        assertTrue(frames.get(0) instanceof MixCollectItemDecorationView);
        ScreenCheck.assertShown(frames.get(0));
        assertFalse(frames.get(1).isShown());
        // the list's last text (its end) shows whole, with room inside its footer
        java.util.ArrayList<View> end = new java.util.ArrayList<>();
        dialog.requireView().findViewsWithText(end, mix.getString(R.string.aoc_load_no_more), View.FIND_VIEWS_WITH_TEXT);
        View last = end.get(0);
        ScreenCheck.assertShown(last);
        assertTrue(last.getLeft() + "-" + last.getRight(), last.getLeft() > 0 && last.getRight() < ((View) last.getParent()).getWidth());
    }

    /** Listening to the mix, the play button shows the action a tap takes, and the play list button opens the mix's list with each part once. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void listenPageOfTheMixOpensItsPlayList() throws Exception {
        Activity mix = AoScreens.open(mixPageFromFeed());
        AoScreens.click(FeedTest.shown(mix, R.id.menu_listen_watch));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        boolean playing = AoScreens.feedPage(mix).getFeedViewModel().getFeedPlayerDataModel().getPlayer().getPlayState() == PlayState.STATE_START;
        assertEquals("playing " + playing, !playing, com.bytedance.auto.lite20.immerse.ImmerseTest.playShape(
                FeedTest.shown(mix, R.id.listen_feed_item_icon_play_pause).getBackground().getCurrent()));
        // the playing part's title tells its number and its description
        String title = ((android.widget.TextView) FeedTest.shown(mix, R.id.listen_feed_item_title)).getText().toString();
        assertTrue(title, title.startsWith("第1集 | Morning fog over a made-up lake"));
        ScreenCheck.tap(FeedTest.shown(mix, R.id.listen_feed_item_icon_play_list));
        AoScreens.settle();
        Fragment dialog = AoScreens.feedPage(mix).getChildFragmentManager().findFragmentByTag(ListenMixCollectPlayListDialogFragment.TAG);
        assertNotNull("the mix's listen play list opens", dialog);
        List<String> listed = AoScreens.texts(dialog.requireView());
        assertEquals(listed.toString(), 1, listed.stream().filter(t -> t.contains("Morning fog over a made-up lake")).count());
        assertEquals(listed.toString(), 1, listed.stream().filter(t -> t.contains("Lake diaries, part two")).count());
    }

    /** When the mix's videos can't be loaded the page says so, and opens no playlist. */
    @Test
    public void unloadableMixShowsTheLoadError() throws Exception {
        Intent next = mixPageFromFeed();
        StandInServer gone = StandInServer.start(0);
        gone.stop();
        System.setProperty("ttnet.host.redirect", gone.baseUrl());
        try {
            Activity mix = AoScreens.open(next);
            FeedFragment page = AoScreens.feedPage(mix);
            assertEquals(page.getString(R.string.aoc_load_error_2), ShadowToast.getTextOfLatestToast());
            assertNull(page.getChildFragmentManager().findFragmentByTag(MixCollectPlaylistDialogFragment.TAG));
            // the page stays whole (its avatar in view, nothing shifted off the top)
            ScreenCheck.assertShown(FeedTest.shown(mix, R.id.feed_item_user_avatar), mix.findViewById(R.id.feed_content_viewpager));
        } finally {
            System.setProperty("ttnet.host.redirect", server.baseUrl());
        }
    }

    /** After the mix's first load failed, its list's retry (opened from the mix entry) loads the parts after the playing one, and a pull-down adds none twice. */
    @Test
    public void listAfterAFailedLoadHasEachPartOnce() throws Exception {
        Intent next = mixPageFromFeed();
        StandInServer gone = StandInServer.start(0);
        gone.stop();
        System.setProperty("ttnet.host.redirect", gone.baseUrl());
        Activity mix;
        try {
            mix = AoScreens.open(next);
        } finally {
            System.setProperty("ttnet.host.redirect", server.baseUrl());
        }
        FeedFragment page = AoScreens.feedPage(mix);
        AoScreens.click(FeedTest.shown(mix, R.id.feed_item_mixcollect_container));
        View list = page.getChildFragmentManager().findFragmentByTag(MixCollectPlaylistDialogFragment.TAG).requireView();
        ScreenCheck.tap(list.findViewById(R.id.mixcollect_playlist_error_reload)); // 加载失败，点击重试
        TestApp.waitFor("the list's end", () -> AoScreens.texts(list).contains(mix.getString(R.string.aoc_load_no_more)));
        page.feedController.loadForward(); // what the list's pull-down does
        TestApp.waitFor("the pull-down's end", () -> page.getFeedViewModel().getFeedDataModel().getListStateLiveData().getValue()
                .getLoadForwardState() != com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState.LoadForwardState.LOADING);
        AoScreens.settle();
        List<String> listed = AoScreens.texts(list);
        assertEquals(listed.toString(), 1, listed.stream().filter(t -> t.contains("Morning fog over a made-up lake")).count());
        assertEquals(listed.toString(), 1, listed.stream().filter(t -> t.contains("Lake diaries, part two")).count());
    }

    /** Leaving the mix page hands the feed the playing part and how far it got, so the feed goes on from there. */
    @Test
    public void leavingTheMixPageHandsTheFeedWhereItGot() throws Exception {
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        View entry = AoScreens.all(feed.getWindow().getDecorView(), R.id.feed_item_mixcollect_container).stream()
                .filter(View::isShown).findFirst().orElse(null);
        assertNotNull("the mix entry of the playing video is shown", entry);
        AoScreens.click(entry);
        long left = AoScreens.feedPage(feed).getFeedViewModel().getPlayPosition();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(MixCollectFeedActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity mix = AoScreens.open(started.intent);
        FeedFragment mixPage = AoScreens.feedPage(mix);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        mix.finish();
        long reached = mixPage.getFeedViewModel().getPlayPosition();
        assertEquals("7100000000000000001", mixPage.getFeedViewModel().getPlayId());
        assertTrue(left + " -> " + reached, reached > left);
        shadowOf(feed).receiveResult(started.intent, shadowOf(mix).getResultCode(), shadowOf(mix).getResultIntent());
        AoScreens.settle();
        assertEquals(reached, AoScreens.feedPage(feed).getFeedViewModel().getPlayPosition());
    }

    /** Opens the recommended feed and clicks the mix entry of its first video (part 1 of the mix); the intent it starts. */
    private static Intent mixPageFromFeed() throws Exception {
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        View entry = AoScreens.all(feed.getWindow().getDecorView(), R.id.feed_item_mixcollect_container).stream()
                .filter(View::isShown).findFirst().orElse(null);
        assertNotNull("the mix entry of the playing video is shown", entry);
        assertTrue(AoScreens.texts(entry).toString(), AoScreens.texts(entry).contains(feed.getString(R.string.aoc_mixcollect_name)));
        AoScreens.click(entry);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the mix page is started", next);
        assertEquals(MixCollectFeedActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
