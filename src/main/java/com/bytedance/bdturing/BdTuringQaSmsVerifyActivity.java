/*
 * Hosts a risk-control verification page in a WebView as a full-screen activity. onCreate takes
 * the current request and result callback from the RiskControlService singleton, binds itself as
 * the verify interface, shows a spinner and loads the request URL. Page calls reach mVerifyHandler
 * through JsBridgeModule; it resizes the web view, reports results to the callback and dismisses.
 * Native-to-page messages go through callJsCode. Closing goes through finish and ends in
 * onDestroy, where the shared flags isDismissing, isPageLoadSuccess, isColseByH5 and mCloseReson
 * decide whether the page is told to close, which failure code is reported and how resources are
 * released.
 */
package com.bytedance.bdturing;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bytedance.bdturing.methods.IVerifyInnerHandler;
import com.bytedance.bdturing.methods.JsBridgeModule;
import com.bytedance.bdturing.methods.JsCallParser;
import com.bytedance.bdturing.methods.VerifyDialogHandler;
import com.bytedance.bdturing.setting.SettingsManager;
import com.bytedance.bdturing.utils.JsonUtils;
import com.bytedance.bdturing.utils.UtilsKt;
import com.bytedance.bdturing.verify.RiskControlService;
import com.bytedance.bdturing.verify.request.AbstractRequest;
import com.bytedance.bdturing.verify.request.SmarterVerifyRequest;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

import org.json.JSONException;
import org.json.JSONObject;

public class BdTuringQaSmsVerifyActivity extends androidx.appcompat.app.AppCompatActivity implements TuringVerifyInterface {
    private final static String TAG = "BdTuringQaSmsVerifyActivity";
    /**
     * No request data travels in the Intent; onCreate reads it from RiskControlService, so the
     * service must already hold a current request or the activity finishes at once.
     */
    public static void startActivity(Activity context){
        Intent intent = new Intent(context, BdTuringQaSmsVerifyActivity.class);
        context.startActivity(intent);
    }
    private ImageView loading;
    private VerifyWebView mWebView;

    /**
     * Starts as APP, becomes PAGE_LOAD_FAILED on a load failure or BACK on a permitted back press,
     * and is reset to APP by every page size call; onDestroy maps it to a failure code.
     */
    private EventReport.CloseType mCloseReson = EventReport.CloseType.CLOSE_REASON_APP;

    private OnTouchReportListener mOnTouchReportListener = null;
    /**
     * Decides the close path in onDestroy: when true the page is asked to close and a delayed
     * message is scheduled, otherwise the bridge is cleared at once.
     */
    private boolean isPageLoadSuccess = false;
    /**
     * Set only in onDestroy; it makes the close block run once and stops pending resize runnables
     * from touching the view.
     */
    private boolean isDismissing = false;

    /**
     * Set when an orientation change is sent to the page and consumed by the next size call, which
     * then animates instead of jumping.
     */
    private boolean mIsOrientationChange = false;
    private BdTuringCallback mCallBack;
    private AbstractRequest mRequest;

    private int mVerifyType;
    private JsBridgeModule mJsBridge;
    /**
     * True when the page itself delivered the result, so onDestroy does not send a goToClose
     * message back to it.
     */
    private boolean isColseByH5 = false;

    /**
     * Delay in milliseconds (10 * 1000 = 10 s) for message 1 scheduled in onDestroy; clearResource
     * removes that message.
     */
    private static final long TIME_OUT_TIME = 10 * 1000;
    /**
     * Set just before loadUrl; load results, getSdkInfo and the destroy event are measured from
     * it.
     */
    private long mMaskTime;

