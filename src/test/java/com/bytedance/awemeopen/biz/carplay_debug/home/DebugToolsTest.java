package com.bytedance.awemeopen.biz.carplay_debug.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.serviceapi.api.CubeAwemeService;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay_debug.R;
import com.bytedance.awemeopen.biz.carplay_debug.services.cases.CasesActivity;
import com.bytedance.awemeopen.biz.carplay_debug.services.codec.CodecListActivity;
import com.bytedance.awemeopen.biz.carplay_debug.services.env.CarEnvActivity;
import com.bytedance.awemeopen.biz.carplay_debug.services.feed.FeedDebugRecordActivity;
import com.bytedance.awemeopen.biz.carplay_debug.services.network.NetworkDataActivity;
import com.bytedance.bdp.bdpbase.manager.BdpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 72: the content SDK's debug tools, reached from the developer page's "Douyin debug" entry. */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    private static Activity follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity page = Robolectric.buildActivity(type, next).setup().get();
        AoScreens.settle();
        return page;
    }

    /**
     * The debug home opens, and its car-environment (with its feed debug records and panel), cases and network buttons
     * open their pages. By night the car-environment page's choices read (4.5:1) on what is behind them, whatever hue
     * the page gives their panel; by day the cases page's id fields show their hints on the black page.
     */
    @Test
    public void debugHomeOpensItsTools() throws Exception {
        RuntimeEnvironment.setQualifiers("+night");
        Activity developer = Robolectric.buildActivity(Activity.class).setup().get(); // the page hosting DeveloperFragment
        BdpManager.getInst().getService(CubeAwemeService.class).gotoDebugHome(developer); // its "Douyin debug" click
        Activity home = follow();
        assertTrue(home instanceof DebugHomePage);

        AoScreens.click(home.findViewById(R.id.carenv));
        Activity env = follow();
        assertEquals(CarEnvActivity.class, env.getClass());
        // the panels take a random hue of a range (CarEnvItemAdapter.randomColor): the net panel at its red end
        View netPanel = (View) AoScreens.all(env.getWindow().getDecorView(), R.id.net_env_group).get(0).getParent();
        netPanel.setBackgroundColor(Color.HSVToColor(new float[]{0, .6f, .7f}));
        for (int id : new int[]{R.id.net_env_online, R.id.feed_debug_enable_switch}) {
            TextView choice = (TextView) AoScreens.all(env.getWindow().getDecorView(), id).get(0);
            assertTrue(choice.getText() + "", AoScreens.contrast(choice.getCurrentTextColor(), AoScreens.behind(choice)) >= 4.5);
        }
        // the feed debug panel's records button on the car-environment page opens the feed debug records
        AoScreens.click(AoScreens.all(env.getWindow().getDecorView(), R.id.launch_records_page).get(0));
        assertEquals(FeedDebugRecordActivity.class, follow().getClass());
        // with the feed debug panel on, the feed item's debug label opens FeedDebugFragment, whose "more codec" opens the codec list
        AoScreens.click(AoScreens.all(env.getWindow().getDecorView(), R.id.feed_debug_enable_switch).get(0));
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        AoScreens.click(AoScreens.all(feed.getWindow().getDecorView(), com.bytedance.awemeopen.biz.carplay.R.id.feed_item_aweme_debug).get(0));
        AoScreens.click(feed.findViewById(R.id.more_codec));
        assertEquals(CodecListActivity.class, follow().getClass());
        AoScreens.click(home.findViewById(R.id.network));
        assertEquals(NetworkDataActivity.class, follow().getClass());
        RuntimeEnvironment.setQualifiers("+notnight"); // the cases page by day: its id field's hint on the black page
        for (View b : AoScreens.all(home.getWindow().getDecorView(), View.NO_ID))
            if (b instanceof android.widget.Button && "用例".contentEquals(((android.widget.Button) b).getText())) AoScreens.click(b);
        Activity cases = follow();
        assertEquals(CasesActivity.class, cases.getClass());
        TextView field = cases.findViewById(R.id.aweme_sdk_aid_edittext);
        assertTrue(field.getHint() + "", AoScreens.contrast(field.getCurrentHintTextColor(), AoScreens.behind(field)) >= 4.5);
    }
}
