/*
 * Starts the whole app by hand and prints what it shows, without asserting anything. The outer
 * test first checks by name that the manifest's application class is loaded, then runs the nested
 * Run class through JUnitCore. Run starts a server on a free port and builds the first activity
 * from a launcher or link intent. It follows up to eight activity starts through the shadow
 * application's record of started intents. After a settling period it dumps the visible view tree
 * and draws the decor view into a PNG. Failures are printed as traces, so the outer test itself
 * passes either way.
 */
package com.bytedance.auto.lite;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (surefire runs it only when asked by name):
 * {@code mvn -B -q test -Dtest=StartApp [-Ddeeplink=...]}. It starts the local stand-in server and points the
 * network library's host setting at it, creates the application the manifest names, starts the app as the launcher
 * does (a MAIN/LAUNCHER intent; with -Ddeeplink the link instead) on the car's 1280x720 landscape screen, follows
 * each activity started, prints the last screen's visible texts and view ids and saves a screenshot as
 * target/start-screen.png.
 */
public class StartApp {

    @Test
    public void start() {
        try {
            // Looking the class up by name lets this class compile and load when the application
            // class is absent, and turns that case into a printed message.
            Class.forName("com.bytedance.auto.lite.CustomApplication");
        } catch (ClassNotFoundException e) {
            System.out.println("CustomApplication, the application the manifest names, is not in the build yet"
                    + " (see pending-sources.txt); nothing ran.");
            return;
        }
        // Running Run through JUnitCore lets Robolectric apply Run's own runner, graphics mode and
        // screen qualifiers. Because failures are only printed, a broken start never fails this
        // outer test.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
    }

    /** The start itself, under Robolectric. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h720dp-land")
    public static class Run {

        @Test
        public void start() throws Exception {
            // Port 0 lets the server pick any free port; baseUrl reports the chosen address, which
            // then goes into the ttnet.host.redirect property.
            StandInServer server = StandInServer.start(0);
            System.setProperty("ttnet.host.redirect", server.baseUrl());
            try {
                Application app = RuntimeEnvironment.getApplication();
                System.out.println("stand-in server: " + server.baseUrl());
                System.out.println("application: " + app.getClass().getName());
                // as the launcher starts the app: a MAIN/LAUNCHER intent for the package; a link is optional
                String link = System.getProperty("deeplink", "");
                Intent intent = link.isEmpty()
                        ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())
                        : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
                // Marks the intent as started from outside any activity, as intents from the
                // launcher or another app are.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Activity current = null;
                // Each pass builds the activity the intent names and idles the looper so its
                // start-up work runs, then takes the next intent that work started. The loop ends
                // when nothing was started, when resolution or class loading fails, or after 8
                // hops. The hop limit bounds a chain of activities that keep starting others.
                for (int hop = 0; intent != null && hop < 8; hop++) {
                    String name = activityName(app, intent);
                    if (name == null) {
                        System.out.println("no activity answers " + intent);
                        break;
                    }
                    Class<? extends Activity> cls = load(name);
                    if (cls == null) {
                        System.out.println(name + " is not in the build yet; it was asked to open " + intent);
                        break;
                    }
                    System.out.println("start " + name + " with " + intent);
                    // current keeps the last activity built, even one that finished after
                    // forwarding; the dump marks that case with "(finished)".
                    current = Robolectric.buildActivity(cls, intent).setup().get();
                    shadowOf(Looper.getMainLooper()).idle();
                    // getNextStartedActivity takes and removes the next recorded start and returns
                    // null when none is left, which ends the loop.
                    intent = shadowOf(app).getNextStartedActivity();
                }
                if (current != null) {
                    // 30 rounds of a 100 ms sleep plus a looper idle give about three seconds of
                    // real time for replies from background threads to be posted and run.
                    for (int i = 0; i < 30; i++) { // lets the stand-in server's answers reach the screen
                        Thread.sleep(100);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    View root = current.getWindow().getDecorView();
                    System.out.println("screen: " + current.getClass().getName() + (current.isFinishing() ? " (finished)" : ""));
                    print(root, "  ");
                    screenshot(root, new File("target/start-screen.png"));
                }
            } finally {
                // The server is stopped even when building an activity or writing the screenshot
                // throws.
                server.stop();
            }
        }

        /**
         * An explicit component wins. Otherwise the package manager matches the intent against the
         * manifest's filters, and null means no activity matched, which the loop reports before it
         * stops.
         */
        private static String activityName(Application app, Intent intent) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            return info == null || info.activityInfo == null ? null : info.activityInfo.name;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> load(String name) {
            try {
                return (Class<? extends Activity>) Class.forName(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        /**
         * Depth-first walk that skips a non-VISIBLE view together with its whole subtree. It
         * prints only views that have an id or are TextViews, adding two spaces of indent per
         * level below the starting two.
         */
        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = view.getId() == View.NO_ID ? "" : idName(view);
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            if (!id.isEmpty() || !text.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }

        /**
         * getResourceEntryName throws for an id with no resource entry, so such ids are printed in
         * hex instead.
         */
        private static String idName(View view) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return Integer.toHexString(view.getId());
            }
        }

        private static void screenshot(View root, File file) throws Exception {
            // A view that was never laid out reports 0 and createBitmap rejects a size of 0, so
            // the car screen's 1280x720 is used instead.
            int w = root.getWidth() > 0 ? root.getWidth() : 1280;
            int h = root.getHeight() > 0 ? root.getHeight() : 720;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Real pixels come out only because Run is annotated with the native graphics mode.
            root.draw(new Canvas(bitmap));
            // Creates target/ when it does not exist yet, so the stream below can open the file.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getPath());
        }
    }
}