    private VerifyWebViewListener webViewListener = new VerifyWebViewListener() {
        @Override
        public void onLoadPageFail(int errorCode, String errorMsg) {
            // Reports result 1 with the time since mMaskTime, then closes with PAGE_LOAD_FAILED so
            // onDestroy clears the bridge at once and reports failure code 3.
            EventReport.turingH5LoadResult(1, System.currentTimeMillis() - mMaskTime);
            isPageLoadSuccess = false;
            mCloseReson = EventReport.CloseType.CLOSE_REASON_PAGE_LOAD_FAILED;
            dismiss();
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onLoadPageSuccess() {
            isPageLoadSuccess = true;
            EventReport.turingH5LoadResult(0, System.currentTimeMillis() - mMaskTime);
        }

    };

    private IVerifyInnerHandler mVerifyHandler = new VerifyDialogHandler() {

        @Override
        public void uploadSmarterData() {
            // Only a SmarterVerifyRequest carries data; for other requests, or when the data is
            // null, nothing is sent to the page.
            if (mRequest instanceof SmarterVerifyRequest) {
                SmarterVerifyRequest smarterVerifyRequest = (SmarterVerifyRequest) mRequest;
                JSONObject smarterData = smarterVerifyRequest.getSmarterData();
                if (smarterData != null) {
                    String paramStr = JsCallParser.parseNativeCallJs(1, "bytedcert.verifyData", "call", smarterData, "bytedcert.verifyData");
                    callJsCode(paramStr);
                }
            }
        }

        @Override
        public void clearDialogResource() {
            LogUtil.i(TAG, "====> jsb clearDialogResource");
            BdTuringQaSmsVerifyActivity.this.clearResource();
        }

        @Override
        public void getSdkInfo(JsCallParser jsCallParser) {
            JSONObject jsonObject = new JSONObject();
            // Gives the page the native start timestamp so it can measure from the same point.
            JsonUtils.putValue(jsonObject, "maskTime", mMaskTime);
            jsCallParser.response(1, jsonObject);
        }

        @Override
        public void getSettings(JsCallParser jsCallParser) {
            // The theme is chosen by verify type; with no config the page receives a null
            // response.
            jsCallParser.response(1, BdTuring.getInstance().getConfig() != null
                    ? BdTuring.getInstance().getConfig().getTheme(mVerifyType) : null);
        }

        @Override
        public void onSetDialogSize(int width, int height) {
            // The first size call passes dp values that changeDialog scales; the V2 call below
            // passes pixels that are used as given.
            changeDialog(width, height, false);
        }

        @Override
        public void onSetDialogSizeV2(int widthPx, int heightPx) {
            changeDialogV2(widthPx, heightPx);
        }

        @Override
        public void onVerify(String data, BdTuringCallback bdTuringCallback) {
        }

        @Override
        public void onVerifyResult(int resultCode, String message, String extra, String token, String mobile, String decision, JSONObject query) {
            // Only code 0 counts as success: 0 goes to onSuccess, any other code goes to onFail
            // with the same token, mobile, decision and query payload.
            boolean success = (resultCode == 0);
            LogUtil.i(TAG, "====> jsb onVerifyResult:" + resultCode);
            EventReport.statisticVerifyResult(resultCode);
            if (mCallBack != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("token", token);
                    object.put("mobile", mobile);
                    object.put("decision", decision);
                    object.put("query", query);
                } catch (JSONException e) {
                    LogUtil.printException(e);
                }
                if (success) {
                    mCallBack.onSuccess(resultCode, object);
                } else {
                    mCallBack.onFail(resultCode, object);
                }
                // Clearing the callback keeps onDestroy from sending its fallback onFail, so the
                // caller hears a single result.
                mCallBack = null;
            }

            // Marks the close as page-driven so onDestroy skips the goToClose message.
            isColseByH5 = true;
            dismiss();
        }
    };


