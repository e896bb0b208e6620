/*
 * Drives a request for a copy of the account's personal data through the app's screens on a
 * Robolectric-hosted MainActivity. A signed-in account goes from the personal centre through
 * settings and privacy settings to the download page. There it enters an email, confirms, and
 * passes an SMS code check, and each step waits for the screen the previous click opens. Along the
 * way the test asserts that buttons and labels keep a contrast of at least 4.5 to 1 against what
 * lies behind them. history reads the account's download record straight from the server, so the
 * test can confirm the request arrived and compare the promised delivery time with the dialog.
 */
package com.bytedance.auto.lite20.personal;

import android.app.Dialog;
import android.os.Looper;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.account.AccountManager;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDownloadTest extends ScreenTest {

    /**
     * Sends a GET to the server's download-history path with the account's token under two header
     * names and returns the body as UTF-8. Any exception, including the IOException getInputStream
     * throws for an error status, becomes an AssertionError, so the calling test fails at that
     * point.
     */
    static String history(AccountManager am) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/privacy/info/download/history").openConnection();
            c.setRequestProperty("x-tt-token", am.getToken());
            c.setRequestProperty("access-token", am.getToken());
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The button's words read on the shape it shows in its state (on or off). */
    static void readsOnItsShape(TextView button) {
        // getCurrent picks the layer the background shows for the button's present state, so both
        // the enabled and disabled looks get checked. A layer that is not a GradientDrawable fails
        // the test with a ClassCastException.
        int shape = ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(AoScreens.contrast(button.getCurrentTextColor(), shape) >= 4.5);
    }

    static void toast(MainActivity main, int text) {
        // Compares only the latest toast, so a toast shown after the expected one hides it and the
        // wait times out.
        waitFor("the toast " + main.getString(text), () -> main.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Email (an unfinished one is not taken), confirm dialog, SMS code (a wrong one first), then the request reaches the server; a second try is refused. */
    @Test
    public void job45_downloadRequestWithEmailAndSmsCode() {
        // The signed-in account is kept because history needs its token to read the server's
        // record.
        AccountManager am = PersonalTest.signedIn();
        MainActivity main = PersonalTest.personalCentre();
        PersonalTest.entrance(main, R.string.personal_func_settings, R.id.personal_settings_fragment);
        PersonalTest.click(main, R.id.sv_privacy_settings, R.id.personal_privacy_settings_fragment);
        PersonalTest.click(main, R.id.sv_personal_info_download, R.id.personal_privacy_info_download_fragment);
        PersonalTest.settle();
        readsOnItsShape(main.findViewById(R.id.btn_info_download)); // 申请下载, and the example link beside it on the page
        TextView example = main.findViewById(R.id.tv_download_example);
        assertTrue(AoScreens.contrast(example.getCurrentTextColor(), AoScreens.behind(example)) >= 4.5);
        PersonalTest.click(main, R.id.btn_info_download, R.id.personal_privacy_download_apply_fragment);

        // an unfinished address ("name@") leaves the apply button off: tapped, it asks nothing
        PersonalTest.settle();
        // The dialog showing before the address is typed is kept, so assertSame can prove that
        // tapping the disabled button opened none.
        EditText email = main.findViewById(R.id.et_email);
        Dialog before = ShadowDialog.getLatestDialog();
        email.setText("name@");
        // Runs what the text change queued on the main looper, so the button's enabled state
        // matches the new text before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ScreenCheck.tap(main.findViewById(R.id.btn_info_download));
        assertFalse(main.findViewById(R.id.btn_info_download).isEnabled());
        assertSame(before, ShadowDialog.getLatestDialog());
        readsOnItsShape(main.findViewById(R.id.btn_info_download));
        email.setText("driver@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        readsOnItsShape(main.findViewById(R.id.btn_info_download)); // white on the blue
        ScreenCheck.tap(main.findViewById(R.id.btn_info_download));
        // Taps the confirm dialog's OK by its label, searching only inside the latest dialog's
        // window.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.personal_privacy_settings_account_download_dialog_ok));
        waitFor("the SMS dialog", () -> at(main, R.id.personal_privacy_sms_dialog_fragment));

        // Kept by identity so the already-applied dialog below can be told apart from this one.
        Dialog sms = ShadowDialog.getLatestDialog();
        // the code field, its send button and cancel show; the send word reads on the field
        ScreenCheck.assertShown(sms.findViewById(R.id.sms_code_edit_text), sms.findViewById(R.id.send_sms_btn), sms.findViewById(R.id.right_btn));
        View field = sms.findViewById(R.id.edit_bg);
        // The background for the send word is what AoScreens.over gives for the field's fill and
        // its parent's fill. The same colour is reused after sending.
        int behind = AoScreens.over(((GradientDrawable) field.getBackground()).getColor().getDefaultColor(),
                ((GradientDrawable) ((View) field.getParent()).getBackground()).getColor().getDefaultColor());
        assertTrue(AoScreens.contrast(((TextView) sms.findViewById(R.id.send_sms_btn)).getCurrentTextColor(), behind) >= 4.5);
        sms.findViewById(R.id.send_sms_btn).performClick();
        toast(main, R.string.send_sms_success);
        // After sending, the same view shows the countdown, so its colour is checked again against
        // the same background.
        assertTrue("the countdown", AoScreens.contrast(((TextView) sms.findViewById(R.id.send_sms_btn)).getCurrentTextColor(), behind) >= 4.5);
        ((EditText) sms.findViewById(R.id.sms_code_edit_text)).setText("12ab");
        sms.findViewById(R.id.left_btn).performClick();
        toast(main, R.string.personal_privacy_settings_account_download_sms_error);
        assertTrue(at(main, R.id.personal_privacy_sms_dialog_fragment));

        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); } // the button ignores taps under 500 ms apart
        ((EditText) sms.findViewById(R.id.sms_code_edit_text)).setText("123456");
        sms.findViewById(R.id.left_btn).performClick();
        // The all-digit code is accepted, and the app returns to the info download page.
        toast(main, R.string.personal_privacy_settings_account_download_apply_success);
        assertTrue(at(main, R.id.personal_privacy_info_download_fragment));
        // history is called twice: once to build the failure message and once for the check
        // itself.
        assertTrue(history(am), history(am).contains("driver@example.com"));

        // A second tap on the page's download button should show a dialog naming the email already
        // applied for, not the SMS dialog again.
        main.findViewById(R.id.btn_info_download).performClick();
        waitFor("the already-applied dialog", () -> ShadowDialog.getLatestDialog() != sms
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("driver@example.com"));
        // the server's delivery time is when the data will be sent, not when it was asked for, in the app's language
        String deliver = JsonParser.parseString(history(am)).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("history_list").get(0).getAsJsonObject().get("expect_deliver_time").getAsString();
        // Only the first entry of history_list is read. The dialog must show that exact literal
        // inside the quoted sentence with the email.
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(shown, deliver.equals("15天内") && shown.contains("将于" + deliver + "发送至driver@example.com"));
    }
}
