package com.bytedance.auto.lite20.uishell.ui;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination;
import com.bytedance.auto.lite.base.navigation.NavExtensionsKt;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.databinding.UishellQishuiGuideDialogFragmentBinding;
import com.bytedance.auto.lite20.uishell.sodavip.SodaVipManager;
import com.bytedance.auto.lite20.uishell.vm.QishuiGuideViewModel;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import org.junit.Test;
import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.bytedance.auto.lite20.uishell.util.UgcActionTest.signedIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 35: the music VIP guide shows the music app's QR code and checks the VIP status with the server. */
@RunWith(RobolectricTestRunner.class)
public class QishuiGuideTest extends ScreenTest {
    static final String SONG = "8200000000000000001", VIP_SONG = "8200000000000000003";

    @Test
    public void job35_vipGuideShowsTheQrAndChecksTheStatus() {
        signedIn();
        MainActivity main = open(MainActivity.class, "byted://deeplink/main");
        waitFor("home", () -> nav(main).getCurrentDestination() != null);
        try { Thread.sleep(150); } catch (InterruptedException e) { throw new AssertionError(e); } // the app drops a navigation within 100 ms of the last one (deepLinkNavigateTo)
        QishuiGuideDialogFragment.Companion.deepLinkTo(nav(main), QishuiGuideDialogFragment.TYPE_VIP, SONG, "music", "qishui");
        waitFor("the guide", () -> at(main, R.id.guide_dialog_fragment)
                && PlayQueueTest.find(main.getSupportFragmentManager(), QishuiGuideDialogFragment.class) != null);
        QishuiGuideViewModel vm = new ViewModelProvider(nav(main).getBackStackEntry(R.id.navigation_guide_dialog_flow))
                .get(QishuiGuideViewModel.class);
        waitFor("the QR code", () -> vm.getQrCode().getValue() != null && !vm.getQrCode().getValue().isEmpty());
        UishellQishuiGuideDialogFragmentBinding b = DataBindingUtil.getBinding(
                PlayQueueTest.find(main.getSupportFragmentManager(), QishuiGuideDialogFragment.class).requireView());
        ScreenCheck.assertShown(b.guideTitle, b.guideSubtitle, b.guideIsVipBtn);
        // by day the guide's texts, the key word in its own colour too, read on the guide's page
        int page = AoScreens.behind(b.guideSubtitle);
        android.text.Spanned sub = (android.text.Spanned) b.guideSubtitle.getText();
        for (int colour : new int[]{b.guideTitle.getCurrentTextColor(), b.guideSubtitle.getCurrentTextColor(),
                sub.getSpans(0, sub.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor()})
            assertTrue(Integer.toHexString(colour), AoScreens.contrast(colour, page) >= 4.5);
        PlayQueueTest.tap(b.guideIsVipBtn);
        // the stand-in account has the VIP scope but no membership: the guide stays open
        waitFor("the answer", () -> main.getString(R.string.uishell_qishui_open_vip_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(b.guideIsVipBtn.isEnabled());
        assertFalse(SodaVipManager.INSTANCE.isVipLocal());
        assertTrue(at(main, R.id.guide_dialog_fragment));
    }

    /** The view with this id that is shown (the pager keeps the neighbouring pages too). */
    static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View in = shown(((ViewGroup) v).getChildAt(i), id);
            if (in != null) return in;
        }
        return null;
    }

    /** A signed-in user who is no member hears the trial of a member-only song; its tip opens the guide. */
    @Test
    public void trialTipOfAMemberOnlySongOpensTheGuide() {
        signedIn();
        MainActivity main = open(MainActivity.class, "byted://deeplink/main");
        waitFor("home", () -> nav(main).getCurrentDestination() != null);
        assertTrue(NavExtensionsKt.deepLinkNavigateTo(nav(main),
                new DeepLinkDestination.SearchItems(VIP_SONG, "qishui", "music", "", "", "", ""), false, false));
        waitFor("the trial tip", () -> shown(main.getWindow().getDecorView(), R.id.music_trial_listen_tips) != null);
        assertTrue(GlobalAudio.INSTANCE.obtainAudioPlay().isTrials());
        shown(main.getWindow().getDecorView(), R.id.music_trial_listen_tips).performClick(); // the tip has no words yet (0 wide)
        waitFor("the guide", () -> at(main, R.id.guide_dialog_fragment));
    }

    /** A song the music app no longer offers, tapped in the search results, opens the guide instead of playing. */
    @Test
    public void unavailableSearchResultOpensTheGuide() {
        signedIn();
        MainActivity main = open(MainActivity.class, "byted://deeplink/search?key=Exit%20Ramp");
        waitFor("the result page", () -> at(main, com.bytedance.auto.lite20.search.R.id.search_result_fragment));
        String music = main.getString(com.bytedance.auto.lite20.search.R.string.search_tab_qishui_title);
        View tabs = main.findViewById(com.bytedance.auto.lite20.search.R.id.result_tabLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View t : tabs.getTouchables()) if (texts(t).contains(music)) ScreenCheck.tap(t);
        View pager = main.findViewById(com.bytedance.auto.lite20.search.R.id.result_view_pager);
        waitFor("the music results", () -> texts(pager).contains("Exit Ramp Echo"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try { Thread.sleep(900); } catch (InterruptedException e) { throw new AssertionError(e); } // a row drops taps within 800 ms of being bound
        View row = null;
        for (View t : pager.getTouchables()) if (t.isShown() && texts(t).contains("Exit Ramp Echo")) row = t;
        ScreenCheck.tap(row);
        waitFor("the guide", () -> at(main, R.id.guide_dialog_fragment));
        assertFalse(GlobalAudio.INSTANCE.obtainAudioPlay().isPlaying()
                && "Exit Ramp Echo".equals(GlobalAudio.INSTANCE.obtainAudioPlay().getPlayingMedia().getTitle()));
    }
}
