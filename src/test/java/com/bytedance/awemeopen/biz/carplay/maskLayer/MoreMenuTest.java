package com.bytedance.awemeopen.biz.carplay.maskLayer;

import com.bytedance.auto.lite.ScreenCheck;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 56: the feed's "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    public static View openMenu(Activity feed) {
        AoScreens.click(AoScreens.all(feed.getWindow().getDecorView(), R.id.feed_item_more_menu).get(0));
        DialogFragment f = (DialogFragment) AoScreens.feedPage(feed).getChildFragmentManager()
                .findFragmentByTag(MaskLayerDialogFragment.TAG);
        return f.getDialog().getWindow().getDecorView();
    }

    /** The menu row (an option of the recycler view) whose name is the text. */
    public static View option(View menu, String name) {
        ViewGroup list = menu.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.name);
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not in " + AoScreens.texts(menu));
    }

    /** Job 56: a signed-in user marks the playing video as disliked; the feed drops it and plays the next. */
    @Test
    public void dislikeDropsTheVideo() throws Exception {
        AoScreens.signIn(server, "13800000001");
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        View menu = openMenu(feed);
        List<String> shown = AoScreens.texts(menu);
        assertTrue(shown.toString(), shown.contains("自动连播") && shown.contains("不感兴趣") && shown.contains("举报"));
        // the side panel lies whole inside its window: each row with its label, and the close button
        ScreenCheck.assertShown(option(menu, "自动连播").findViewById(R.id.name), option(menu, "不感兴趣"),
                option(menu, "举报"), menu.findViewById(R.id.close_button));
        AoScreens.click(option(menu, "不感兴趣"));
        assertFalse("7100000000000000001".equals(AoScreens.feedPage(feed).getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId()));
    }
}
