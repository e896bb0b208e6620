/*
 * Shows a web page inside a fragment: the URL comes from the arguments, gets its theme token
 * swapped to match night mode, and is loaded into a WebView built in code and placed inside a
 * loading-status view. The WebViewClient drives what the user sees. onPageFinished and
 * onReceivedError each schedule their follow-up through onLoadComplete, which keeps only one
 * pending task, so a later event cancels an earlier one that is still waiting. After a good load
 * the page gets injected JavaScript, then the WebView is revealed and the loading view hidden. The
 * chained setters must run before onViewCreated to affect the WebView.
 */
package com.bytedance.auto.lite20.uishell.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bytedance.auto.lite.adaption.common.IWebViewHookHandler;
import com.bytedance.auto.lite.adaption.framework.PlatformLoader;
import com.bytedance.auto.lite.adaption.framework.UiManager;
import com.bytedance.auto.lite.base.R;
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite.base.util.Utils;
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr;
import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;

public class WebFragment extends Fragment {
    private static final String TAG = "WebFragment";
    /**
     * Description substring of an error that is ignored instead of switching to the error view.
     */
    private static final String RESOURCE_ERROR = "net::ERR_CONTENT_DECODING_FAILED";
    /**
     * Theme tokens that replaceThemeParam swaps inside the URL to match the current day or night
     * mode.
     */
    private static final String NIGHT_THEME = "vehicle_black_v3";
    private static final String DAY_THEME = "vehicle_light_v3";
    /**
     * URL as received, before the theme swap; setCommunityScale compares against this, not mUrl.
     */
    private String originUrl = "";
    private WebView mWebView;
    private String mUrl;
    private LoadingStatusView mLoadingStatusView;
    /**
     * Reset by each loadUrl and set by the first main-frame error, so a later onPageFinished
     * cannot undo the error view.
     */
    private boolean mLoadingFailed;
    /**
     * Stays 0 unless setTextZoom runs first; onCreate then fills it from a resource.
     */
    private int mTextZoom;
    /**
     * Color resource id; 0 skips the JavaScript background injection in onPageFinished.
     */
    private int mBackgroundColor = R.color.web_background_color;
    /**
     * The single delayed task waiting on mWebView; onLoadComplete replaces it.
     */
    private Runnable mLoadCompleteAction;
    /**
     * Only the first finished load hides the WebView again before the delayed reveal.
     */
    private boolean firstLoad = true;

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            CubeLogger.d(TAG, "onPageFinished");
            super.onPageFinished(view, url);
            // After an error the page still finishes; returning keeps the error view in place.
            if (mLoadingFailed) {
                return;
            }
            onLoadComplete(() -> {
                if (firstLoad) {
                    mWebView.setVisibility(View.INVISIBLE);
                    firstLoad = false;
                }
                Context context;
                // Falls back to the application context when no activity is displayed, so string
                // resources can still be read.
                if (LifecycleMgr.currentDisplayActivity() == null) {
                    context = CubeContext.getApplication();
                } else {
                    context = LifecycleMgr.currentDisplayActivity();
                }
                CubeLogger.d(TAG, "onPageFinished(), context = " + context);
                if (mBackgroundColor != 0 && context != null) {
                    // Reads the color resource as text; an empty result after removing the alpha
                    // part skips the injection.
                    String color = Utils.removeAlphaSegment(context.getString(mBackgroundColor));
                    if (!TextUtils.isEmpty(color)) {
                        mWebView.loadUrl(
                                "javascript:function setBackground(){"
                                        + "document.getElementsByTagName('html')[0].style.background='" + color + "';"
                                        + "document.getElementsByTagName('body')[0].style.background='" + color + "'};"
                                        + "setBackground();"
                        );
                    }
                }

                // Compared with mUrl, which is the theme-swapped URL.
                if (context != null && context.getString(R.string.filings_url).equals(mUrl)) {
                    mWebView.loadUrl(
                            "javascript:function hiddenLeftRightArrow(){"
                                    + "document.getElementsByClassName('leftRightArrow')[0].style.visibility='hidden';};"
                                    + "hiddenLeftRightArrow();"
                    );
                }
                // Scheduled from inside the running task, so the injected scripts get another 500
                // ms before the WebView is shown.
                onLoadComplete(() -> {
                    mWebView.setVisibility(View.VISIBLE);
                    mLoadingStatusView.hide();
                });
            });
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            CubeLogger.d(TAG, "onReceivedError error:" + error + ",request:" + request.getUrl() + ",errorCode:" + error.getErrorCode() +
                    ",errorDesc:" + error.getDescription());
            super.onReceivedError(view, request, error);
            CharSequence description = error.getDescription();
            // Decoding failures are logged and treated as harmless.
            if (description != null && description.toString().contains(RESOURCE_ERROR)) {
                CubeLogger.w(TAG, "onReceivedError,ignore " + RESOURCE_ERROR + " error");
                return;
            }
            // Only the first counted main-frame error of a load switches to the error view.
            if (mLoadingFailed || !request.isForMainFrame()) {
                return;
            }
            mLoadingFailed = true;
            // Replaces any pending reveal from onPageFinished, so the error view wins if both land
            // within 500 ms.
            onLoadComplete(() -> {
                mWebView.setVisibility(View.GONE);
                mLoadingStatusView.showError();
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                CubeLogger.d(TAG, "shouldOverrideUrlLoadingggg url:" + url);
                // http and https pages load in this WebView; any other scheme returns true, so the
                // WebView does not load it and nothing here opens it. An exception, such as a null
                // url, returns false.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

    };

    /**
     * Used for the first load and for error retries; the WebView stays invisible and the loading
     * view shows until onPageFinished or onReceivedError schedules the next state.
     */
    private void loadUrl() {
        mLoadingFailed = false;
        mWebView.loadUrl(mUrl);
        mWebView.setVisibility(View.INVISIBLE);
        mLoadingStatusView.showLoading();
    }

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cancels the previous pending task before posting, so at most one follow-up waits, run 500 ms
     * later on the WebView's thread.
     */
    private void onLoadComplete(Runnable task) {
        if (task == null) {
            return;
        }
        mWebView.removeCallbacks(mLoadCompleteAction);
        mLoadCompleteAction = task;
        mWebView.postDelayed(task, 500);
    }

    /**
     * Sets the initial scale only when the resource value is above 0 and the unswapped URL equals
     * the configured policy URL; it must run before the page loads.
     */
    private void setCommunityScale() {
        int initialScale = getResources().getInteger(com.bytedance.auto.lite20.uishell.R.integer.web_community_policy_initial_scale);
        String configuredUrl = getResources().getString(com.bytedance.auto.lite20.uishell.R.string.uishell_community_policy_url);
        boolean useLocalWeb = initialScale > 0 && configuredUrl.equals(originUrl);
        if (useLocalWeb) {
            mWebView.setInitialScale(initialScale);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps a value already given through setTextZoom.
        if (mTextZoom <= 0) {
            mTextZoom = getResources().getInteger(com.bytedance.auto.lite20.uishell.R.integer.launch_web_text_scale);
        }

        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
            // Needs the fragment attached, since replaceThemeParam calls requireActivity.
            replaceThemeParam();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onDetach() {
        if (mWebView != null) {
            // Removes every child of the WebView's parent, not only the WebView, before destroying
            // it.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            parent.removeAllViews();
            mWebView.destroy();
        }

        super.onDetach();
    }

    /**
     * Steps back in the page history; false tells the caller to handle back itself. Needs
     * onViewCreated to have run.
     */
    public boolean onPressBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        CubeLogger.d(TAG, "WebFragment onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Stores the WebView history in the same bundle; onViewCreated and onViewStateRestored
        // read it back.
        mWebView.saveState(outState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The platform hook runs before the WebView is created.
        IWebViewHookHandler webViewHookHandler = PlatformLoader.INSTANCE.getPlatform().getWebHookHandler();
        if (webViewHookHandler != null) {
            webViewHookHandler.hookWebView();
        }

        mLoadingStatusView = view.findViewById(R.id.frameLayout);
        mWebView = new WebView(requireContext().getApplicationContext());
        mLoadingStatusView.addView(mWebView);

        setCommunityScale(); // 社区政策页面的初始缩放

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportZoom(false);
        // 处理长按事件
        mWebView.setLongClickable(true);
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        mWebView.setOnLongClickListener(v -> {
            return true;
        });


        mWebView.getSettings().setTextZoom(mTextZoom);

        mWebView.setBackgroundColor(ContextCompat.getColor(requireContext(), mBackgroundColor));
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Page scripts can call this fragment's @JavascriptInterface methods, here openScheme,
        // through the name "launch".
        mWebView.addJavascriptInterface(this, "launch");

        CubeLogger.d(TAG, "viewCreated(), savedInstanceState:" + savedInstanceState + ",mTextZoom:" + mTextZoom);

        // A restored page skips loadUrl, so no loading view is shown.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }

        // Retrying from the error view repeats the full loadUrl sequence.
        mLoadingStatusView.setOnErrorRetryListener(() -> {
            loadUrl();
            return null;
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        CubeLogger.d(TAG, "WebFragment onViewStateRestored " + this);
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated, so a restored WebView reads the same bundle a second time.
        mWebView.restoreState(savedInstanceState);
    }

    /**
     * Called from page JavaScript; only URIs starting with "byted" are opened, and the intent is
     * limited to this app's package.
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void openScheme(String scheme) {
        CubeLogger.d(TAG, "openScheme: " + scheme);
        if (scheme != null && scheme.startsWith("byted")) {
            Context context = requireContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            // NEW_TASK lets the start work from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(context.getPackageName());
            Utils.startActivity(context, intent);
        }
    }

    /**
     * Example: in day mode a URL containing vehicle_black_v3 becomes vehicle_light_v3, with every
     * occurrence replaced; a URL with neither token stays unchanged.
     */
    public void replaceThemeParam() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        originUrl = mUrl;
        boolean isNight = UiManager.INSTANCE.isAppNightMode(requireActivity());
        if (mUrl.contains(NIGHT_THEME) && !isNight) {
            mUrl = mUrl.replace(NIGHT_THEME, DAY_THEME);
        } else if (mUrl.contains(DAY_THEME) && isNight) {
            mUrl = mUrl.replace(DAY_THEME, NIGHT_THEME);
        }
        CubeLogger.d(TAG, "replaceThemeParam,isNight = " + isNight + "\n newUrl = " + mUrl + "\n originUrl = " + originUrl);
    }

    /**
     * Read in onViewCreated for the WebView color and again when each page finishes.
     */
    public WebFragment setBackground(@ColorRes int colorId) {
        mBackgroundColor = colorId;
        return this;
    }

    /**
     * Takes effect only if called before onViewCreated; a value of 0 or less set before onCreate
     * is replaced by the resource default.
     */
    public WebFragment setTextZoom(int textZoom) {
        mTextZoom = textZoom;
        return this;
    }
}
