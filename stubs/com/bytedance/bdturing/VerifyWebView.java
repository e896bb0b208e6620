// Stand-in for the closed captcha (BdTuring) SDK: the web view that shows a verification page and reports
// whether it loaded.
package com.bytedance.bdturing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VerifyWebView extends WebView {
    private VerifyWebViewListener listener;

    public VerifyWebView(Context context) {
        super(context);
    }

    public VerifyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(VerifyWebViewListener listener) {
        this.listener = listener;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            private boolean failed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                failed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request == null || !request.isForMainFrame()) return;
                failed = true;
                VerifyWebViewListener l = VerifyWebView.this.listener;
                if (l != null) {
                    l.onReceivedError(error == null ? -1 : error.getErrorCode(),
                            error == null ? "" : String.valueOf(error.getDescription()), String.valueOf(request.getUrl()));
                    l.onLoadPageFail(error == null ? -1 : error.getErrorCode(), error == null ? "" : String.valueOf(error.getDescription()));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                VerifyWebViewListener l = VerifyWebView.this.listener;
                if (l != null && !failed) l.onLoadPageSuccess();
            }
        });
    }

    /** Resizes to the new size (the stand-in does it at once, without animating). */
    public void startOrientationChangeAnimation(int toWidth, int toHeight, int fromWidth, int fromHeight) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) return;
        lp.width = toWidth;
        lp.height = toHeight;
        setLayoutParams(lp);
    }
}
