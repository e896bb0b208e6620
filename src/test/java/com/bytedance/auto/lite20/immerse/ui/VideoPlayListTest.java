package com.bytedance.auto.lite20.immerse.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination;
import com.bytedance.auto.lite.base.navigation.NavExtensionsKt;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;
import com.bytedance.auto.lite20.uishell.ui.PlayQueueTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Jobs 29 and 31: the video play list of the immersive tab page, and the car detail beside a motor guide video. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayListTest extends ScreenTest {
    static final String MOTOR_VIDEO = "Winter driving: a pretend mountain pass, full ride";

    /**
     * The car-guide list opens on its first (xigua) video; its play-list button opens the guide list, whose second
     * video comes from the motor source: it plays on the motor page, with the server's car detail floating beside it.
     */
    @Test
    public void job29_31_guideListSwitchesToTheMotorVideoAndItsCarDetail() {
        MainActivity main = open(MainActivity.class, "byted://deeplink/main");
        waitFor("home", () -> nav(main).getCurrentDestination() != null);
        assertTrue(NavExtensionsKt.deepLinkNavigateTo(nav(main), new DeepLinkDestination.PlayItems("Main", true, "", "", -1, -1,
                "motor_guide", "", "", "video", "", false, ""), false, false));
        waitFor("the tab page", () -> at(main, R.id.immerse_immersetabfragment));
        IPlayWrapper video = new ViewModelProvider(nav(main).getBackStackEntry(R.id.navigation_immerse_flow))
                .get(FeedVideoModel.class).getPlayWrapper();
        waitFor("the first guide plays", () -> video.isPlaying() && video.getSelectedIndex() == 0);
        View root = main.getWindow().getDecorView();
        waitFor("play-list button", () -> PlayQueueTest.onScreen(root, R.id.immerse_video_play_tx) != null);
        PlayQueueTest.controlsUp(main);
        ScreenCheck.assertShown(PlayQueueTest.onScreen(root, R.id.immerse_video_title), PlayQueueTest.onScreen(root, R.id.immerse_btn_back),
                ((ViewGroup) ((ViewGroup) PlayQueueTest.onScreen(root, R.id.immerse_tab_layout)).getChildAt(0)).getChildAt(0));
        // its click is debounced against the wall clock from the moment the page was bound: the user taps a moment later
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); }
        PlayQueueTest.tap(PlayQueueTest.onScreen(root, R.id.immerse_video_play_tx));
        waitFor("the list", () -> at(main, R.id.video_play_list_dialog_fragment)
                && PlayQueueTest.find(main.getSupportFragmentManager(), VideoPlayListDialogFragment.class) != null);
        View list = PlayQueueTest.find(main.getSupportFragmentManager(), VideoPlayListDialogFragment.class)
                .requireView().findViewById(com.bytedance.auto.lite20.uishell.R.id.rv_play_list);
        ((RecyclerView) list).scrollToPosition(1); // the user scrolls down the list
        waitFor("the guides", () -> texts(list).contains(MOTOR_VIDEO));
        PlayQueueTest.tapText(list, MOTOR_VIDEO);
        waitFor("the motor video plays", () -> at(main, R.id.immerse_immersetabfragment)
                && MOTOR_VIDEO.equals(video.getPlayingMedia().getTitle()) && video.isPlaying());
        waitFor("the car detail", () -> {
            Fragment detail = PlayQueueTest.find(main.getSupportFragmentManager(), ImmerseChildMotorDetailFragment.class);
            return detail != null && detail.getView() != null && String.valueOf(((TextView) detail.requireView()
                    .findViewById(R.id.motor_car_model_name)).getText()).endsWith("示例旅行车 2.0（虚构）");
        });
        PlayQueueTest.controlsUp(main);
        // the explanation label above the car names reads the server's title
        assertTrue("讲解车型".contentEquals(((TextView) PlayQueueTest.onScreen(root, R.id.motor_explain_car_model)).getText()));
        TextView outline = (TextView) PlayQueueTest.onScreen(root, R.id.motor_all_contents);
        ScreenCheck.assertShown(PlayQueueTest.onScreen(root, R.id.motor_explain_car_model), PlayQueueTest.onScreen(root, R.id.motor_car_model_name), PlayQueueTest.onScreen(root, R.id.immerse_video_title),
                ((ViewGroup) ((ViewGroup) PlayQueueTest.onScreen(root, R.id.immerse_tab_layout)).getChildAt(0)).getChildAt(0), outline);
        // the outline's three lines show whole
        assertTrue(outline.getLayout().getLineCount() == 3 && outline.getLayout().getHeight() <= outline.getHeight());
        // the car detail's words read on its panel over a bright video too
        View panel = PlayQueueTest.find(main.getSupportFragmentManager(), ImmerseChildMotorDetailFragment.class).requireView();
        int on = AoScreens.over(((ColorDrawable) panel.getBackground()).getColor(), Color.WHITE);
        for (int id : new int[]{R.id.motor_explain_car_model, R.id.motor_car_model_name})
            assertTrue(AoScreens.contrast(((TextView) panel.findViewById(id)).getCurrentTextColor(), on) >= 4.5);
    }

    /**
     * Job 31: a category's list opened at one of its videos starts with that video, then loads the category's next
     * page; the play list shows both.
     */
    @Test
    public void job31_categoryListOpenedAtAVideoLoadsItsNextPage() {
        MainActivity main = open(MainActivity.class, "byted://deeplink/main");
        waitFor("home", () -> nav(main).getCurrentDestination() != null);
        assertTrue(NavExtensionsKt.deepLinkNavigateTo(nav(main), new DeepLinkDestination.PlayItems("Main", true, "",
                "7100000000000000005", -1, -1, "motor_guide", "xigua", "motor_guide", "video", "", false, ""), false, false));
        waitFor("the tab page", () -> at(main, R.id.immerse_immersetabfragment));
        FeedVideoModel vm = new ViewModelProvider(nav(main).getBackStackEntry(R.id.navigation_immerse_flow)).get(FeedVideoModel.class);
        waitFor("the next page", () -> vm.getPlayWrapper().getSelectedMediaList().getList().size() == 2);
        waitFor("the play list with both", () -> vm.getPlayList().getValue() != null && vm.getPlayList().getValue().size() == 2);
    }
}
