package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite30.llm.CardActivity;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.SWPoiFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr.PoiQRCodeStatusLayout;
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr.SWPoiQRCodeFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.result.SWResultFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.comment.SWCommentListFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.rec.SWRecFeedFragment;
import com.bytedance.awemeopen.infra.base.player.PlayState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import static com.bytedance.auto.lite.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 61: the small-window feeds. The place and video-search cards of the assistant host SWPoiCardFragment and
 * SWResultCardFragment; SmallWindowFragment (recommendations) has no host in this app and is hosted here as a host
 * app hosts the SDK's exported pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallWindowTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    /** Opens the assistant's card link as the top activity (the SDK plays only there). */
    private static CardActivity card(String query) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byteauto://llm/card?" + query));
        return AoScreens.open(link.setClass(RuntimeEnvironment.getApplication(), CardActivity.class));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static <T extends FeedFragment> T feed(Activity page, Class<T> type) throws InterruptedException {
        FragmentManager fm = ((FragmentActivity) page).getSupportFragmentManager();
        waitFor(type.getSimpleName(), () -> find(fm, type) != null);
        return find(fm, type);
    }

    private static IAoPlayerWrapper player(FeedFragment feed) {
        return feed.getFeedViewModel().getFeedPlayerDataModel().getPlayer();
    }

    /** The one of the views with the id that the window shows (the pager keeps its neighbours off screen). */
    private static View shown(View root, int id) {
        for (View v : AoScreens.all(root, id)) if (ScreenCheck.problems(v).stream().noneMatch(p -> p.contains("outside"))) return v;
        throw new AssertionError("no view " + id + " on screen");
    }

    /** The list row (the view with the id) that shows the text. */
    private static View row(Activity page, int rowId, String text) {
        for (View row : AoScreens.all(page.getWindow().getDecorView(), rowId))
            if (row.isShown() && AoScreens.texts(row).contains(text)) return row;
        throw new AssertionError(text + " not in " + AoScreens.texts(page.getWindow().getDecorView()));
    }

    /** Taps the list row (the view with the id) that shows the text, where it shows. */
    private static void tapRow(Activity page, int rowId, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ScreenCheck.tap(row(page, rowId, text));
        AoScreens.settle();
    }

    /** The place card's video window plays the chosen place's own videos, and only those. */
    @Test
    public void placeCardPlaysThePlacesVideos() throws Exception {
        CardActivity page = card("content_type=poi&search_key=noodles");
        SWPoiFeedFragment feed = feed(page, SWPoiFeedFragment.class);
        waitFor("the place's video", () -> "7100000000000000003".equals(player(feed).playId()));
        assertEquals(PlayState.STATE_START, player(feed).getPlayState());
        assertEquals(1, feed.getFeedViewModel().getFeedDataModel().listSize());
        assertTrue(AoScreens.texts(feed.requireView()).contains("Tomato egg noodles in ten minutes"));
    }

    /** Choosing a place without videos takes the video window's feed away, and nothing plays. */
    @Test
    public void placeWithoutVideosHasNoVideoFeed() throws Exception {
        CardActivity page = card("content_type=poi&search_key=old%20town");
        SWPoiFeedFragment feed = feed(page, SWPoiFeedFragment.class);
        waitFor("the noodle house's video", () -> "7100000000000000003".equals(player(feed).playId()));
        tapRow(page, com.bytedance.auto.lite30.llm.R.id.cl_poi_list_item_root, "Old Harbour Night Market");
        assertNull(find(page.getSupportFragmentManager(), SWPoiFeedFragment.class));
        assertFalse(player(feed).getPlayState() == PlayState.STATE_START);
    }

    /** The video-search card's window plays the found videos from the first, and switches to the one chosen in the list. */
    @Test
    public void searchCardPlaysTheFoundVideosAndTheChosenOne() throws Exception {
        CardActivity page = card("content_type=douyin_video&search_key=lake");
        SWResultFeedFragment feed = feed(page, SWResultFeedFragment.class);
        waitFor("the first found video", () -> "7100000000000000001".equals(player(feed).playId()));
        assertEquals(PlayState.STATE_START, player(feed).getPlayState());
        tapRow(page, com.bytedance.auto.lite30.llm.R.id.cl_video_search_item_root, "Lake diaries, part two: the pier at dusk");
        waitFor("the chosen video", () -> "7100000000000000002".equals(player(feed).playId()));
        int frame = com.bytedance.auto.lite30.llm.R.id.v_video_search_item_cover_selection;
        View chosen = row(page, com.bytedance.auto.lite30.llm.R.id.cl_video_search_item_root, "Lake diaries, part two: the pier at dusk").findViewById(frame);
        View first = row(page, com.bytedance.auto.lite30.llm.R.id.cl_video_search_item_root, "Morning fog over a made-up lake #calm").findViewById(frame);
        assertTrue(chosen.getBackground().getCurrent() instanceof GradientDrawable); // the chosen cover is framed, the others not
        assertFalse(first.getBackground().getCurrent() instanceof GradientDrawable);
    }

    /** Job 55: in the video-search card, the playing video's comment button opens the comment popup with the server's comments. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardCommentPopupListsTheServersComments() throws Exception {
        CardActivity page = card("content_type=douyin_video&search_key=lake");
        SWResultFeedFragment feed = feed(page, SWResultFeedFragment.class);
        waitFor("the first found video", () -> "7100000000000000001".equals(player(feed).playId()));
        View v = feed.requireView(), d = page.getWindow().getDecorView();
        ScreenCheck.assertShown(shown(v, R.id.feed_item_user_avatar), shown(v, R.id.ll_collect), shown(v, R.id.ll_follow),
                shown(v, R.id.feed_item_title), d.findViewById(com.bytedance.auto.lite30.llm.R.id.btn_play_ctrl_prev),
                d.findViewById(com.bytedance.auto.lite30.llm.R.id.btn_play_ctrl_play),
                d.findViewById(com.bytedance.auto.lite30.llm.R.id.btn_play_ctrl_pause),
                d.findViewById(com.bytedance.auto.lite30.llm.R.id.btn_play_ctrl_next));
        // the white icons and texts lie over the video, which may be white: the scrim behind them keeps them readable
        for (int id : new int[]{R.id.feed_item_interactive, R.id.feed_item_video_detail_container})
            assertTrue(AoScreens.contrast(Color.WHITE, AoScreens.over(((ColorDrawable) shown(v, id).getBackground()).getColor(), Color.WHITE)) >= 3);
        // the follow "+" stands on the lower edge of its author's avatar
        View avatar = shown(v, R.id.feed_item_user_avatar), follow = shown(v, R.id.ll_follow);
        int[] a = new int[2], f = new int[2];
        avatar.getLocationInWindow(a);
        follow.getLocationInWindow(f);
        assertTrue(Math.abs(f[1] + follow.getHeight() / 2 - (a[1] + avatar.getHeight())) <= follow.getHeight());
        // the platform's mark after the author's name is drawn light enough to show on that scrim (3:1)
        Bitmap mark = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        Drawable logo = ((TextView) shown(v, R.id.feed_item_title)).getCompoundDrawables()[2];
        logo.setBounds(0, 0, 24, 24);
        logo.draw(new Canvas(mark));
        int scrim = AoScreens.over(((ColorDrawable) shown(v, R.id.feed_item_video_detail_container).getBackground()).getColor(), Color.WHITE);
        int[] drawn = IntStream.range(0, 576).map(i -> mark.getPixel(i % 24, i / 24)).filter(p -> Color.alpha(p) == 255).toArray();
        assertTrue(drawn.length > 0 && Arrays.stream(drawn).allMatch(p -> AoScreens.contrast(p, scrim) >= 3));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the SDK drops clicks closer than 300 ms
        ScreenCheck.tap(shown(v, R.id.ll_comment));
        AoScreens.settle();
        Fragment popup = feed.getChildFragmentManager().findFragmentByTag(SWCommentListFragment.TAG);
        List<String> shown = AoScreens.texts(popup.requireView());
        assertTrue(shown.toString(), shown.contains("That fog looks like soup steam."));
        assertTrue(shown.toString(), shown.contains("Great spot to stop on a drive."));
    }

    /** Job 61: tapping the place line of the place card's video opens the QR popup: the place's name and the server's code. */
    @Test
    public void placeLineOpensTheQrCodePopup() throws Exception {
        CardActivity page = card("content_type=poi&search_key=noodles");
        SWPoiFeedFragment feed = feed(page, SWPoiFeedFragment.class);
        waitFor("the place's video", () -> "7100000000000000003".equals(player(feed).playId()));
        AoScreens.click(AoScreens.all(feed.requireView(), R.id.feed_poi_container).get(0));
        View popup = feed.getChildFragmentManager().findFragmentByTag(SWPoiQRCodeFragment.TAG).requireView();
        assertTrue(AoScreens.texts(popup).toString(), AoScreens.texts(popup).contains("Harbour Noodle House"));
        PoiQRCodeStatusLayout status = popup.findViewById(R.id.qrcode_status_view);
        waitFor("the QR code image", status::isNormal);
    }

    /** SmallWindowFragment, hosted as a host app would, shows the recommended small-window feed and plays it. */
    @Test
    public void smallWindowPlaysTheRecommendedFeed() throws Exception {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.taskId = c.get().getTaskId();
        task.topActivity = c.get().getComponentName();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        FragmentActivity host = c.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SmallWindowFragment()).commitNow();
        SWRecFeedFragment feed = feed(host, SWRecFeedFragment.class);
        waitFor("the first recommendation", () -> "7100000000000000001".equals(player(feed).playId()));
        assertEquals(PlayState.STATE_START, player(feed).getPlayState());
        List<String> shown = AoScreens.texts(feed.requireView());
        assertTrue(shown.toString(), shown.contains("Morning fog over a made-up lake #calm"));
        View v = feed.requireView();
        ScreenCheck.assertShown(shown(v, R.id.feed_item_user_avatar), shown(v, R.id.ll_comment), shown(v, R.id.ll_collect),
                shown(v, R.id.ll_follow), shown(v, R.id.feed_item_title), shown(v, R.id.feed_item_mixcollect_container),
                shown(v, R.id.listen_feed_item_mixcollect_logo));
        // the follow "+" stands on the lower edge of its author's avatar
        View avatar = shown(v, R.id.feed_item_user_avatar), follow = shown(v, R.id.ll_follow);
        int[] a = new int[2], f = new int[2];
        avatar.getLocationInWindow(a);
        follow.getLocationInWindow(f);
        assertTrue(Math.abs(f[1] + follow.getHeight() / 2 - (a[1] + avatar.getHeight())) <= follow.getHeight());
    }
}