    /**
     * Any size call counts as a successful load and resets the close reason to APP, even while
     * dismissing. Fullscreen replaces the size with MATCH_PARENT (-1), which the positive check
     * leaves unscaled. Otherwise dp becomes pixels: 300 x 200 at density 2.0 gives 600 x 400.
     */
    private void changeDialog(final int webContentWidth, final int webContentHeight, final boolean isAnimation) {
        isPageLoadSuccess = true;
        mCloseReson = EventReport.CloseType.CLOSE_REASON_APP;
        if (isDismissing) {
            return;
        }
        int width = webContentWidth;
        int height = webContentHeight;
        if (mRequest.getFullscreen()) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final float density = UtilsKt.getDensity(this);
        if (width > 0 && height > 0) {
            width = Math.round(width * density);
            height = Math.round(height * density);
        }
        final ViewGroup.LayoutParams lp = mWebView.getLayoutParams();
        // Animates only when an orientation change is pending and the current layout has concrete
        // sizes; the flag is cleared so later calls set the size directly.
        if (mIsOrientationChange && lp.width > 0 && lp.height > 0) {
            mWebView.startOrientationChangeAnimation(width, height, lp.width, lp.height);
            mIsOrientationChange = false;
        } else {
            final int finalWidth = width;
            final int finalHeight = height;
            // Posted to run on the view's thread, which is why isDismissing is checked again: the
            // activity may have closed before the runnable runs.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (isDismissing) {
                        return;
                    }
                    stopLoading();
                    lp.width = finalWidth;
                    lp.height = finalHeight;
                    mWebView.setLayoutParams(lp);
                    mWebView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Same flow as changeDialog, but the width and height are already pixels, so no density
     * scaling is applied; the posted runnable also checks for the web view that onDestroy nulls.
     */
    private void changeDialogV2(int width, int height) {
        LogUtil.d(TAG, "changeDialogV2 webContentWidth = " + width + ", webContentHeight = " + height);
        isPageLoadSuccess = true;
        mCloseReson = EventReport.CloseType.CLOSE_REASON_APP;
        if (isDismissing) {
            return;
        }
        if (mRequest.getFullscreen()) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final ViewGroup.LayoutParams lp = mWebView.getLayoutParams();
        if (mIsOrientationChange && lp.width > 0 && lp.height > 0) {
            mWebView.startOrientationChangeAnimation(width, height, lp.width, lp.height);
            mIsOrientationChange = false;
        } else {
            final int finalWidth = width;
            final int finalHeight = height;
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (isDismissing || mWebView == null) {
                        return;
                    }
                    stopLoading();
                    lp.width = finalWidth;
                    lp.height = finalHeight;
                    mWebView.setLayoutParams(lp);
                    mWebView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Registered in onCreate and unregistered once in onDestroy.
     */
    private ComponentCallbacks mOrientationListener = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration configuration) {
            int orientation = configuration.orientation;
            if (orientation != Configuration.ORIENTATION_PORTRAIT &&
                    orientation != Configuration.ORIENTATION_LANDSCAPE) {
                return;
            }
            // The value sent is the other of the two: a landscape configuration sends
            // ORIENTATION_PORTRAIT and a portrait one sends ORIENTATION_LANDSCAPE.
            int newOrientation = Configuration.ORIENTATION_LANDSCAPE;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                newOrientation = Configuration.ORIENTATION_PORTRAIT;
            }
            // Only requests of type 2 forward orientation changes; for other types the change is
            // ignored and nothing is reported.
            boolean canOrientation = mRequest.getType() == 2;
            LogUtil.d(TAG, "canOrientation: " + canOrientation);
            if (!canOrientation) {
                return;
            }
            JSONObject data = new JSONObject();
            try {
                data.put("orientation", newOrientation);
            }catch (JSONException e){
                e.printStackTrace();
            }

            String js = JsCallParser.parseNativeCallJs(1, "bytedcert.orientation_changing", "call", data, "bytedcert.orientation_changing");
            // The flag is set before the message goes out so the page's next size call takes the
            // animated path.
            mIsOrientationChange = true;
            callJsCode(js);
            EventReport.statisticOrientationChange(newOrientation);
        }

        @Override
        public void onLowMemory() {
        }
    };

