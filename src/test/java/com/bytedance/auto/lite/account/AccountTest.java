/*
 * Exercises the account flows end to end against the local server. Each test puts AccountManager
 * into a known signed-in or signed-out state and triggers a flow through the app's own API. It
 * then builds the AccountActivity the app asked to start and drives its pages by tapping views at
 * their centres. The server also plays the phone and the backend: tests call its /standin paths to
 * scan and confirm QR codes, and read its account endpoints to check the effects. The account
 * holder, the car adapter and the first application's recorded starts outlive a single test. So
 * the helpers sign out first, read starts from either application, and each opened page is torn
 * down after every test.
 */
package com.bytedance.auto.lite.account;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.sdk.bdticketguard.ConsumerRequestContent;
import com.bytedance.android.sdk.bdticketguard.ConsumerRequestParam;
import com.bytedance.android.sdk.bdticketguard.HandleConsumerResponseParam;
import com.bytedance.android.sdk.bdticketguard.HandleProviderResponseParam;
import com.bytedance.android.sdk.bdticketguard.ProviderRequestContent;
import com.bytedance.android.sdk.bdticketguard.ProviderRequestParam;
import com.bytedance.android.sdk.bdticketguard.TicketGuardFramework;
import com.bytedance.android.sdk.bdticketguard.TicketGuardService;
import com.bytedance.auto.lite.account.ui.AccountActivity;
import com.bytedance.auto.lite.account.data.AccessToken;
import com.bytedance.auto.lite.account.data.AccountType;
import com.bytedance.auto.lite.account.data.UserInfo;
import com.bytedance.auto.lite.account.ui.BindScanFragment;
import com.bytedance.auto.lite.account.ui.BindSystemAccountFragment;
import com.bytedance.auto.lite.account.ui.UnbindSystemAccountFragment;
import com.bytedance.auto.lite.adaption.framework.PlatformLoader;
import com.bytedance.auto.lite.account.ui.LogOffFragment;
import com.bytedance.auto.lite.account.ui.LoginFragment;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.api.CubeAccount;
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.google.gson.Gson;
import com.ss.android.token.TTTokenManager;
import com.bytedance.auto.lite.account.ui.LoginSelectFragment;
import com.bytedance.auto.lite.account.ui.MobileFragment;
import com.bytedance.auto.lite.account.ui.ScannedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.bytedance.auto.lite.infra.core.context.CubeContext;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.carhost.CarAccountAdapter;
import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8-17: sign-in, binding, log off / log out, token keeping and account info for others. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StandInTest {
    /**
     * Static so that closePages, which runs after each test, sees every controller that
     * openNextStarted or a test added. It is emptied there.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes this test's pages, so the next test's links start from its own application. */
    @After
    public void closePages() {
        for (ActivityController<?> c : opened) {
            // Each page goes through pause, stop and destroy. A RuntimeException from one
            // controller is swallowed so the remaining pages still close and the list is still
            // cleared.
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        opened.clear();
    }

    /** Runs the main looper (and its clock) along with real time until the condition holds. */
    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 120_000; // ends only a stuck wait, on a busy machine too
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // idleFor moves the looper's clock ahead by 50 ms so messages posted with a delay come
            // due. The real 50 ms sleep gives other threads time to post their results. Unlike
            // TestApp.waitFor, this version throws an AssertionError naming what it waited for
            // when the limit passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Calls a stand-in server path as the phone (or backend) would; returns the body. */
    static String call(String path) throws Exception {
        // The path is appended to the server's base URL, for example /standin/qr/scan. For status
        // 400 and above the error stream is read, so the body comes back either way instead of
        // getInputStream throwing.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The app has started and the account SDK is set up, as AccountInitTask leaves it. */
    static AccountManager started() {
        AccountManager am = AccountManager.instance();
        // Blocks until AccountInitTask has marked initialisation done, so the tests never use a
        // half-set-up account SDK.
        waitFor("account init", am::initDone);
        return am;
    }

    /** Starts AccountActivity from the intent the program itself just started. */
    static ActivityController<AccountActivity> openNextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = nextStarted();
        assertNotNull("an activity was started", next);
        // Resolving the started intent checks that the manifest routes it to AccountActivity,
        // rather than trusting the intent's shape.
        assertEquals(AccountActivity.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        // setup runs create, start, post-create, resume and visible. The controller is recorded so
        // closePages tears the page down after the test.
        ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class, next).setup();
        opened.add(c);
        return c;
    }

    /**
     * The intent the program last started. The program keeps the application of the first test of
     * this JVM (Cube starts once per process), so later tests read that application's starts.
     */
    static Intent nextStarted() {
        // Tries the current test's application first, then falls back to the application
        // CubeContext holds when the current one recorded nothing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) return next;
        // Reflection reaches the main-thread object behind that application's base context and
        // takes its Instrumentation. That instrumentation's shadow is then asked for its next
        // started intent.
        Object thread = ReflectionHelpers.getField(CubeContext.getApplication().getBaseContext(), "mMainThread");
        Instrumentation first = ReflectionHelpers.callInstanceMethod(thread, "getInstrumentation");
        return ReflectionHelpers.callInstanceMethod(shadowOf(first), "getNextStartedActivity");
    }

    static Fragment page(AccountActivity activity) {
        // The account pages live in the nav host with id account_main. Its primary navigation
        // fragment is the page now shown, which tests poll until it has the expected class.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.account_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void job8_scanQrCodeLogsIn() throws Exception {
        AccountManager am = signedOut();
        // Asking to log in from the PersonalHome source makes the app start AccountActivity, which
        // openNextStarted then builds.
        am.login("PersonalHome");
        ActivityController<AccountActivity> c = openNextStarted();
        AccountActivity activity = c.get();
        waitFor("the login page", () -> page(activity) instanceof LoginFragment);
        // the platform's logo sits on the QR code's centre
        assertEquals(List.of("AppCompatImageView#qr_image lies under AppCompatImageView#qrcode_center_icon"), ScreenCheck.problems(activity.findViewById(R.id.qr_image)));
        ScreenCheck.assertShown(activity.findViewById(R.id.qrcode_center_icon), activity.findViewById(R.id.login_title_text),
                activity.findViewById(R.id.user_agreement_text), activity.findViewById(R.id.close_btn));
        // call0 turns errors into an empty string, so the wait keeps polling until the server
        // reports the code as scanned.
        waitFor("the QR code", () -> server.baseUrl() != null && call0("/standin/qr/scan").contains("scanned"));
        waitFor("the scanned page", () -> page(activity) instanceof ScannedFragment);
        ScreenCheck.assertShown(activity.findViewById(R.id.authorize_login), activity.findViewById(R.id.switch_account));
        // Confirming as account 13800000001 signs in the user the server gives id 30001, which the
        // assertion below expects.
        call("/standin/qr/confirm?account=13800000001");
        waitFor("login", () -> am.isLogin());
        assertEquals("30001", am.getUserId());
        waitFor("the page closes", activity::isFinishing);
    }

    /** Each test starts signed out (the account holder outlives one test's application). */
    static AccountManager signedOut() {
        AccountManager am = started();
        // Logs out only when signed in. The token is read before logout so that sessionEnded can
        // wait for it to change.
        if (am.isLogin()) {
            String session = TTTokenManager.getXTTToken();
            am.logout();
            sessionEnded(session);
        }
        return am;
    }

    /** The login-select page, as the personal page opens it, with the agreement ticked. */
    static AccountActivity loginSelect(AccountManager am) {
        // Opens the same login link the personal page uses, with PersonalHome as its source.
        am.startActivity("byted://link/login?from=PersonalHome");
        AccountActivity activity = openNextStarted().get();
        waitFor("the login select page", () -> page(activity) instanceof LoginSelectFragment);
        // The agreement box is ticked by a centre tap. Through ScreenCheck.tap this also asserts
        // that the box is shown, uncovered and reachable.
        ScreenCheck.tap(activity.findViewById(R.id.confirm_checkbox));
        return activity;
    }

    /** Taps the view at its centre, as a user's finger does. */
    static void click(AccountActivity a, int id) {
        // tap first asserts that the view has no problems, so a hidden or covered button fails the
        // test before any tap is sent.
        ScreenCheck.tap(a.findViewById(id));
    }

    static void type(AccountActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The words of these views read on the blue of the account buttons. */
    static void onBlue(AccountActivity a, int... ids) {
        // Each view's current text colour must reach a contrast of at least 4.5 against
        // account_button_bg, as AoScreens.contrast computes it.
        for (int id : ids) assertTrue(AoScreens.contrast(((TextView) a.findViewById(id)).getCurrentTextColor(), a.getColor(R.color.account_button_bg)) >= 4.5);
    }

    static String text(AccountActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void job9_mobileNumberAndSmsCodeLogIn() {
        AccountManager am = signedOut();
        AccountActivity activity = loginSelect(am);
        ScreenCheck.assertShown(activity.findViewById(R.id.login_douyin_btn), activity.findViewById(R.id.login_douyin_text),
                activity.findViewById(R.id.login_mobile_text), activity.findViewById(R.id.user_agreement_text));
        onBlue(activity, R.id.login_douyin_text, R.id.login_mobile_text);
        // each of the agreement's two links, its colour and its tap, covers a whole 《…》 name
        Spanned agreement = (Spanned) ((TextView) activity.findViewById(R.id.user_agreement_text)).getText();
        // Each span kind must appear exactly twice. The text each span covers must match 《name》
        // with no inner brackets, so a span one character short or one spanning both names fails.
        for (Class<?> kind : List.of(ClickableSpan.class, ForegroundColorSpan.class)) {
            Object[] links = agreement.getSpans(0, agreement.length(), kind);
            assertEquals(2, links.length);
            for (Object link : links) {
                String name = agreement.subSequence(agreement.getSpanStart(link), agreement.getSpanEnd(link)).toString();
                assertTrue(name, name.matches("《[^《》]+》"));
            }
        }
        // The mobile button is tapped at its centre, which first checks it is visible; the page
        // then navigates to MobileFragment.
        click(activity, R.id.login_mobile_btn);
        waitFor("the mobile page", () -> page(activity) instanceof MobileFragment);
        ScreenCheck.assertShown(activity.findViewById(R.id.mobile_edit_text), activity.findViewById(R.id.sms_code_edit_text));
        type(activity, R.id.mobile_edit_text, "13800000002");
        click(activity, R.id.send_sms_btn);
        // The wait ends once the button's label ends in "s", which the test takes as the countdown
        // running. The button must then be disabled.
        waitFor("the countdown", () -> text(activity, R.id.send_sms_btn).endsWith("s"));
        assertFalse(activity.findViewById(R.id.send_sms_btn).isEnabled());
        // the countdown reads on its field
        assertTrue(AoScreens.contrast(((TextView) activity.findViewById(R.id.send_sms_btn)).getCurrentTextColor(),
                AoScreens.over(activity.getColor(R.color.account_placeholder), activity.getColor(R.color.account_page_bg))) >= 4.5);
        onBlue(activity, R.id.bind_login_btn);
        // A 4-digit code meets the page's minimum of four, so this tap goes on to sign in.
        type(activity, R.id.sms_code_edit_text, "1234");
        click(activity, R.id.bind_login_btn);
        waitFor("login", am::isLogin);
        // Number 13800000002 signs in the user the server gives id 30002.
        assertEquals("30002", am.getUserId());
        waitFor("the page closes", activity::isFinishing);
    }

    /** The page checks the number (11 digits) and the code (4+) before asking passport. */
    @Test
    public void wrongMobileNumberOrSmsCodeIsShownAndNothingIsSent() {
        AccountManager am = signedOut();
        AccountActivity activity = loginSelect(am);
        click(activity, R.id.login_mobile_btn);
        waitFor("the mobile page", () -> page(activity) instanceof MobileFragment);
        // With the number field empty, tapping send shows the format error and leaves the button
        // enabled, so no countdown has begun.
        click(activity, R.id.send_sms_btn);
        assertEquals(activity.getString(R.string.account_mobile_format_error), text(activity, R.id.error_mobile_text));
        TextView error = activity.findViewById(R.id.error_mobile_text);
        assertTrue(AoScreens.contrast(error.getCurrentTextColor(), AoScreens.behind(error)) >= 4.5); // the red reads on the day page
        assertTrue(activity.findViewById(R.id.send_sms_btn).isEnabled());
        type(activity, R.id.mobile_edit_text, "13800000002");
        // A 2-digit code is under the 4-digit minimum, so the code error shows and no sign-in
        // happens.
        type(activity, R.id.sms_code_edit_text, "12");
        click(activity, R.id.bind_login_btn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_code_text).getVisibility());
        assertEquals(activity.getString(R.string.account_verify_code_error), text(activity, R.id.error_code_text));
        assertFalse(am.isLogin());
    }

    /** Waits for passport's answer to the logout, which ends the session the app sends. */
    static void sessionEnded(String session) {
        // Compares with the token captured before logout. The wait ends once the stored token
        // differs, including when it becomes null, since equals then returns false.
        waitFor("passport to end the session", () -> !session.equals(TTTokenManager.getXTTToken()));
    }

    /** Signs in by mobile number as the mobile page does it (SDK login, user info, success). */
    static AccountManager signedIn(String mobile) {
        AccountManager am = signedOut();
        // A one-element array lets the anonymous callback pass success back to the polling lambda,
        // which can read only effectively final locals.
        boolean[] done = {false};
        am.loginByMobile(mobile, "1234", new QuickLoginCallback() {
            @Override
            public void onSuccess(MobileApiResponse<QuickLoginQueryObj> response) {
                // The SDK's raw user JSON is parsed into UserInfo and stored before
                // setLoginSuccess is called.
                am.setUserInfo(new Gson().fromJson(response.mobileObj.mUserInfo.rawData.toString(), UserInfo.class));
                am.setLoginSuccess();
                done[0] = true;
            }

            @Override
            public void onError(MobileApiResponse<QuickLoginQueryObj> response, int error) {
                throw new AssertionError("sign-in refused: " + error);
            }
        });
        waitFor("sign-in", () -> done[0]);
        return am;
    }

    @Test
    public void job10_bindThirdPartyAccountByQrCode() throws Exception {
        AccountManager am = signedIn("13800000001");
        // Binding a third-party platform from the PersonalAccount source makes the app start the
        // bind page.
        am.bind(AccountType.DouYin.getPlatform(), "PersonalAccount");
        AccountActivity activity = openNextStarted().get();
        waitFor("the bind page", () -> page(activity) instanceof BindScanFragment);
        assertEquals(List.of("AppCompatImageView#qr_image lies under AppCompatImageView#qrcode_center_icon"), ScreenCheck.problems(activity.findViewById(R.id.qr_image)));
        ScreenCheck.assertShown(activity.findViewById(R.id.qrcode_center_icon), activity.findViewById(R.id.scan_tips_text),
                activity.findViewById(R.id.scan_description));
        java.util.ArrayList<View> step2 = new java.util.ArrayList<>(); // each of the two steps has its words
        // findViewsWithText collects the views that show the second step's string. get(0) throws
        // when none does, which fails the test.
        activity.getWindow().getDecorView().findViewsWithText(step2, activity.getString(R.string.account_bind_suggest_2), View.FIND_VIEWS_WITH_TEXT);
        ScreenCheck.assertShown(step2.get(0));
        // The scan names the signed-in account, so the confirm below binds the platform to user
        // 30001 rather than signing in someone else.
        waitFor("the bind QR code", () -> call0("/standin/qr/scan?account=13800000001").contains("scanned"));
        call("/standin/qr/confirm?account=13800000001");
        // The bind's outcome is read from the text of the latest toast.
        waitFor("the bind result", () -> activity.getString(R.string.account_bind_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(am.isLogin());
        assertTrue(am.isBindDouYin());
        assertEquals("30001", am.getUserId());
        waitFor("the page closes", activity::isFinishing);
    }

    /** The car host's account adapter, as the platform that platform.xml names hands it to the app. */
    static CarAccountAdapter car() {
        // The cast holds only when the loaded platform's adapter is a CarAccountAdapter. Through
        // it the tests sign the car's account in and out.
        return (CarAccountAdapter) PlatformLoader.INSTANCE.getPlatform().getAccountAdapter();
    }

    /** Opens the car bind page as the account settings do, ticks the agreement and taps "绑定". */
    static AccountActivity bindCar(AccountManager am) {
        // Binding the System platform from the internal source makes the app start the car bind
        // page.
        am.bind(AccountType.System.getPlatform(), "internal");
        AccountActivity bind = openNextStarted().get();
        waitFor("the car bind page", () -> page(bind) instanceof BindSystemAccountFragment);
        ScreenCheck.assertShown(bind.findViewById(R.id.confirm_notice), bind.findViewById(R.id.title_bind_car));
        // The notice must fit on a single line at this screen size.
        assertEquals(1, ((TextView) bind.findViewById(R.id.confirm_notice)).getLineCount());
        ScreenCheck.tap(bind.findViewById(R.id.confirm_checkbox));
        onBlue(bind, R.id.bind_confirm_ok);
        // The confirm button is tapped only after the agreement box, as a user would, and only
        // after its label has passed the contrast check.
        ScreenCheck.tap(bind.findViewById(R.id.bind_confirm_ok));
        return bind;
    }

    @Test
    public void job11_bindAndUnbindTheCarsAccount() throws Exception {
        AccountManager am = signedIn("13800000001");
        // With the car signed out, the bind attempt shows an error dialog instead of binding, and
        // the server still reports car-7 as unbound.
        car().signOut();
        AccountActivity noAccount = bindCar(am);
        // The dialog's texts are gathered from its decor view and must include
        // account_system_error.
        waitFor("the car account message", () -> ShadowDialog.getLatestDialog() != null && AoScreens.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(noAccount.getString(R.string.account_system_error)));
        assertTrue(call("/v1/account/bind?third_account_id=car-7").contains("unbound"));

        // Once car-7 is signed in, the same bind succeeds and the server links it to user 30001.
        car().signIn("car-7", "Car owner", "oem");
        AccountActivity bind = bindCar(am);
        waitFor("the bind result", () -> bind.getString(R.string.account_bind_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(call("/v1/account/bind?third_account_id=car-7").contains("\"user_id\":30001"));
        waitFor("the page closes", bind::isFinishing);

        // Unbinding goes through the login link with action=unbind and platform=system, which
        // opens the car unbind page.
        am.startActivity("byted://link/login?action=unbind&platform=system");
        AccountActivity unbind = openNextStarted().get();
        waitFor("the car unbind page", () -> page(unbind) instanceof UnbindSystemAccountFragment);
        onBlue(unbind, R.id.bind_confirm_ok);
        ScreenCheck.tap(unbind.findViewById(R.id.bind_confirm_ok));
        waitFor("the unbind result", unbind::isFinishing);
        assertEquals(unbind.getString(R.string.account_unbind_success), ShadowToast.getTextOfLatestToast());
        assertTrue(call("/v1/account/bind?third_account_id=car-7").contains("unbound"));
        // Signs the car out so later tests, which share the adapter, start with no car account.
        car().signOut();
    }

    /** The car's account signing out signs out the user bound to it; signing in again signs that user in (CarAccountManager). */
    @Test
    public void carAccountChangesReachTheApp() throws Exception {
        AccountManager am = signedIn("13800000002");
        car().signIn("car-8", "Second car owner", "oem");
        AccountActivity bind = bindCar(am);
        waitFor("the bind result", () -> bind.getString(R.string.account_bind_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the bind, only the car's sign-out and sign-in drive the app's state. The waits
        // poll until the app follows each change.
        car().signOut();
        waitFor("the app signs out with the car", () -> !am.isLogin());
        car().signIn("car-8", "Second car owner", "oem");
        waitFor("the app signs in as the car's user", am::isLogin);
        assertEquals("30002", am.getUserId());
        car().signOut();
        // The last sign-out leaves both the car and the app signed out for the next test.
        waitFor("signed out again", () -> !am.isLogin());
    }

    /** Job 11: the car bind page closed by the user before it closes itself after the bind: the app does not crash. */
    @Test
    public void closingTheCarBindPageRightAfterTheBindIsSafe() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        // Every uncaught exception, from any thread, is recorded instead of ending the run. The
        // previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            AccountManager am = signedIn("13800000001");
            car().signIn("car-9", "Third car owner", "oem");
            AccountActivity bind = bindCar(am);
            waitFor("the bind result", () -> bind.getString(R.string.account_bind_success).equals(ShadowToast.getTextOfLatestToast()));
            ScreenCheck.tap(bind.findViewById(R.id.close_btn));
            // Removes and tears down the controller bindCar's openNextStarted added last, so
            // closePages does not tear it down again.
            opened.remove(opened.size() - 1).pause().stop().destroy();
            // The wait keeps running after the page is gone so any late work from the bind gets
            // its chance to crash, then the list must be empty.
            waitFor("the car hears of the bind", CarAccountManager.INSTANCE::getHasBind);
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            car().signOut();
        }
    }

    /** Calls the page's app.fetch bridge for url, with the common params; returns the bridge's answer. */
    static String fetch(WebViewClient page, WebView web, String url) {
        return fetch(page, web, url, "");
    }

    /** As above, with more of the page's fetch parameters (a JSON fragment that starts with a comma). */
    static String fetch(WebViewClient page, WebView web, String url, String more) {
        // The callback id is "f" followed by the hashCode of the URL plus the extra fields, so the
        // wait can spot this call's answer among the evaluated scripts. Two calls with identical
        // arguments share an id.
        String id = "f" + (url + more).hashCode();
        // Hands the page client a bridge URL as the page's script would navigate to it. func names
        // the bridge method, and params is URL-encoded JSON with needCommonParams true. For
        // example, more=",\"header\":{…}" gives {"url":"…","needCommonParams":true,"header":{…}}.
        page.shouldOverrideUrlLoading(web, "bytedance://dispatch_message?func=app.fetch&__callback_id=" + id
                + "&params=" + Uri.encode("{\"url\":\"" + url + "\",\"needCommonParams\":true" + more + "}"));
        // String.valueOf turns a null last script, before any answer arrives, into "null", so
        // contains never meets null.
        waitFor("the fetch answer", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(id));
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void job12_logOffThroughThePassportPage() {
        AccountManager am = signedIn("13800000002");
        am.logoff();
        AccountActivity activity = openNextStarted().get();
        waitFor("the log-off page", () -> page(activity) instanceof LogOffFragment);
        ScreenCheck.assertShown(activity.findViewById(R.id.loading_text), activity.findViewById(R.id.close_btn));
        // The passport page's WebView is the first child of frameLayout.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.frameLayout)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(activity.getString(R.string.account_logout_url)));
        // the passport page, once the account is closed, calls the app through its bridge
        WebViewClient page = shadowOf(web).getWebViewClient();
        String session = TTTokenManager.getXTTToken();
        // its fetch bridge asks the page's own host, and refuses another one
        assertTrue(fetch(page, web, "https://backend.example/passport/logoff/").contains("\"code\":1"));
        assertTrue(fetch(page, web, server.baseUrl() + "/v1/profile/me").contains("\"code\":0"));
        // The client returns true for a bridge URL it handles itself. app.logout signs out at
        // once, so isLogin is already false on the next line.
        assertTrue(page.shouldOverrideUrlLoading(web, "bytedance://dispatch_message?func=app.logout"));
        assertFalse(am.isLogin());
        sessionEnded(session);
        // The view.close bridge call finishes the activity synchronously.
        page.shouldOverrideUrlLoading(web, "bytedance://dispatch_message?func=view.close");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void job12_fetchBridgeSendsThePagesHeaders() throws Exception {
        AccountManager am = signedIn("13800000002");
        am.logoff();
        AccountActivity activity = openNextStarted().get();
        waitFor("the log-off page", () -> page(activity) instanceof LogOffFragment);
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.frameLayout)).getChildAt(0);
        WebViewClient page = shadowOf(web).getWebViewClient();
        // the page's fetch names its own request headers: here the platform token of the account
        String token = new org.json.JSONObject(call("/passport/auth/get_oauth_token?session_key=" + TTTokenManager.getXTTToken()))
                .getJSONObject("data").getString("access_token");
        // The extra fragment adds a header object to the fetch. The answer must include
        // open_30002, the open id expected for the signed-in user 30002.
        String answer = fetch(page, web, "https://backend.example/passport/open/token_info",
                ",\"header\":{\"access-token\":\"" + token + "\"}");
        assertTrue(answer, answer.contains("open_30002"));
    }

    @Test
    public void job13_logOutFromThePersonalPage() {
        AccountManager am = signedIn("13800000001");
        // The personal page is reached by a link into MainActivity, not through AccountActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/personal"));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link).setup();
        opened.add(c);
        MainActivity main = c.get();
        int action = com.bytedance.auto.lite20.personal.R.id.bt_action;
        // findViewById returns null until the personal page is inflated, hence the null check
        // inside the wait.
        waitFor("the personal page", () -> main.findViewById(action) != null && main.findViewById(action).isShown());
        // performClick skips ScreenCheck's layout and overlap checks; only the dialog it opens is
        // examined.
        main.findViewById(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        String session = TTTokenManager.getXTTToken();
        // The dialog's right button logs out synchronously, so isLogin is false right away; the
        // token changes later.
        confirm.findViewById(R.id.right_btn).performClick();
        assertFalse(am.isLogin());
        sessionEnded(session);
        waitFor("the login button", () -> ((TextView) main.findViewById(action)).getText().toString()
                .equals(main.getString(com.bytedance.auto.lite20.personal.R.string.personal_account_login)));
    }

    @Test
    public void job15_accountInfoForOtherAppsAndModules() {
        AccountManager am = signedIn("13800000002");
        ContentResolver other = RuntimeEnvironment.getApplication().getContentResolver();
        // Queries the app's own provider through the application's resolver, as another app would.
        // try-with-resources closes the cursor.
        try (Cursor c = other.query(Uri.parse("content://com.bytedance.byteautoservice.byteprovider/account_info"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("30002", c.getString(c.getColumnIndex("user_id")));
            // The user name masks the middle of the number: 13800000002 keeps its first 3 and last
            // 4 digits, giving 138****0002.
            assertEquals("138****0002", c.getString(c.getColumnIndex("user_name")));
        }
        assertTrue(CubeAccount.INSTANCE.isLogin());
        assertEquals("30002", CubeAccount.INSTANCE.getUserId());
        assertFalse(CubeAccount.INSTANCE.getToken().isEmpty());
        // the device: its id, and that the user accepted the agreement
        TestApp.agree();
        try (Cursor c = other.query(Uri.parse("content://com.bytedance.byteautoservice.byteprovider/app_info"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertFalse(c.getString(c.getColumnIndex("did")).isEmpty());
            assertEquals(CubeAppLogger.deviceId(), c.getString(c.getColumnIndex("did")));
            assertEquals(1, c.getInt(c.getColumnIndex("auth_state")));
        }

        signedOut();
        try (Cursor c = other.query(Uri.parse("content://com.bytedance.byteautoservice.byteprovider/login_state"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            // After signing out, the single login_state column reads 0.
            assertEquals(0, c.getInt(0));
        }
    }

    @Test
    public void job14_platformTokenIsRefreshedOrLoginIsAskedFor() throws Exception {
        String[] ticket = {null};
        // The guard records the type the app passes in the provider response. It is registered
        // only around the refresh and cleared in finally, so other tests do not see it.
        TicketGuardFramework.registerService(new TicketGuard() {
            public void handleProviderResponse(HandleProviderResponseParam p) { ticket[0] = p.getType(); }
        });
        AccountManager am;
        AccessToken[] got = {null};
        try {
            am = signedIn("13800000001");
            DouYinTokenManager.INSTANCE.refreshAccessToken("PersonalHome", new DouYinTokenManager.AccessTokenCallback() {
                public void onSuccess(AccessToken token) { got[0] = token; }
                public void onError(int error) { throw new AssertionError("refresh failed: " + error); }
            }, false);
            // The callback fires once the refresh answers; an error fails the test through the
            // AssertionError it throws.
            waitFor("the platform token", () -> got[0] != null);
        } finally {
            TicketGuardFramework.registerService(null);
        }
        // the app's injector names the token request's platform app as the ticket the guard provides
        assertEquals("1013", ticket[0]);
        // The refreshed token belongs to user 30001, whose open id the server gives as open_30001.
        assertEquals("open_30001", got[0].getOpenId());
        assertTrue(call("/passport/open/token_info?access_token=" + got[0].getAccessToken()).contains("open_30001"));
        // kept locally (the app may have refreshed again meanwhile; whichever token it keeps is valid)
        assertTrue(call("/passport/open/token_info?access_token="
                + DouYinTokenManager.INSTANCE.getLocalDouYinAccessToken().getAccessToken()).contains("open_30001"));

        // signed out, a refresh asks the user to log in; the platform token ends with the session
        signedOut();
        // The token taken before sign-out now draws the server's rejection text.
        assertTrue(call("/passport/open/token_info?access_token=" + got[0].getAccessToken()).contains("访问令牌无效"));
        // A null callback is passed because the refresh, when signed out, starts the login page
        // instead of answering. nextStarted then reads that start.
        DouYinTokenManager.INSTANCE.refreshAccessToken("PersonalHome", null, false);
        Intent login = nextStarted();
        // The login link carries the platform type and the PersonalHome source that the refresh
        // was given.
        assertEquals("byted://link/login?action=login&type=douyin&from=PersonalHome", login.getDataString());
        assertEquals(AccountActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(login, 0).activityInfo.name);
    }

    /** The ticket-guard SDK's ticket service, as far as a provider request goes: it adds a ticket header. */
    abstract static class TicketGuard implements TicketGuardService {
        /**
         * Only provider requests get content: one ticket header pair. Consumer requests get null
         * and their responses are ignored, and job14's subclass supplies handleProviderResponse.
         */
        public ProviderRequestContent getProviderContent(ProviderRequestParam p) {
            return new ProviderRequestContent(List.of(new Pair<>("bd-ticket-guard-client-data", "ticket")));
        }
        public ConsumerRequestContent getConsumerRequestContent(ConsumerRequestParam p) { return null; }
        public void handleConsumerResponse(HandleConsumerResponseParam p) { }
    }

    static String call0(String path) {
        // Any failure becomes an empty string, so the call can sit inside a polling lambda, which
        // cannot throw checked exceptions.
        try { return call(path); } catch (Exception e) { return ""; }
    }
}
