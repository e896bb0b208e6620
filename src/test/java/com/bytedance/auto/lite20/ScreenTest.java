package com.bytedance.auto.lite20;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite.infra.core.CubeServiceManager;
import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite.serviceapi.api.CubeActivityMonitorService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the screen tests of lite20 share: the stand-in server, pages opened by link, waiting and reading the screen. */
public abstract class ScreenTest extends StandInTest {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The program starts once per JVM and follows its activities through the first test's application; later tests
     * get a new application, so the program's activity monitor (toasts need the shown activity) is told about it too.
     */
    @Before
    public void followThisApplication() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != CubeContext.getApplication()) {
            app.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)
                    CubeServiceManager.getServiceOrNull(CubeActivityMonitorService.class));
        }
    }

    @After
    public void closePages() {
        for (ActivityController<?> c : opened) {
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        opened.clear();
    }

    /** Waits by condition; the limit (two minutes of real time) only ends a wait that is stuck, on a busy machine too. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 120_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected static <T extends Activity> T open(Class<T> cls, String link) {
        ActivityController<T> c = Robolectric.buildActivity(cls, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        opened.add(c);
        return c.get();
    }

    /** Starts the app as the launcher does (a MAIN/LAUNCHER intent, no link). */
    protected static MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        opened.add(c);
        return c.get();
    }

    protected static NavController nav(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(com.bytedance.auto.lite.apps.framework.R.id.nav_host_fragment)).getNavController();
    }

    protected static boolean at(MainActivity main, int destination) {
        return nav(main).getCurrentDestination() != null && nav(main).getCurrentDestination().getId() == destination;
    }

    /** The visible texts under a view (children of shown views only). */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    protected static List<String> texts(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    /** Clicks the touchable view under list that shows text. */
    protected static void clickText(View list, String text) {
        touchableWithText(list, text).performClick();
    }

    /** The touchable view under list that shows text. */
    protected static View touchableWithText(View list, String text) {
        for (View v : list.getTouchables()) {
            if (texts(v).contains(text)) return v;
        }
        throw new AssertionError("no " + text + " in " + texts(list));
    }

    /** The activity the program last started (the program keeps the application of the first test of the JVM). */
    protected static Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) return next;
        Object thread = ReflectionHelpers.getField(CubeContext.getApplication().getBaseContext(), "mMainThread");
        Instrumentation first = ReflectionHelpers.callInstanceMethod(thread, "getInstrumentation");
        return ReflectionHelpers.callInstanceMethod(shadowOf(first), "getNextStartedActivity");
    }

}
