/*
 * Invisible trampoline activity for deep links. It initialises the API layer, reads the action
 * query parameter and, for "open" or "did", starts the main deep link when the stored user_agree
 * flag is not 1. It then finishes itself. onStop forces a pre-draw pass on its window.
 */
package com.bytedance.auto.lite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.bytedance.auto.lite.base.core.ui.BaseActivity;
import com.bytedance.auto.lite.base.util.Utils;
import com.bytedance.auto.lite.infra.core.api.CubeAweme;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.auto.lite.infra.core.storage.CubeStorage;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public final class LaunchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不需要加载xml布局

        CubeAweme.init();
        // Logs only the path; the same URI is read again below for its query.
        CubeLogger.d("LaunchActivity", "DeepLink: " + (getIntent().getData() != null ? getIntent().getData().getPath() : null));

        Uri uri = getIntent().getData();
        if (uri != null) {
            String action = uri.getQueryParameter("action");
            // A missing action parameter, or any value other than the two below, starts nothing.
            if (action != null) {
                switch (action) {
                    // "open" has no body and falls through to share the "did" branch.
                    case "open":
                    case "did":
                        // The setting defaults to 0 when unset, so an unset flag counts as not
                        // agreed and launches the main screen with from=card.
                        if (((Number) CubeStorage.getSettingManager().getValue("user_agree", Integer.valueOf(0))).intValue() != 1) {
                            Utils.startActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?from=card")));
                        }
                }
            }
        }
        // Runs on every path, so the activity never stays on screen.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Skips the work when the optimizer has no context or the API level is below Lollipop.
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        try {
            Activity activity = this;
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            ViewTreeObserver vto = decorView.getViewTreeObserver();
            // Triggers pre-draw listeners on the decor view by hand; any failure while getting the
            // window or dispatching is swallowed, so onStop cannot throw from here.
            vto.dispatchOnPreDraw();
        } catch (Throwable ignore) {}
    }
}
