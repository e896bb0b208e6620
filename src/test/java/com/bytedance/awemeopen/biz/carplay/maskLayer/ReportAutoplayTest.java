package com.bytedance.awemeopen.biz.carplay.maskLayer;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.maskLayer.report.ReportDialogFragment;
import com.bytedance.awemeopen.appservice.AoServiceManager;
import com.bytedance.awemeopen.common.service.comment.ICommentService;
import com.bytedance.awemeopen.common.service.report.IReportService;
import com.bytedance.awemeopen.common.service.report.WebReportCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 56: report and autoplay in the feed's "more" menu. (Mute: the menu offers no mute row in this version.) */
@RunWith(RobolectricTestRunner.class)
public class ReportAutoplayTest extends StandInTest {
    private static final String FIRST = "7100000000000000001";
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    private static Activity openFeed() throws Exception {
        return AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
    }

    private static View dialog(Activity feed, String tag) {
        DialogFragment f = (DialogFragment) AoScreens.feedPage(feed).getChildFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getDialog().getWindow().getDecorView();
    }

    /** Opens the "more" menu and returns its row named by the text. */
    private static View menuRow(Activity feed, String name) {
        AoScreens.click(AoScreens.all(feed.getWindow().getDecorView(), R.id.feed_item_more_menu).get(0));
        ViewGroup list = dialog(feed, MaskLayerDialogFragment.TAG).findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.name);
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not in the menu");
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A second of frames, as a screen draws them (a pager slides while it is drawn). */
    private static void frames(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
        }
    }

    private static String playing(Activity feed) {
        return AoScreens.feedPage(feed).getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId();
    }

    /** Opens the report dialog of the playing video from the menu and picks the reason. */
    private static View reportWithReason(Activity feed, String reason) {
        AoScreens.click(menuRow(feed, "举报"));
        View report = dialog(feed, ReportDialogFragment.TAG);
        View next = report.findViewById(R.id.popup_button_positive);
        assertFalse("no step without a reason", next.isEnabled());
        int screen = feed.getResources().getDisplayMetrics().heightPixels; // the window, and so its buttons, fit the screen
        assertTrue(report.getHeight() + " on " + screen, report.getHeight() <= screen);
        ViewGroup reasons = report.findViewById(R.id.report_option_list);
        for (int i = 0; i < reasons.getChildCount(); i++) ScreenCheck.assertShown(reasons.getChildAt(i)); // each a radio button
        ScreenCheck.tap(withText(report, reason));
        assertTrue(next.isEnabled());
        AoScreens.click(next);
        return report;
    }

    /** Job 56: a signed-in user reports the playing video with a reason; the server keeps it and the feed moves on. */
    @Test
    public void reportReachesTheServer() throws Exception {
        AoScreens.signIn(server, "13800000001");
        Activity feed = openFeed();
        View report = reportWithReason(feed, "Misleading content");
        frames(report); // the pager slides to step 2 as the screen draws it
        ScreenCheck.assertShown(report.findViewById(R.id.report_content_text), report.findViewById(R.id.popup_button_positive));
        assertFalse("step 1 has gone", ScreenCheck.problems(report.findViewById(R.id.report_option_list)).isEmpty());
        assertTrue(AoScreens.texts(report).contains("举报理由：Misleading content"));
        ((TextView) report.findViewById(R.id.report_content_text)).setText("The lake is not real");
        AoScreens.click(report.findViewById(R.id.popup_button_positive));

        assertEquals("举报成功，感谢你的反馈", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(feed, ReportDialogFragment.TAG));
        assertNotEquals(FIRST, playing(feed));
        String kept = AoScreens.http(server, "GET", "/standin/reports", null, null);
        assertTrue(kept, kept.contains("\"object_id\":\"" + FIRST + "\"") && kept.contains("\"reason\":\"1\""));
        // the platform's report config turns comment reporting on, so comments are reported in the app, not by a toast
        // (read once the platform's settings have arrived: before that the settings call has no object to hand back)
        ICommentService comments = AoServiceManager.INSTANCE.get(ICommentService.class);
        TestApp.waitFor("comment reporting on", () -> {
            try { return !comments.commentReportUseToast(); } catch (NullPointerException notYet) { return false; }
        });
    }

    /** A reason the car cannot take (copyright) sends the user to the phone; nothing is submitted. */
    @Test
    public void copyrightReasonIsRedirectedToThePhone() throws Exception {
        AoScreens.signIn(server, "13800000002");
        Activity feed = openFeed();
        reportWithReason(feed, "Copied from someone else");
        View hint = dialog(feed, "tag.reject.dialog");
        assertTrue(AoScreens.texts(hint).toString(), AoScreens.texts(hint).contains("请在手机上举报"));
        assertNull(dialog(feed, ReportDialogFragment.TAG));
        assertFalse(AoScreens.http(server, "GET", "/standin/reports", null, null).contains("\"reason\":\"3\""));
    }

    /** The web report page keeps to its own host: a link to another site does not load in it (and its bridge), one on its host does. */
    @Test
    public void webReportPageKeepsToItsHost() throws Exception {
        WebView page = (WebView) AoServiceManager.INSTANCE.get(IReportService.class).createH5ReportViewController(
                openFeed(), 1, FIRST, "author", "homepage", answering(WebReportCallback.class, null)).getView();
        String report = shadowOf(page).getLastLoadedUrl(), next = Uri.parse(report).buildUpon().path("/next").build().toString();
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, report, null);
        client.shouldOverrideUrlLoading(page, answering(WebResourceRequest.class, Uri.parse("https://elsewhere.example/")));
        assertEquals(report, shadowOf(page).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(page, answering(WebResourceRequest.class, Uri.parse(next)));
        assertEquals(next, shadowOf(page).getLastLoadedUrl());
    }

    /** An object of the interface whose getUrl answers the given url and whose other methods do nothing. */
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, Uri url) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> m.getName().equals("getUrl") ? url : null);
    }

    /** Job 56: with autoplay switched off a finished video stays; switched on, the next one plays. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the switch's word and bar measured as drawn
    public void autoplaySwitchDecidesWhatPlaysNext() throws Exception {
        Activity feed = openFeed();
        setAutoplay(feed, false);
        runPastTheEnd();
        assertEquals(FIRST, playing(feed));

        setAutoplay(feed, true);
        runPastTheEnd();
        assertNotEquals(FIRST, playing(feed));
    }

    private static void setAutoplay(Activity feed, boolean on) {
        CompoundButton toggle = menuRow(feed, "自动连播").findViewById(R.id.switch_button);
        if (toggle.isChecked() != on) AoScreens.click(toggle);
        assertEquals(on, toggle.isChecked());
        assertFalse("the switch's word in the app's language: " + toggle.getText(), toggle.getText().toString().matches(".*[A-Za-z].*"));
        Rect word = new Rect(), box = new Rect(); // the word stands whole above the on/off bar (below the background's padding box)
        toggle.getPaint().getTextBounds(toggle.getText().toString(), 0, toggle.length(), word);
        toggle.getBackground().getPadding(box);
        assertTrue("the word reaches the bar", toggle.getBaseline() + word.bottom <= toggle.getHeight() - box.bottom);
        AoScreens.click(dialog(feed, MaskLayerDialogFragment.TAG).findViewById(R.id.close_button));
    }

    /** The stand-in engine plays by the clock; the videos are shorter than four minutes. */
    private static void runPastTheEnd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        AoScreens.settle();
    }
}
