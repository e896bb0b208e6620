/*
 * Opens the home screen by its deep link and checks that the agreement dialog is showing. It then
 * checks that the agree button's text has WCAG contrast of at least 4.5 against the button.
 * Pressing agree should leave the policy permitted and the dialog closed. The test then polls the
 * settings store until the device activation and its uuid are saved, and asks the inherited server
 * for that uuid to confirm the activation was recorded.
 */
package com.bytedance.auto.lite.apps.framework;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.adaption.R;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy;
import com.bytedance.auto.lite.infra.core.storage.CubeStorage;
import com.bytedance.awemeopen.biz.carplay.AoScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 3: the privacy agreement shows on the first screen; accepting it starts the business tasks, and
 * DeviceActivateTask activates the device at the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest extends StandInTest {
    private static MainActivity openHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?from=card"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void acceptingTheAgreementStartsTheBusinessTasksAndActivatesTheDevice() throws Exception {
        // Precondition: the policy is not yet permitted, so the dialog is expected to appear.
        assertFalse(CubeUserPrivacy.INSTANCE.isPolicyPermitted());
        openHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement dialog shows on the first screen", dialog);
        assertTrue(dialog.isShowing());

        // the highlighted "agree" word reads on its button
        android.widget.TextView agree = dialog.findViewById(R.id.right_btn);
        // Takes the fill colour of the button's current GradientDrawable state and combines it
        // with the dialog background colour through AoScreens.over. The result is the colour the
        // text is read against.
        int button = AoScreens.over(((android.graphics.drawable.GradientDrawable) agree.getBackground().getCurrent())
                .getColor().getDefaultColor(), agree.getContext().getColor(R.color.base_dialog_bg));
        // 4.5:1 is the WCAG minimum contrast for normal-size text.
        assertTrue(AoScreens.contrast(agree.getCurrentTextColor(), button) >= 4.5);

        // Called before the click, because the click is what starts the business tasks.
        TestApp.wireOwnServices();

        // The right button accepts the agreement.
        dialog.findViewById(R.id.right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(CubeUserPrivacy.INSTANCE.isPolicyPermitted());
        assertFalse(dialog.isShowing());
        // Polls until both keys are set. With the defaults false and "", an unwritten key keeps
        // the wait going instead of failing at once.
        TestApp.waitFor("DeviceActivateTask stored the activation and its uuid",
                () -> Boolean.TRUE.equals(CubeStorage.getSettingManager().getValue("activate_device", false))
                        && !CubeStorage.getSettingManager().getValue("activate_device_uuid", "").isEmpty());
        // the backend finds the activation by the uuid the device posted
        String uuid = CubeStorage.getSettingManager().getValue("activate_device_uuid", "");
        // Sends the saved uuid to the server and looks for the substring "activated":true in the
        // response text rather than parsing it.
        assertTrue(AoScreens.http(server, "GET", "/v1/activate_info?uuid=" + uuid, null, null).contains("\"activated\":true"));
    }
}
