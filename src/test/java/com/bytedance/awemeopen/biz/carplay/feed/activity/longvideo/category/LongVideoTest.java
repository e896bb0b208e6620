package com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.category;

import com.bytedance.auto.lite.TestApp;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.auto.lite.OpenAwemeSchemaActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 58: long videos by category, opened by the program's deep link. */
@RunWith(RobolectricTestRunner.class)
public class LongVideoTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    @Test
    public void categoryLinkPlaysTheLongVideos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/aweme?page=long_video_category&item_id=1"));
        Robolectric.buildActivity(OpenAwemeSchemaActivity.class, link).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LongVideoCategoryActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(LongVideoCategoryActivity.class, next).setup().get();
        for (int i = 0; i < 15; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        String shown = texts(page.getWindow().getDecorView());
        // only the data file's long video is offered, not the short ones
        assertTrue(shown, shown.contains("Winter driving: a pretend mountain pass, full ride"));
        assertTrue(shown, !shown.contains("Morning fog"));
    }
}
