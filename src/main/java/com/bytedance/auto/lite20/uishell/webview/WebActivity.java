/*
 * Shows a web page under a title bar with a back button. onCreate reads the url and title extras,
 * sets the title, and places a WebFragment into web_content, but only when the url is non-empty.
 * The back button offers the press to that fragment first and finishes the activity when the
 * fragment declines or doesn't exist.
 */
package com.bytedance.auto.lite20.uishell.webview;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.auto.lite.base.core.ui.BaseActivity;
import com.bytedance.auto.lite.base.ui.pressed.ViewPressedExtKt;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.databinding.ActivityWebBaseBinding;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public class WebActivity extends BaseActivity {
    private WebFragment mWebFragment;

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.web_content, fragment)
                .commit();
    }

    private ActivityWebBaseBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_base);
        // The binding's root replaces the layout set just above, so the views shown on screen are
        // the ones referenced through mBinding.
        mBinding = ActivityWebBaseBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        mBinding.titleText.setText(title);
        ViewPressedExtKt.setImagePressed(mBinding.backBtn, null);

        mBinding.backBtn.setOnClickListener(view -> {
            // A true result from onPressBack keeps the activity open. A null fragment, which
            // happens when the url was empty, finishes it.
            if (mWebFragment == null || !mWebFragment.onPressBack()) {
                finish();
            }
        });

        if (!TextUtils.isEmpty(url)){
            mWebFragment = WebFragment.newInstance(url);
            showFragment(mWebFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebFragment = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The forced pre-draw runs only when EnterTransitionCrashOptimizer has a context. Any
        // Throwable it raises is swallowed, so onStop still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable ignored) {
            }
        }
    }
}
