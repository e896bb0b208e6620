/*
 * Robolectric tests for the clear-screen page, projection to a second display and moving the feed
 * between displays. Each screen service is looked up through BdpManager and stays registered for
 * the rest of the JVM. carWithSecondScreen() swaps in permissive services and adds a display, so
 * it has to run before the feed opens. The @After method ends any projection and puts the app's
 * own services back. start() builds an activity with a fake running-task entry and keeps its
 * controller, so a test can walk the activity through pause, stop and destroy.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.douyin.service.AoSwitchDisplayServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoVideoProjectionServiceImpl;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.maskLayer.MoreMenuTest;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionActivity;
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionFragment;
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionManager;
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayActivity;
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayProxyActivity;
import com.bytedance.awemeopen.biz.carplay.env.def.AoSwitchDisplayService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoVideoProjectionService;
import com.bytedance.awemeopen.biz.carplay.feed.activity.clearscreen.ClearScreenActivity;
import com.bytedance.awemeopen.biz.carplay.feed.activity.recommend.FeedActivity;
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.ClearScreenFragment;
import com.bytedance.bdp.bdpbase.manager.BdpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplayManager;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 63: the clear-screen page, projection to a second screen and moving the feed to another display. */
@RunWith(RobolectricTestRunner.class)
public class ClearScreenTest extends StandInTest {
    /**
     * This is the video id the main feed plays first. Three tests compare the playing id against
     * it.
     */
    private static final String FIRST = "7100000000000000001";
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    /** The app's own screen services again (they live on across the tests of this JVM). */
    @After
    public void ownScreenServices() {
        // Projection state lives in a singleton. Ending it here keeps isVideoProjecting() from
        // reporting true in the next test.
        VideoProjectionManager.INSTANCE.exit();
        BdpManager.getInst().registerService(AoVideoProjectionService.class, new AoVideoProjectionServiceImpl());
        BdpManager.getInst().registerService(AoSwitchDisplayService.class, new AoSwitchDisplayServiceImpl());
    }

