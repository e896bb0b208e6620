package com.bytedance.awemeopen.biz.carplay.carcard.standard.cards.login;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.auto.lite.LaunchActivity;
import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.account.AccountManager;
import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite.account.data.UserInfo;
import com.bytedance.auto.lite.account.ui.AccountActivity;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.google.gson.Gson;
import com.bytedance.awemeopen.appservice.AoServiceManager;
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult;
import com.bytedance.awemeopen.common.service.user.IUserInfoService;
import com.ss.android.token.TTTokenManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 17: the content SDK asks the app for a sign-in (TransientLoginActivity → the SDK's login → the app's
 * AoNormalLoginServiceImpl / AoLoginBaseServiceImpl → the app's account pages) and gets the platform token.
 */
@RunWith(RobolectricTestRunner.class)
public class TransientLoginTest extends StandInTest {
    /**
     * These are the controllers a test opened. closePages() takes each one through pause, stop and
     * destroy after the test, then clears the list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closePages() {
        for (ActivityController<?> c : opened) {
            // A RuntimeException during teardown is swallowed, for example from a controller
            // already in a later state, so the remaining pages still get closed.
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        opened.clear();
    }

    static String call(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            // For status codes of 400 and above, the error stream is read, because getInputStream
            // throws on error statuses.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any failure returns an empty string. A waitFor predicate that tests contains() then
            // stays false and polls again.
            return "";
        }
    }

    static IUserInfoService sdkUser() {
        return AoServiceManager.INSTANCE.get(IUserInfoService.class);
    }

    /** The app has started (its launcher page sets up the content SDK), the agreement is accepted and nobody is signed in. */
    public static AccountManager signedOut() throws InterruptedException {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        TestApp.agree();
        AccountManager am = AccountManager.instance();
        TestApp.waitFor("account init", am::initDone);
        if (am.isLogin()) {
            String session = TTTokenManager.getXTTToken();
            am.logout();
            // The logout is complete only when passport's token differs from the session token
            // saved before it.
            TestApp.waitFor("passport ends the session", () -> !session.equals(TTTokenManager.getXTTToken()));
        }
        return am;
    }

    /** The transient login page, as the car card starts it when it needs a signed-in user. */
    ActivityController<TransientLoginActivity> transientLogin() {
        ActivityController<TransientLoginActivity> c = Robolectric.buildActivity(TransientLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransientLoginActivity.class)).setup();
        opened.add(c);
        return c;
    }

    @Test
    public void job17_logInFromTheContentSdk() throws Exception {
        AccountManager am = signedOut();
        assertFalse(sdkUser().isLogin());
        ActivityController<TransientLoginActivity> page = transientLogin();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] asked = {null};
        // nextStarted() removes the intent it returns, so the first non-null one is kept in
        // asked[0]. Later polls then stop calling nextStarted() once an intent has been caught.
        TestApp.waitFor("the app's login page to be asked for", () -> asked[0] != null || (asked[0] = nextStarted()) != null);
        Intent login = asked[0];
        assertEquals("byted://link/login?action=login&type=douyin&from=carcard_like", login.getDataString());
        // The deep link is resolved through the package manager, and it must map to
        // AccountActivity.
        assertEquals(AccountActivity.class.getName(), app.getPackageManager().resolveActivity(login, 0).activityInfo.name);
        // The transient page is paused and stopped, as it would be once the login page covers it.
        page.pause().stop();
        ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class, login).setup();
        opened.add(account);
        // the app's QR page, as the user meets it
        TestApp.waitFor("the QR page", () -> account.get().findViewById(
                com.bytedance.auto.lite.account.R.id.qrcode_center_icon) != null);
        ScreenCheck.assertShown(account.get().findViewById(com.bytedance.auto.lite.account.R.id.qrcode_center_icon),
                account.get().findViewById(com.bytedance.auto.lite.account.R.id.login_title_text));

        // The scan request is repeated until the server's reply contains "scanned", which happens
        // once the QR page has a code the server can mark. Only after that is the scan confirmed.
        TestApp.waitFor("the QR code to be scanned", () -> call("/standin/qr/scan?account=13800000001").contains("scanned"));
        call("/standin/qr/confirm?account=13800000001");
        TestApp.waitFor("login", am::isLogin);
        TestApp.waitFor("the SDK's token", () -> sdkUser().isLogin());
        AccessTokenResult token = sdkUser().getAccessToken();
        assertEquals("open_30001", token.getOpenId());
        // The token is checked against the server's token_info endpoint, which must report the
        // same open id.
        assertTrue(call("/passport/open/token_info?access_token=" + token.getAccessToken()).contains("open_30001"));

        // back from the login page, the transient page closes itself
        TestApp.waitFor("the login page closes", account.get()::isFinishing);
        // Bringing the transient page back to the front makes it finish itself now that the login
        // page is done.
        page.start().resume();
        assertTrue(page.get().isFinishing());
    }


    /**
     * Signed in with the platform bound, the SDK's login gets the token with no page (the transient page closes
     * on its own after 5 s); logging out in the app takes the token from the SDK.
     */
    @Test
    public void signedInUserGivesTheTokenWithoutAPageAndLogoutTakesItBack() throws Exception {
        AccountManager am = signedOut();
        // One-element arrays let the callback and the lambda write a flag that the test then
        // reads.
        boolean[] done = {false};
        am.loginByMobile("13800000002", "1234", new QuickLoginCallback() {
            @Override
            public void onSuccess(MobileApiResponse<QuickLoginQueryObj> response) {
                // The raw user JSON from the sign-in response is parsed with Gson into UserInfo
                // before the login is marked successful.
                am.setUserInfo(new Gson().fromJson(response.mobileObj.mUserInfo.rawData.toString(), UserInfo.class));
                am.setLoginSuccess();
                done[0] = true;
            }

            @Override
            public void onError(MobileApiResponse<QuickLoginQueryObj> response, int error) {
                throw new AssertionError("sign-in refused: " + error);
            }
        });
        TestApp.waitFor("sign-in", () -> done[0]);
        // This removes any intent started during sign-in, so the assertNull below only sees starts
        // made after the transient page opens.
        nextStarted();

        ActivityController<TransientLoginActivity> page = transientLogin();
        TestApp.waitFor("the SDK's token", () -> sdkUser().isLogin());
        assertEquals("open_30002", sdkUser().getAccessToken().getOpenId());
        assertNull("no page was opened", nextStarted());
        // The main looper is advanced by 5 seconds, which covers the page's self-close delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(page.get().isFinishing());

        am.logout();
        TestApp.waitFor("the SDK's sign-out", () -> !sdkUser().isLogin());
    }

    /**
     * The intent the program last started. The program keeps the application of the first test of
     * this JVM (Cube starts once per process), so later tests read that application's starts.
     */
    public static Intent nextStarted() {
        // The current application's started intents are checked first.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) return next;
        // If there are none, reflection reaches the first application's main thread and its
        // Instrumentation, and reads the next started intent from that instrumentation's shadow.
        Object thread = ReflectionHelpers.getField(CubeContext.getApplication().getBaseContext(), "mMainThread");
        Instrumentation first = ReflectionHelpers.callInstanceMethod(thread, "getInstrumentation");
        return ReflectionHelpers.callInstanceMethod(shadowOf(first), "getNextStartedActivity");
    }
}
