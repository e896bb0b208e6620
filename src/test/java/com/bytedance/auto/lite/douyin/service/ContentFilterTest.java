package com.bytedance.auto.lite.douyin.service;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv;
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container;
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance;
import com.bytedance.awemeopen.biz.carplay.env.def.common.FeedType;
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams;
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 64, the content filter: the backend's scene rules pick the content scene the feeds ask the platform for. */
@RunWith(RobolectricTestRunner.class)
public class ContentFilterTest extends StandInTest {
    /** The first matching rule wins (long videos before the portrait window); a scene no rule matches gets the default. */
    @Test
    public void backendRulesPickTheScene() throws Exception {
        TestApp.agree();
        AoContentService filter = CarplayEnv.INSTANCE.getService(AoContentService.class);
        AoContentParams longVideo = new AoContentParams(Container.WINDOW, Entrance.LONG_VIDEO_REC, FeedType.LONG_VIDEO);
        TestApp.waitFor("the backend's rules", () -> "3292-1".equals(filter.expectContent(longVideo).getScene()));
        assertEquals("", filter.expectContent(new AoContentParams(Container.HOME_PAGE, Entrance.NORMAL, FeedType.MAIN)).getScene());
    }
}
