package com.bytedance.auto.lite20.immerse;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination;
import com.bytedance.auto.lite20.immerse.ui.ImmerseChildMotorTabFragment;
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 29: a car-guide video of the motor source, reached by swiping up the guide list, opens the motor tab page of the immersive player. */
@RunWith(RobolectricTestRunner.class)
public class MotorGuideTest extends StandInTest {
    @Test
    public void motorGuideVideoOpensTheMotorTabPage() {
        MainActivity main = ImmerseTest.openFromHome(new DeepLinkDestination.PlayItems("Main", true, "", "", -1, -1,
                "motor_guide", "", "", "video", "", false, ""));
        // The list's first video is a xigua guide; the next one, a swipe up away, comes from the motor source.
        IPlayWrapper video = new ViewModelProvider(ImmerseTest.nav(main).getBackStackEntry(R.id.navigation_immerse_flow))
                .get(FeedVideoModel.class).getPlayWrapper();
        ImmerseTest.swipeUp(ImmerseTest.on(main, R.id.vp));
        assertEquals("Winter driving: a pretend mountain pass, full ride", video.getPlayingMedia().getTitle());
        assertTrue(ImmerseTest.holds(main.getSupportFragmentManager(), ImmerseChildMotorTabFragment.class));
    }
}