    /**
     * Needs mRequest to be set. Fullscreen sizes the web view to the display pixels and shows it
     * at once; otherwise it keeps its layout size until the page sets a size.
     */
    private void initView(){
        loading = findViewById(R.id.loading);
        mWebView = findViewById(R.id.verify_webview);

        if (mRequest.getFullscreen()) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            ViewGroup.LayoutParams lp = mWebView.getLayoutParams();
            lp.width = dm.widthPixels;
            lp.height = dm.heightPixels;
            mWebView.setLayoutParams(lp);
            mWebView.setVisibility(View.VISIBLE);
        }

        mWebView.init(webViewListener);
        mOnTouchReportListener = new OnTouchReportListener(mRequest.getEventLimits());
        mWebView.setOnTouchListener(mOnTouchReportListener);
    }

    /**
     * Asks the page to close, passing the close reason as the style; does nothing if the bridge
     * has already been cleared.
     */
    private void notifyJsToClose(String style) {
        JSONObject data = new JSONObject();
        try {
            data.put("style", style);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String js = JsCallParser.parseNativeCallJs(1, "bytedcert.goToClose", "call", data, "bytedcert.goToClose");
        callJsCode(js);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bdturing_qa_sms_verify_activity);

        EventReport.verifyActivityOnCreate(TAG);
        EventReport.statisticOrientation(UtilsKt.getCurrentOrientation(this));
        RiskControlService service = RiskControlService.INSTANCE;
        // A null request finishes the activity before anything is bound or registered, leaving
        // onDestroy to release the service.
        mRequest = service.getCurrentRequest();
        mCallBack = service.getResultCallBack();
        if (mRequest == null) {
            this.finish();
            return;
        }

        mVerifyType = mRequest.getType();
        service.bindVerifyInterface(BdTuringQaSmsVerifyActivity.this);
        registerComponentCallbacks(mOrientationListener);

        initView();

        startLoading();

        mMaskTime = System.currentTimeMillis();

        // The bridge is created before loadUrl so that calls from the page can reach
        // mVerifyHandler.
        mJsBridge = new JsBridgeModule(mVerifyHandler, mWebView);
        LogUtil.i(TAG, "loadUrl = " + mRequest.getUrl());
        mWebView.loadUrl(mRequest.getUrl());
    }

    private void startLoading() {
        // The spinner turns once per second, repeating until stopLoading; when loading is disabled
        // it is hidden at once.
        if (mRequest.getLoading()) {
            RotateAnimation rotateAnimation = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            loading.startAnimation(rotateAnimation);
        } else {
            loading.setVisibility(View.GONE);
        }
    }

    private void stopLoading() {
        // Acts only when loading is enabled, since otherwise startLoading has already hidden the
        // spinner.
        if (mRequest.getLoading()) {
            loading.clearAnimation();
            loading.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "======>onDestroy");
        try {
            if (mWebView != null) {
                // Removal is posted to the decor view, and the runnable keeps its own reference
                // because the field is nulled right after.
                getWindow().getDecorView().post(new Runnable() {
                    private WebView webView = mWebView;
                    @Override
                    public void run() {
                        LogUtil.w(TAG, "remove webview");
                        if (webView == null) {
                            return;
                        }
                        ViewParent parent = webView.getParent();
                        if (parent != null && parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(webView);
                        }
                    }
                });
                mWebView = null;
            }
            if (!isDismissing) {
                isDismissing = true;
                unregisterComponentCallbacks(mOrientationListener);
                // If the page loaded, it is asked to close unless it closed itself, and message 1
                // is scheduled after 10 s; clearResource cancels it. If not, the bridge is cleared
                // now and the close reason is reported.
                if (isPageLoadSuccess) {
                    if (!isColseByH5) {
                        notifyJsToClose(mCloseReson.getName());
                    }
                    VerifyTaskHandler.getInstance().sendMessageDelay(1, this, TIME_OUT_TIME);
                } else {
                    clearResource();
                    EventReport.statisticCloseReason(mCloseReson);
                }

                // A callback that is still set means no result was delivered, so the close reason
                // becomes a failure code: page load failed 3, back 5, app 6, any other 1.
                if (mCallBack != null) {
                    switch (mCloseReson) {
                        case CLOSE_REASON_PAGE_LOAD_FAILED:
                            // load 页面失败，SDK主动关闭
                            mCallBack.onFail(3, null);
                            break;
                        case CLOSE_REASON_BACK:
                            mCallBack.onFail(5, null);
                            break;
                        case CLOSE_REASON_APP:
                            // APP 主动调用dismiss关闭
                            mCallBack.onFail(6, null);
                            break;
                        default:
                            // h5 或其他原因关闭页面
                            mCallBack.onFail(1, null);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            // Runs even when the block above throws: sends message 3, drops the request and
            // callback, releases the service and reports how long the activity lived.
            VerifyTaskHandler.getInstance().sendMessage(3, null);
            mRequest = null;
            mCallBack = null;
            RiskControlService.INSTANCE.release();
            EventReport.turingVerifyActivityOnDestroy(System.currentTimeMillis() - mMaskTime, TAG);
        }
    }

    @Override
    public synchronized void clearResource(){
        LogUtil.i(TAG, "clearResource()");
        VerifyTaskHandler.getInstance().removeMessage(1);
        if (mJsBridge == null) {
            return;
        }
        mJsBridge.clearJsBridgeResources();
        mJsBridge = null;
    }

    /**
     * Returns false without sending when the bridge is null, which is the case after
     * clearResource.
     */
    public boolean callJsCode(String code) {
        if (mJsBridge == null) {
            LogUtil.e(TAG, "(mJsBridge == null) ");
            return false;
        }
        mJsBridge.callJsCode(code);
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Finishes with no exit animation.
        overridePendingTransition(0,0);
    }

    @Override
    public void onBackPressed() {
        LogUtil.i(TAG, "====>onBackPressed");
        // Web history is walked back first. With no history the activity closes only when settings
        // allow cancelling; otherwise back is ignored.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return ;
        } else if (SettingsManager.INSTANCE.getVerifyCancellable()) {
            mCloseReson = EventReport.CloseType.CLOSE_REASON_BACK;
            super.onBackPressed();
        }
    }

    @Override
    public void cancelByConflict(int errCode) {
        if (mCallBack != null) {
            mCallBack.onFail(errCode, null);
            mCallBack = null;
        }
        dismiss();
    }

    @Override
    public boolean isShowing() {
        // Returns true unconditionally.
        return true;
    }

    @Override
    public void dismiss() {
        finish();
    }

    // After the original onStop, flushes pending pre-draw listeners to avoid enter transition crashes
    public static void com_bytedance_bdturing_BdTuringQaSmsVerifyActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(BdTuringQaSmsVerifyActivity activity) {
        // Runs the normal stop work first, then, when the optimizer has a context and the API
        // level is at least 21, dispatches pending pre-draw callbacks on the decor view,
        // swallowing any throwable.
        activity.BdTuringQaSmsVerifyActivity__onStop$___twin___();
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Holds the stop work itself: the platform onStop followed by the background event.
     */
    public void BdTuringQaSmsVerifyActivity__onStop$___twin___() {
        super.onStop();
        EventReport.statisticDialogBackground();
    }

    @Override
    protected void onStop() {
        // Stop handling goes through the static wrapper so the pre-draw flush follows the normal
        // stop work.
        com_bytedance_bdturing_BdTuringQaSmsVerifyActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity go to the same reporter as the web view's touches before
        // normal handling.
        if (mOnTouchReportListener != null) {
            mOnTouchReportListener.onTouch(event);
        }
        return super.onTouchEvent(event);
    }
}
