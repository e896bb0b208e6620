package com.bytedance.awemeopen.biz.carplay.feed.pages.young;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.douyin.service.AoYoungServiceImpl;
import com.bytedance.auto.lite.infra.core.api.CubeAweme;
import com.bytedance.awemeopen.appservice.AoServiceManager;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.author.young.YoungAuthorActivity;
import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity;
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpen;
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams;
import com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService;
import com.bytedance.awemeopen.biz.carplay.feed.activity.recommend.RecommendSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.activity.young.myfond.YoungMyFondFeedActivity;
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec.YoungRecFragment;
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService;
import com.bytedance.awemeopen.infra.base.player.PlayState;
import com.bytedance.bdp.bdpbase.manager.BdpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 60: young (minor) mode. The SDK asks its host through AoYoungService; this app's AoYoungServiceImpl never
 * reports it, so the young pages are tested with a host whose minor-mode setting is on (YoungHost), and the app's
 * own answer with the normal feed. AwemeOpen.switchYoung tells the open pages to read the host's answer again.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungModeTest extends StandInTest {

    /** A host with a minor-mode setting; the SDK reads it through the service registry. */
    public static class YoungHost implements AoYoungService {
        static boolean young;

        @Override
        public boolean isYoungMode(Context context) {
            return young;
        }

        @Override
        public String birthday() {
            return "2012-05-01";
        }
    }

    @Before
    public void device() {
        AoScreens.prepareDevice();
        YoungHost.young = true;
        BdpManager.getInst().registerService(AoYoungService.class, new YoungHost());
    }

    private static String playing(Activity page) {
        return AoScreens.feedPage(page).getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId();
    }

    /** In young mode page=main opens the young feed (minor content only) and its author page; leaving the mode closes both. */
    @Test
    public void youngModeShowsTheYoungFeedAndAuthorUntilItIsSwitchedOff() throws Exception {
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        assertTrue(AoScreens.feedPage(feed) instanceof YoungRecFragment);
        List<String> shown = AoScreens.texts(feed.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("#calm Rainy window ambience for a quiet evening"));
        assertFalse(shown.toString(), shown.contains("Morning fog over a made-up lake #calm"));
        assertEquals("7100000000000000007", playing(feed));
        assertEquals(PlayState.STATE_START, AoScreens.feedPage(feed).getFeedViewModel().getFeedPlayerDataModel().getPlayer().getPlayState());

        View name = null; // the playing video's author name opens the author page
        for (View t : AoScreens.all(feed.getWindow().getDecorView(), R.id.feed_item_title))
            if (t.isShown() && "@Lakeside Lens".contentEquals(((TextView) t).getText())) name = t;
        AoScreens.click(name);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YoungAuthorActivity.class.getName(), next.getComponent().getClassName());
        Activity author = AoScreens.open(next);
        List<String> works = AoScreens.texts(author.getWindow().getDecorView());
        assertTrue(works.toString(), works.containsAll(List.of("Lakeside Lens", "Rainy window ambience for a quiet evening")));
        assertFalse(works.toString(), works.contains("Lake diaries, part two: the pier at dusk"));

        YoungHost.young = false;
        AwemeOpen.INSTANCE.switchYoung(author, false);
        AoScreens.settle();
        assertTrue(feed.isFinishing());
        assertTrue(author.isFinishing());
    }

    /** The young likes page lists the minor-safe videos the user liked; it stays while young mode holds and closes when it ends. */
    @Test
    public void youngLikesPageShowsTheMinorsLikes() throws Exception {
        String token = AoScreens.signIn(server, "13800000002");
        AoScreens.http(server, "POST", "/aweme/open/export_sdk/digg", "aweme_id=7100000000000000003&type=1", token);
        AoScreens.http(server, "POST", "/aweme/open/export_sdk/digg", "aweme_id=7100000000000000008&type=1", token);
        Context app = RuntimeEnvironment.getApplication();
        CubeAweme.INSTANCE.init(); // the content SDK starts with the app's main page
        AoServiceManager.INSTANCE.get(INavigationService.class).authorToMyFond(app, new TraceParams("carplay_like"), new Bundle());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YoungMyFondFeedActivity.class.getName(), next.getComponent().getClassName());
        Activity likes = AoScreens.open(next);
        assertEquals("7100000000000000008", playing(likes));
        assertEquals(1, AoScreens.feedPage(likes).getFeedViewModel().getFeedDataModel().listSize());

        AwemeOpen.INSTANCE.switchYoung(likes, true);
        AoScreens.settle();
        assertFalse(likes.isFinishing());
        YoungHost.young = false;
        AwemeOpen.INSTANCE.switchYoung(likes, false);
        AoScreens.settle();
        assertTrue(likes.isFinishing());
    }

    /**
     * With the app's own answer (never young) page=main opens the normal feed. (switchYoung is left out here: the
     * scope service keeps the first young service it reads, and the other tests need theirs.)
     */
    @Test
    public void appsOwnAnswerOpensTheNormalFeed() throws Exception {
        BdpManager.getInst().registerService(AoYoungService.class, new AoYoungServiceImpl());
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        assertTrue(((FragmentActivity) feed).getSupportFragmentManager()
                .findFragmentByTag(AwemeFragmentActivity.FRAGMENT_TAG) instanceof RecommendSwitchFeedFragment);
        assertEquals("7100000000000000001", playing(feed));
    }
}
