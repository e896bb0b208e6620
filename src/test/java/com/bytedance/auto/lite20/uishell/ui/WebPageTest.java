/*
 * Drives the main activity from the personal centre's settings to the agreement web page and
 * checks that page; both tests reach it through openAgreementPage. webView searches the window's
 * view tree for the page's WebView, and the checks then ask its shadow for the last loaded URL and
 * the client the app installed. The first test checks the URL, the frame's size and colours, the
 * loading tip and the way back. The second calls that client with a failed image request and then
 * a finished load, and expects the WebView to end visible.
 */
package com.bytedance.auto.lite20.uishell.ui;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.personal.R;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6 inside the main screen: the settings' agreement entry opens the web page (WebFragment) with the agreement. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends ScreenTest {

    /**
     * Depth-first search that returns the first WebView under view, the view itself included, or
     * null when the tree holds none. Callers dereference the result without a check, so they rely
     * on openAgreementPage having waited until one exists.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the personal centre's settings, the agreement entry opens the web page. */
    private MainActivity openAgreementPage() {
        // Each wait below must pass before the next click, because the clicked views only exist
        // once their fragment is the current one.
        MainActivity main = open(MainActivity.class, "byted://deeplink/personal");
        waitFor("the personal centre", () -> at(main, R.id.personal_main_fragment));
        clickText(main.findViewById(R.id.entrance_recycler_view), main.getString(R.string.personal_func_settings));
        // The agreement row is waited for as well as the fragment, because performClick on the
        // next line would throw on a null view.
        waitFor("the settings", () -> at(main, R.id.personal_settings_fragment) && main.findViewById(R.id.sv_agreement) != null);
        main.findViewById(R.id.sv_agreement).performClick();
        // The WebView condition guarantees that the tests' later webView calls on the decor view
        // return non-null.
        waitFor("the web page", () -> at(main, R.id.web_fragment) && webView(main.getWindow().getDecorView()) != null);
        return main;
    }

    @Test
    public void settingsAgreementEntryOpensTheAgreementPage() {
        MainActivity main = openAgreementPage();

        // The texts of the window must include the agreement title, which is read from the uishell
        // resources rather than the personal ones.
        assertTrue(texts(main.getWindow().getDecorView()).contains(
                main.getString(com.bytedance.auto.lite20.uishell.R.string.uishell_user_agreement)));
        String url = CubeUserPrivacy.INSTANCE.getUserAgreementUrl();
        // The URL is the failure message, so a failing run shows its value. It must be a web
        // address before it is compared with the shadow's last loaded URL.
        assertTrue(url, url.startsWith("http"));
        assertEquals(url, shadowOf(webView(main.getWindow().getDecorView())).getLastLoadedUrl());
        // the page's frame fills the screen under the title bar (the test's WebView measures nothing itself)
        View frame = (View) webView(main.getWindow().getDecorView()).getParent();
        // The back button is used twice: in the shown check with the frame, and later to leave the
        // page.
        View back = PlayQueueTest.onScreen(main.getWindow().getDecorView(), com.bytedance.auto.lite20.uishell.R.id.btn_back);
        ScreenCheck.assertShown(frame, back);
        // Integer half of the window height: a 720 px tall window needs a frame taller than 360
        // px.
        assertTrue(frame.getHeight() > main.getWindow().getDecorView().getHeight() / 2);
        // by day the page's background reads with its texts (the load error and 重试)
        int background = ((ColorDrawable) frame.getBackground()).getColor();
        assertTrue(AoScreens.contrast(main.getColor(com.bytedance.auto.lite.base.R.color.color_text_1), background) >= 4.5);
        // while the page loads, its tip 加载中… reads on the page's background
        android.widget.TextView tip = frame.findViewById(com.bytedance.auto.lite.base.R.id.tv_tips);
        // The tip is looked up under the WebView's parent frame. isShown only turns true once the
        // tip and all of its ancestors are visible and attached.
        waitFor("the loading tip", () -> tip.isShown());
        assertTrue(AoScreens.contrast(tip.getCurrentTextColor(), AoScreens.behind(tip)) >= 4.5);
        // Going back must land on the settings fragment, the screen that opened the page.
        PlayQueueTest.tap(back);
        waitFor("back at the settings", () -> at(main, R.id.personal_settings_fragment));
    }

    /** An image of the page that fails to load, as a device's WebView reports it, leaves the loaded page shown. */
    @Test
    public void failedImageOfThePageKeepsThePageShown() {
        MainActivity main = openAgreementPage();
        WebView page = webView(main.getWindow().getDecorView());
        // The test calls the client the app set on the WebView directly, in the order a device
        // would report the callbacks.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The image URL keeps the page's scheme and host and only replaces the path with
        // /logo.png.
        Uri image = Uri.parse(shadowOf(page).getLastLoadedUrl()).buildUpon().path("/logo.png").build();
        client.onReceivedError(page, new WebResourceRequest() {
            public Uri getUrl() { return image; }
            // false marks the failed request as a sub-resource of the page, not the page itself;
            // this is the case in which the page must stay shown.
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // The finished-load call comes after the error, the order a device reports them in. The
        // page must be visible after both calls.
        client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // The wait ends on any state other than INVISIBLE, GONE included, so the assertion below
        // then demands VISIBLE exactly.
        waitFor("the page or its error", () -> page.getVisibility() != View.INVISIBLE);
        assertEquals(View.VISIBLE, page.getVisibility());
    }
}
