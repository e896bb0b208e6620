package com.bytedance.auto.lite20.personal;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.provider.Preference;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.personal.ui.PPESelectorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeveloperTest extends ScreenTest {

    static Fragment picker(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments()) if (f instanceof PPESelectorFragment) return f;
        return null;
    }

    /**
     * The about page's hidden door (six quick taps) only opens in watermarked builds; this build has none, so the
     * page stays. The developer page is then opened by the door's own action, and the test environment is picked.
     */
    @Test
    public void job46_developerOptionsAndTestEnvironmentPicker() {
        TestApp.agree();
        MainActivity main = PersonalTest.personalCentre();
        PersonalTest.entrance(main, R.string.personal_func_settings, R.id.personal_settings_fragment);
        PersonalTest.click(main, R.id.sv_about, R.id.personal_about_fragment);
        waitFor("the about page", () -> main.findViewById(R.id.blank_door) != null);
        for (int i = 0; i < 6; i++) main.findViewById(R.id.blank_door).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(at(main, R.id.personal_about_fragment));

        nav(main).navigate(R.id.action_to_developer_fragment);
        waitFor("the developer page", () -> at(main, R.id.personal_developer_settings_fragment));
        waitFor("the environment shown", () -> texts(main, R.id.sv_personal_ppe_env).contains("online"));
        PersonalTest.click(main, R.id.sv_personal_ppe_env, R.id.personal_ppe_select_fragment);

        waitFor("the environments", () -> picker(main) != null && picker(main).getView() != null);
        clickText(picker(main).requireView(), "ppe_vehicle_2");
        waitFor("back on the developer page", () -> at(main, R.id.personal_developer_settings_fragment));
        assertEquals("ppe_vehicle_2", Preference.INSTANCE.getCurrentPPEName());
        waitFor("the chosen environment", () -> texts(main, R.id.sv_personal_ppe_env).contains("ppe_vehicle_2"));
    }
}
