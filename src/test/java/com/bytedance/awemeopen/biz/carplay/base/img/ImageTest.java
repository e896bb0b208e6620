/*
 * Robolectric tests that open a video's comment panel through a detail deep link and check its
 * pictures. The helper comments() drives the chain: it opens the feed, taps the first item's
 * comment button, then finds the comment dialog fragment on the feed page and returns the decor
 * view of the dialog's window. The first test taps a shown picture and follows the started intent
 * into the image page to read the picture's URL. The second waits for a failed picture load to
 * draw its mark, and checks that the mark is not the play shape.
 */
package com.bytedance.awemeopen.biz.carplay.base.img;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite20.immerse.ImmerseTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.comment.CommentListDialogFragment;
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 52: a picture in a video's comments opens the image page. */
@RunWith(RobolectricTestRunner.class)
public class ImageTest extends StandInTest {
    @Before
    public void device() {
        // This runs before every test, so each one starts from the same prepared device.
        AoScreens.prepareDevice();
    }

    /** The comment panel of the video, opened with the video's comment button. */
    private static View comments(String aid) throws Exception {
        // The same id is given for both item_id and item_ids, so the detail feed opens on that one
        // video.
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=detail&fixedList=true&item_id=" + aid + "&item_ids=" + aid));
        View item = AoScreens.all(feed.getWindow().getDecorView(), R.id.feed_item_interactive).get(0);
        AoScreens.click(item.findViewById(R.id.ll_comment));
        // The panel is a child fragment of the feed page, found by its tag. Its dialog draws in a
        // separate window, so the search for comment views has to start from that window's decor
        // view and not from the activity's.
        DialogFragment panel = (DialogFragment) AoScreens.feedPage(feed).getChildFragmentManager().findFragmentByTag(CommentListDialogFragment.TAG);
        return panel.getDialog().getWindow().getDecorView();
    }

    /** Job 52: a comment's picture opens the image page with the picture's address. */
    @Test
    public void commentPictureOpensTheImagePage() throws Exception {
        View panel = comments("7100000000000000005");
        List<String> shown = AoScreens.texts(panel);
        assertTrue(shown.toString(), shown.contains("My gauge read 2.4 bar, photo attached."));
        View picture = null;
        // This scans every view_stubs group for a child that is an AocCompatImageView and is
        // shown. When several match, the last one found is kept.
        for (View stubs : AoScreens.all(panel, R.id.view_stubs))
            for (int i = 0; i < ((ViewGroup) stubs).getChildCount(); i++)
                if (((ViewGroup) stubs).getChildAt(i) instanceof AocCompatImageView && ((ViewGroup) stubs).getChildAt(i).isShown())
                    picture = ((ViewGroup) stubs).getChildAt(i);
        AoScreens.click(picture);
        // The image page is started from the application context, so the intent is read from the
        // application's shadow and not the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        ImageActivity page = AoScreens.open(next);
        ImageFragment image = (ImageFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals(List.of(server.baseUrl() + "/standin/img/c_gauge.png"), image.getViewModel().getUrlList());
    }

    /** Job 52: a comment picture the car can't show (a HEIC photo, which it skips) shows a reload mark, not a play triangle. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unloadablePictureShowsAReloadMark() throws Exception {
        View panel = comments("7100000000000000008");
        // This takes the first child of each view_stubs group and keeps the first one that is
        // shown.
        ImageView picture = (ImageView) AoScreens.all(panel, R.id.view_stubs).stream()
                .map(s -> ((ViewGroup) s).getChildAt(0)).filter(View::isShown).findFirst().get();
        // The failed load sets its drawable later, not at once, so the test polls until the
        // drawable is there.
        TestApp.waitFor("the failed load's mark", () -> picture.getDrawable() != null);
        assertFalse(ImmerseTest.playShape(picture.getDrawable())); // a circular arrow leaves its centre open, a play triangle fills it
    }
}
