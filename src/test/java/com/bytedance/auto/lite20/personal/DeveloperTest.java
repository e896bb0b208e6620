/*
 * Robolectric screen test of the developer settings page, which is reached from the about page.
 * The test opens the personal centre, goes through settings to the about page and checks that six
 * quick taps leave the user there. It then navigates to the developer page directly and checks
 * each visible setting row as it scrolls into view, including that a switch's on and off states
 * draw different shapes. Last, it picks an environment in the picker fragment and expects to land
 * back on the developer page, with the name stored in Preference and shown on the row.
 */
package com.bytedance.auto.lite20.personal;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.base.provider.Preference;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.personal.ui.PPESelectorFragment;
import com.bytedance.auto.lite20.personal.widget.SettingItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeveloperTest extends ScreenTest {

    /**
     * Walks the child fragments of the navigation host and returns the first PPESelectorFragment,
     * or null when none is attached yet; callers poll it inside waitFor because the picker and its
     * view appear only after navigation runs.
     */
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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void job46_developerOptionsAndTestEnvironmentPicker() {
        TestApp.agree();
        MainActivity main = PersonalTest.personalCentre();
        PersonalTest.entrance(main, R.string.personal_func_settings, R.id.personal_settings_fragment);
        PersonalTest.click(main, R.id.sv_about, R.id.personal_about_fragment);
        waitFor("the about page", () -> main.findViewById(R.id.blank_door) != null);
        for (int i = 0; i < 6; i++) main.findViewById(R.id.blank_door).performClick();
        // Idling runs anything the taps posted to the main looper, so the assertion sees the page
        // as it ends up, not as it was before the taps were handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(at(main, R.id.personal_about_fragment));

        nav(main).navigate(R.id.action_to_developer_fragment);
        waitFor("the developer page", () -> at(main, R.id.personal_developer_settings_fragment));
        // The row starts out showing "online"; the picker later changes this to ppe_vehicle_2,
        // which the last wait checks.
        waitFor("the environment shown", () -> texts(main, R.id.sv_personal_ppe_env).contains("online"));
        // Each row a user meets, scrolled to as a user would, is shown with its title; the jump-player row last.
        ScrollView scroll = main.findViewById(R.id.scroll_view);
        // A ScrollView holds a single child, so the rows are that child's children, visited top to
        // bottom.
        LinearLayout rows = (LinearLayout) scroll.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Skips views that are not setting rows and rows that are not VISIBLE, so only rows a
            // user can reach are checked.
            if (!(row instanceof SettingItemView) || row.getVisibility() != View.VISIBLE) continue;
            // The row's top is scrolled to the top of the viewport, and the looper idled, before
            // assertShown; a row further down would otherwise be judged off screen.
            scroll.scrollTo(0, row.getTop());
            shadowOf(Looper.getMainLooper()).idle();
            ScreenCheck.assertShown(row);
            assertFalse(((TextView) row.findViewById(R.id.tv_title)).getText().toString().trim().isEmpty());
            android.widget.ImageView toggle = row.findViewById(R.id.iv_radio);
            // Both masks come from PersonalTest.shape, one with no state and one with
            // state_selected; equal arrays mean the two states paint the same pixels.
            if (toggle.isShown()) assertFalse("on and off look alike", java.util.Arrays.equals(PersonalTest.shape(toggle.getDrawable()),
                    PersonalTest.shape(toggle.getDrawable(), android.R.attr.state_selected)));
        }
        // These are checked at the scroll position the loop left behind, the last visible row at
        // the top.
        ScreenCheck.assertShown(main.findViewById(R.id.media_url_et), main.findViewById(R.id.jump_player_btn));
        scroll.scrollTo(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ScreenCheck.assertShown(main.findViewById(R.id.sv_personal_kernel_log));
        View ppe = main.findViewById(R.id.sv_personal_ppe_env);
        scroll.scrollTo(0, ppe.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        ScreenCheck.tap(ppe);
        waitFor("the picker", () -> at(main, R.id.personal_ppe_select_fragment));

        // The fragment can be attached before its view exists, so both conditions are polled.
        waitFor("the environments", () -> picker(main) != null && picker(main).getView() != null);
        assertEquals(main.getString(R.string.personal_ppe_env), ((TextView) picker(main).requireView().findViewById(R.id.tv_title)).getText().toString());
        ScreenCheck.assertShown(picker(main).requireView().findViewById(R.id.tv_title));
        clickText(picker(main).requireView(), "ppe_vehicle_2");
        waitFor("back on the developer page", () -> at(main, R.id.personal_developer_settings_fragment));
        // Reading the preference confirms the choice was saved, not only shown on the screen.
        assertEquals("ppe_vehicle_2", Preference.INSTANCE.getCurrentPPEName());
        waitFor("the chosen environment", () -> texts(main, R.id.sv_personal_ppe_env).contains("ppe_vehicle_2"));
    }
}
