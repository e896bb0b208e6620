/*
 * Follows the clickable link in the agreement text to the in-app web page. The link's span is
 * clicked directly, and the started intent is checked to resolve to WebActivity and to carry an
 * http(s) "url" extra. That activity is then started from the same intent. findWebView searches
 * its decor view for the WebView, and the test checks that the WebView's last loaded URL equals
 * the extra.
 */
package com.bytedance.auto.lite.apps.framework;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.adaption.R;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.uishell.webview.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 6: the link in the agreement opens the policy in the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class PolicyPageTest extends StandInTest {
    private static MainActivity openHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?from=card"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Depth-first and in child order, it returns the first WebView found, either the view itself
     * or a descendant, and returns null when there is none.
     */
    private static android.webkit.WebView findWebView(android.view.View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theAgreementLinkOpensThePolicyInTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        openHome();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_text);
        Spanned spanned = (Spanned) text.getText();
        // Takes the first ClickableSpan in the privacy text and clicks it as the text view would.
        // If the text has no span, the [0] index throws.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);

        // Removes and returns the intent of the most recent activity start recorded on the
        // application.
        Intent web = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager checks which activity the manifest maps the intent
        // to, so implicit intents are covered as well.
        assertEquals(WebActivity.class.getName(), app.getPackageManager().resolveActivity(web, 0).activityInfo.name);
        String url = web.getStringExtra("url");
        // The URL is also the failure message, so a bad value shows up in the report.
        assertTrue(url, url.startsWith("http"));

        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.webkit.WebView view = findWebView(page.getWindow().getDecorView());
        assertNotNull("the web page shows a WebView", view);
        // getLastLoadedUrl records the argument of the WebView's most recent loadUrl call.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }
}
