package com.bytedance.awemeopen.biz.carplay.env.impl.voice;

import android.app.Activity;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.adaption.framework.VoiceManager;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 69, the content SDK's side: its voice actions are registered through AoVoiceControlServiceImpl. */
@RunWith(RobolectricTestRunner.class)
public class AoVoiceControlTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    /** "Collect" collects the playing video on the server for the signed-in user. */
    @Test
    public void collectCommandReachesTheFeed() throws Exception {
        String token = AoScreens.signIn(server, "13800000001");
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        assertEquals("7100000000000000001", AoScreens.feedPage(feed).getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId());
        VoiceManager.INSTANCE.execute("COLLECT"); // what the command broadcast runs
        AoScreens.settle();
        String page = AoScreens.http(server, "GET", "/aweme/open/export_sdk/collect/item_list", null, token);
        assertTrue(page, page.contains("7100000000000000001"));
    }

    /** Keys outside the SDK's list are refused at registration. */
    @Test(expected = IllegalArgumentException.class)
    public void unknownKeyIsRefused() {
        new AoVoiceControlServiceImpl().registerVoiceAction("SHUFFLE", () -> kotlin.Unit.INSTANCE);
    }
}
