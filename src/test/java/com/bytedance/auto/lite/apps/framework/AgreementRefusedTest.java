/*
 * Opens the home screen by its deep link, presses the left button of the dialog that appears, and
 * checks that the privacy policy stays unpermitted and the main activity is finishing. openHome
 * drains the main looper after setup so that anything posted during start, such as the dialog,
 * exists before the test reads it.
 */
package com.bytedance.auto.lite.apps.framework;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.adaption.R;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2's other answer: refusing the agreement closes every screen and grants nothing. */
@RunWith(RobolectricTestRunner.class)
public class AgreementRefusedTest extends StandInTest {
    /**
     * Runs the activity through create, start and resume with a view intent for the link, then
     * idles the main looper so posted work has run.
     */
    private static MainActivity openHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("byted://deeplink/main?from=card"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void refusingTheAgreementClosesEveryScreen() {
        MainActivity main = openHome();
        // The latest dialog is taken to be the agreement, and its left button refuses it.
        ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
        // Lets any work posted by the click handler run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(CubeUserPrivacy.INSTANCE.isPolicyPermitted());
        // isFinishing is true once finish() has been called, before the activity is destroyed.
        assertTrue(main.isFinishing());
    }
}