    /**
     * A car with a passenger screen: its platform plugs in screen services that say yes, where the app's own
     * (AoVideoProjectionServiceImpl, AoSwitchDisplayServiceImpl) say no. Projection targets the first other display.
     */
    private static void carWithSecondScreen() {
        // The display is added with resource qualifiers that give it a 1920dp by 720dp size.
        ShadowDisplayManager.addDisplay("w1920dp-h720dp");
        BdpManager.getInst().registerService(AoVideoProjectionService.class, new AoVideoProjectionServiceImpl() {
            @Override public boolean isSupported(Context context) { return true; }
            @Override public boolean supportProjectionWithDisplay(int displayId) { return true; }
            // This returns the first display whose id differs from pid, or pid itself when no
            // other display exists. For example, with displays 0 and 1 and pid 0, it returns 1.
            @Override public int getTargetDisplayId(int pid) {
                for (Display d : RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class).getDisplays())
                    if (d.getDisplayId() != pid) return d.getDisplayId();
                return pid;
            }
        });
        BdpManager.getInst().registerService(AoSwitchDisplayService.class, new AoSwitchDisplayServiceImpl() {
            @Override public boolean isSupported(Context context) { return true; }
        });
    }

    private static String playing(Activity page) {
        return AoScreens.feedPage(page).getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId();
    }

    /** As AoScreens.open, keeping the controller so the test can end the activity as Android would. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // The task list is set before setup(), so any ActivityManager task query made while the
        // activity is being created finds a single task with this activity on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.taskId = c.get().getTaskId();
        task.topActivity = c.get().getComponentName();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        c.setup();
        AoScreens.settle();
        return c;
    }

    /** Job 63: 清屏 in the feed's more menu opens the page without overlays on the same video; its close returns it. */
    @Test
    public void clearScreenPlaysTheSameVideoAndReturnsIt() throws Exception {
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        AoScreens.click(MoreMenuTest.option(MoreMenuTest.openMenu(feed), feed.getString(R.string.aoc_clear_screen)));
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(ClearScreenActivity.class.getName(), next.getComponent().getClassName());

        Activity clear = AoScreens.open(next);
        assertTrue(AoScreens.feedPage(clear) instanceof ClearScreenFragment);
        assertEquals(FIRST, playing(clear));
        // All the texts on the page are joined into one string, and that string must be empty. Any
        // label anywhere in the window fails this check.
        assertTrue("no texts over the video", String.join("", AoScreens.texts(clear.getWindow().getDecorView())).isEmpty());
        assertTrue("no side buttons over the video", AoScreens.all(clear.getWindow().getDecorView(), R.id.feed_item_interactive).isEmpty());
        // the light close mark stands out on a white frame of the video too: a shade lies behind it
        int shade = ((android.graphics.drawable.ColorDrawable) clear.findViewById(R.id.feed_toolbar).getBackground()).getColor();
        assertTrue(AoScreens.contrast(clear.getColor(com.bytedance.auto.lite.base.R.color.art_icon_fixed), AoScreens.over(shade, android.graphics.Color.WHITE)) >= 3);

        AoScreens.click(clear.findViewById(R.id.feed_toolbar).findViewById(R.id.aoc_compat_back));
        assertTrue(clear.isFinishing());
        // Closing the page must return RESULT_OK, with a play snapshot extra in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(clear).getResultCode());
        assertNotNull(shadowOf(clear).getResultIntent().getStringExtra("key.play.snapshot"));
    }

    /** This app's own screen services offer neither projection nor the display switch. */
    @Test
    public void withoutASecondScreenNeitherIsOffered() throws Exception {
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        // The switch-display button exists in the layout, but it is not shown under the app's own
        // services.
        assertFalse(AoScreens.all(feed.getWindow().getDecorView(), R.id.menu_switch_display).get(0).isShown());
        List<String> menu = AoScreens.texts(MoreMenuTest.openMenu(feed));
        assertTrue(menu.toString(), menu.contains(feed.getString(R.string.aoc_clear_screen)));
        assertFalse(menu.toString(), menu.contains(feed.getString(R.string.aoc_video_projection)));
    }

    /** Job 63: with a passenger screen, "Video projection" opens the projection page there on the playing video; its back ends it. */
    @Test
    public void projectionShowsTheVideoOnTheSecondScreen() throws Exception {
        carWithSecondScreen();
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        AoScreens.click(MoreMenuTest.option(MoreMenuTest.openMenu(feed), feed.getString(R.string.aoc_video_projection)));
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(VideoProjectionActivity.class.getName(), next.getComponent().getClassName());
        // Projection is already active once the menu option is tapped, before the projection
        // activity has been created.
        assertTrue(VideoProjectionManager.INSTANCE.isVideoProjecting());

        Activity projection = AoScreens.open(next);
        assertFalse(projection.isFinishing());
        VideoProjectionFragment page = (VideoProjectionFragment) ((FragmentActivity) projection).getSupportFragmentManager().getFragments().get(0);
        assertEquals(FIRST, page.getViewModel().getFeedPlayerDataModel().getPlayer().playId());

        AoScreens.click(projection.findViewById(R.id.feed_toolbar).findViewById(R.id.aoc_compat_back));
        assertTrue(projection.isFinishing());
        // The projection page's back button ends projection in the manager as well as finishing
        // the activity.
        assertFalse(VideoProjectionManager.INSTANCE.isVideoProjecting());
    }

    /** Job 63: the feed's switch-display button moves the page to the other display, through the proxy, keeping the video. */
    @Test
    public void switchDisplayRelaunchesTheFeedOnTheOtherDisplay() throws Exception {
        carWithSecondScreen();
        ActivityController<FeedActivity> c = start(FeedActivity.class,
                AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        FeedActivity feed = c.get();
        View button = AoScreens.all(feed.getWindow().getDecorView(), R.id.menu_switch_display).get(0);
        assertTrue(button.isShown());
        AoScreens.click(button);
        assertTrue(feed.isFinishing());
        // The finished feed is taken through the rest of its lifecycle, so any start it makes
        // while winding down is recorded before the intents are read.
        c.pause().stop().destroy();

        // Each call to getNextStartedActivity removes one intent from the queue. The relaunch and
        // the proxy can come in either order, so the next lines swap them if needed.
        Intent again = shadowOf(feed).getNextStartedActivity(), proxy = shadowOf(feed).getNextStartedActivity();
        if (again.getComponent().getClassName().equals(SwitchDisplayProxyActivity.class.getName())) {
            Intent t = again; again = proxy; proxy = t;
        }
        assertEquals(SwitchDisplayProxyActivity.class.getName(), proxy.getComponent().getClassName());
        // The proxy activity finishes itself as soon as it is set up.
        assertTrue(Robolectric.buildActivity(SwitchDisplayProxyActivity.class, proxy).setup().get().isFinishing());
        assertEquals(FeedActivity.class.getName(), again.getComponent().getClassName());
        // This extra marks the relaunched feed as coming from the display switch.
        // isFromSwitchDisplay() is then checked on the new activity.
        assertEquals("SwitchDisplay", again.getStringExtra("key.start.activity.from"));
        FeedActivity moved = start(FeedActivity.class, again).get();
        assertTrue(((SwitchDisplayActivity) moved).isFromSwitchDisplay());
        // The relaunched feed plays the same first video, so the playing video survives the move.
        assertEquals(FIRST, playing(moved));
    }
}
