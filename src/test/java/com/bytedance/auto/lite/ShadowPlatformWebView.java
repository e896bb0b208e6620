package com.bytedance.auto.lite;

import android.os.Bundle;
import android.webkit.WebBackForwardList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's WebView as a device's behaves where Robolectric's differs: restoreState answers null for a null bundle
 * (Robolectric's shadow throws). Registered for the start command and every test in robolectric.properties.
 */
@Implements(android.webkit.WebView.class)
public class ShadowPlatformWebView extends ShadowWebView {
    @Implementation
    protected WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }
}
