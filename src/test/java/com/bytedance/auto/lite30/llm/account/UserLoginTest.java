package com.bytedance.auto.lite30.llm.account;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.account.AccountManager;
import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite.account.DouYinTokenManager;
import com.bytedance.auto.lite30.llm.R;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: the assistant card's own account window (UserActivity: LoginFragment / UserFragment). */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest extends StandInTest {
    /** The phone's side of a QR sign-in, or the backend's answer, as a body. */
    static String call(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /** The app has started, the agreement is accepted and nobody is signed in. */
    static AccountManager signedOut() throws InterruptedException {
        TestApp.agree();
        AccountManager am = AccountManager.instance();
        TestApp.waitFor("account init", am::initDone);
        if (am.isLogin()) {
            String session = TTTokenManager.getXTTToken();
            am.logout();
            TestApp.waitFor("passport ends the session", () -> !session.equals(TTTokenManager.getXTTToken()));
        }
        return am;
    }

    /**
     * Opens the card's account window with the intent the card pages build (LbsPageFragment /
     * VideoSearchPageFragment.enterPersonal: UserActivity with the card's style).
     */
    static UserActivity userCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class)
                .putExtra("card_attr_style", "style_default");
        return open(intent);
    }

    private static final List<ActivityController<UserActivity>> opened = new ArrayList<>();

    static UserActivity open(Intent intent) {
        ActivityController<UserActivity> c = Robolectric.buildActivity(UserActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Ends this test's card windows, as the system does once they finish. */
    @After
    public void closeCards() {
        for (ActivityController<UserActivity> c : opened) {
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        opened.clear();
    }

    /** Starts the activity the program itself just started; it must be UserActivity. */
    static UserActivity openStartedUserCard() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = nextStarted();
        assertNotNull("an activity was started", next);
        assertEquals(UserActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        return open(next);
    }

    /** Scans and confirms the card's QR code as the phone does, for the account. */
    static void scanAndConfirm(UserActivity user, String mobile) throws InterruptedException {
        TestApp.waitFor("the QR code to be scanned", () -> call("/standin/qr/scan?account=" + mobile).contains("scanned"));
        TestApp.waitFor("the card to show the scan", () -> user.findViewById(R.id.card_login_loading_group).getVisibility() == View.VISIBLE);
        call("/standin/qr/confirm?account=" + mobile);
    }

    static Fragment shown(UserActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the view at its centre, once the card's click guard has let a second pass. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenCheck.tap(v);
    }

    @Test
    public void job16_logInFromTheAssistantCard() throws Exception {
        AccountManager am = signedOut();
        UserActivity user = userCard();
        assertTrue(shown(user) instanceof LoginFragment);
        // the platform's logo sits on the QR code's centre
        assertEquals(List.of("AppCompatImageView#qr_image lies under AppCompatImageView#qrcode_center_icon"), ScreenCheck.problems(user.findViewById(R.id.qr_image)));
        ScreenCheck.assertShown(user.findViewById(R.id.qrcode_center_icon), user.findViewById(R.id.login_title_text),
                user.findViewById(R.id.card_back_btn), user.findViewById(R.id.card_close_btn));
        scanAndConfirm(user, "13800000001");
        // the scan hides the QR group; the status shows in its place
        assertFalse(user.findViewById(R.id.qr_image).isShown());
        assertFalse(user.findViewById(R.id.login_title_text).isShown());
        ScreenCheck.assertShown(user.findViewById(R.id.card_login_status));
        TestApp.waitFor("login", am::isLogin);
        assertEquals("30001", am.getUserId());
        TestApp.waitFor("the success text", () -> user.getString(R.string.account_login_success)
                .equals(((TextView) user.findViewById(R.id.card_login_status)).getText().toString()));
        TestApp.waitFor("the card closes", user::isFinishing);
    }

    /** Signed in with the platform bound, the card shows the user; logging out asks first, then signs out. */
    @Test
    public void signedInCardShowsTheUserAndLogsOut() throws Exception {
        AccountManager am = signedOut();
        scanAndConfirm(userCard(), "13800000002");
        TestApp.waitFor("login", am::isLogin);
        assertTrue(am.isBindDouYin());
        UserActivity user = userCard();
        assertTrue(shown(user) instanceof UserFragment);
        assertEquals(am.getUserName(), ((TextView) user.findViewById(R.id.card_user_name)).getText().toString());
        ScreenCheck.assertShown(user.findViewById(R.id.card_user_name), user.findViewById(R.id.card_user_image));
        onBlue(user.findViewById(R.id.card_user_logout));
        click(user.findViewById(R.id.card_user_logout));
        // the confirmation takes the user's place
        ScreenCheck.assertShown(user.findViewById(R.id.card_user_logout_title), user.findViewById(R.id.card_logout_ok_btn),
                user.findViewById(R.id.card_logout_cancel_btn));
        onBlue(user.findViewById(R.id.card_logout_ok_btn));
        assertFalse(user.findViewById(R.id.card_user_logout).isShown());
        click(user.findViewById(R.id.card_logout_cancel_btn));
        ScreenCheck.assertShown(user.findViewById(R.id.card_user_name), user.findViewById(R.id.card_user_logout));
        assertFalse(user.findViewById(R.id.card_logout_ok_btn).isShown());
        assertTrue(am.isLogin());
        click(user.findViewById(R.id.card_user_logout));
        click(user.findViewById(R.id.card_logout_ok_btn));
        assertFalse(am.isLogin());
        assertTrue(user.isFinishing());
    }

    /** The button's words read on its blue. */
    static void onBlue(TextView button) {
        int blue = ((android.graphics.drawable.GradientDrawable) button.getBackground()).getColor().getDefaultColor();
        assertTrue(com.bytedance.awemeopen.biz.carplay.AoScreens.contrast(button.getCurrentTextColor(), blue) >= 4.5);
    }

    /** A QR code nobody scanned for five minutes expires; the card fetches a new one and logs in with it. */
    @Test
    public void expiredQrCodeIsReplaced() throws Exception {
        AccountManager am = signedOut();
        Map<String, Object> qrs = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "qrs");
        Set<String> before = new HashSet<>(qrs.keySet());
        UserActivity user = userCard();
        TestApp.waitFor("the QR code", () -> qrs.size() > before.size());
        Object first = qrs.get(newest(qrs, before));
        ReflectionHelpers.setField(first, "created", System.currentTimeMillis() - 6 * 60_000);
        Set<String> shown = new HashSet<>(qrs.keySet());
        TestApp.waitFor("a new QR code", () -> qrs.size() > shown.size());
        assertEquals("expired", ReflectionHelpers.getField(first, "status"));
        scanAndConfirm(user, "13800000001");
        TestApp.waitFor("login", am::isLogin);
    }

    /** The key of the QR code added since the keys before. */
    private static String newest(Map<String, Object> qrs, Set<String> before) {
        for (String k : qrs.keySet()) if (!before.contains(k)) return k;
        throw new AssertionError("no new QR code");
    }

    /** While a card is shown, a platform-token request of a signed-out user opens the card's own login. */
    @Test
    public void tokenRequestInCardModeOpensTheCardLogin() throws Exception {
        AccountManager am = signedOut();
        DouYinTokenManager.INSTANCE.setCardLoginMode(true);
        try {
            DouYinTokenManager.INSTANCE.refreshAccessToken("card", null, false);
        } finally {
            DouYinTokenManager.INSTANCE.setCardLoginMode(false);
        }
        UserActivity user = openStartedUserCard();
        assertEquals("douyin", user.getIntent().getData().getQueryParameter("type"));
        assertTrue(shown(user) instanceof LoginFragment);
        assertFalse(am.isLogin());
    }

    /**
     * The intent the program last started. The program keeps the application of the first test of
     * this JVM (Cube starts once per process), so later tests read that application's starts.
     */
    static Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) return next;
        Object thread = ReflectionHelpers.getField(CubeContext.getApplication().getBaseContext(), "mMainThread");
        Instrumentation first = ReflectionHelpers.callInstanceMethod(thread, "getInstrumentation");
        return ReflectionHelpers.callInstanceMethod(shadowOf(first), "getNextStartedActivity");
    }
}
