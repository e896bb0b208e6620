package com.bytedance.auto.lite.adaption.platform;

import android.app.Application;
import android.content.Intent;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.adaption.common.FuncConst;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 69: voice commands, sent as the broadcasts the platform registers at start (ExternalController). One test: the
 * receiver is registered once, on the first Application of the process.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    /** The car's voice assistant (and launcher widgets) send the app's broadcast actions; they run as voice commands. */
    private static void say(String action, String param) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).putExtra("param", param));
        AoScreens.settle();
    }

    /** "Search for ..." opens the app's search deep link with the spoken words. */
    @Test
    public void searchOpensTheSearchPage() {
        say(FuncConst.ACTION_APP_SEARCH, "lake");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("byted://deeplink/search?key=lake", next.getDataString());
    }
}
