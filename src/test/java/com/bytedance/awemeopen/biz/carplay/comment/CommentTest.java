package com.bytedance.awemeopen.biz.carplay.comment;

import com.bytedance.auto.lite.ScreenCheck;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 55: the comments of the playing video, opened from its comment button. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    private static Activity openVideo(String id) throws Exception {
        return AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main&item_ids=" + id));
    }

    private static void clickComments(Activity feed) {
        AoScreens.click(AoScreens.all(feed.getWindow().getDecorView(), R.id.ll_comment).get(0));
    }

    /** The comment list the feed page shows over itself (a dialog in its own window). */
    private static View commentDialog(Activity feed) {
        DialogFragment f = (DialogFragment) AoScreens.feedPage(feed).getChildFragmentManager()
                .findFragmentByTag(CommentListDialogFragment.TAG);
        return f.getDialog().getWindow().getDecorView();
    }

    /** Job 55: the comment button opens the list with the server's comments and their total. */
    @Test
    public void commentListShowsTheServersComments() throws Exception {
        Activity feed = openVideo("7100000000000000001");
        clickComments(feed);
        List<String> shown = AoScreens.texts(commentDialog(feed));
        assertTrue(shown.toString(), shown.contains("That fog looks like soup steam."));
        assertTrue(shown.toString(), shown.contains("Great spot to stop on a drive."));
        assertTrue(shown.toString(), shown.contains("2条评论"));
        View popup = commentDialog(feed); // whole inside its side-panel window, with its close button
        ScreenCheck.assertShown(popup.findViewById(R.id.content_view), popup.findViewById(R.id.close_button));
    }

    /**
     * Job 55 by day and by night (the list's panel stays dark in both): the video author's own comment carries the
     * server's tag, which reads on its tag shape, and the comment reads on the panel.
     */
    @Test
    public void authorTagReadsByDayAndByNight() throws Exception {
        for (String mode : new String[]{"", "+night"}) {
            if (!mode.isEmpty()) RuntimeEnvironment.setQualifiers(mode);
            Activity feed = openVideo("7100000000000000007");
            clickComments(feed);
            View dialog = commentDialog(feed);
            TextView tag = (TextView) AoScreens.all(dialog, R.id.style).stream().filter(View::isShown).findFirst().get();
            assertEquals("作者", tag.getText().toString());
            ScreenCheck.assertShown(tag);
            int panel = AoScreens.behind(tag);
            int shape = AoScreens.over(((GradientDrawable) tag.getBackground()).getColor().getDefaultColor(), panel);
            assertTrue(mode + " tag", AoScreens.contrast(tag.getCurrentTextColor(), shape) >= 4.5);
            TextView text = (TextView) AoScreens.all(dialog, R.id.content).stream().filter(View::isShown).findFirst().get();
            assertEquals("Recorded on the porch, no edits.", text.getText().toString());
            assertTrue(mode + " comment", AoScreens.contrast(text.getCurrentTextColor(), panel) >= 4.5);
            TextView time = (TextView) AoScreens.all(dialog, R.id.time).stream().filter(View::isShown).findFirst().get();
            assertTrue(mode + " time", AoScreens.contrast(time.getCurrentTextColor(), panel) >= 4.5);
        }
    }

    /** A video without comments shows the list's empty state, not old rows. */
    @Test
    public void videoWithoutCommentsShowsTheEmptyState() throws Exception {
        Activity feed = openVideo("7100000000000000002");
        clickComments(feed);
        List<String> shown = AoScreens.texts(commentDialog(feed));
        assertFalse(shown.toString(), shown.contains("加载失败，点击重试"));
        assertFalse(shown.toString(), shown.contains("That fog looks like soup steam."));
        assertTrue(shown.toString(), shown.contains("0条评论"));
    }

    /** When the list cannot be loaded it offers a retry, which loads it once the server answers again. */
    @Test
    public void failedLoadRetriesOnTap() throws Exception {
        Activity feed = openVideo("7100000000000000003");
        StandInServer gone = StandInServer.start(0);
        gone.stop();
        System.setProperty("ttnet.host.redirect", gone.baseUrl());
        try {
            clickComments(feed);
        } finally {
            System.setProperty("ttnet.host.redirect", server.baseUrl());
        }
        View dialog = commentDialog(feed);
        assertTrue(AoScreens.texts(dialog).toString(), AoScreens.texts(dialog).contains("加载失败，点击重试"));
        AoScreens.click(dialog.findViewById(R.id.tv_reload));
        assertTrue(AoScreens.texts(dialog).toString(), AoScreens.texts(dialog).contains("Made this tonight, worked well."));
    }
}
