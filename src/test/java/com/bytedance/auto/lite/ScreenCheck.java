package com.bytedance.auto.lite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A screen as a user meets it: each view shown inside the window, sized so it shows, not under another view; a tap
 * at a view's centre goes through the window as a finger's would; a screenshot of the window.
 */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** What keeps a user from seeing (or tapping, when it is clickable) a shown view; empty when nothing does. */
    public static List<String> problems(View v) {
        List<String> out = new ArrayList<>();
        String name = name(v);
        if (!v.isShown()) {
            out.add(name + " is not shown");
            return out;
        }
        Rect r = new Rect();
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            out.add(name + " is " + v.getWidth() + "x" + v.getHeight());
            return out;
        }
        if (!v.getGlobalVisibleRect(r)) {
            out.add(name + " lies outside the window");
            return out;
        }
        if (r.width() < v.getWidth() || r.height() < v.getHeight()) {
            out.add(name + " is cut to " + r.toShortString() + " of " + v.getWidth() + "x" + v.getHeight());
        }
        View root = v.getRootView();
        int[] at = centre(v);
        View top = drawnAt(root, at[0], at[1]);
        if (top != null && !within(top, v) && !within(v, top)) {
            out.add(name + " lies under " + name(top));
        }
        if (v.isClickable()) {
            View target = touchedAt(root, at[0], at[1]);
            if (target == null || !within(target, v) && !within(v, target)) {
                out.add("a tap at the centre of " + name + " reaches " + (target == null ? "nothing" : name(target)));
            }
        }
        return out;
    }

    /** Fails with every problem of the given views. */
    public static void assertShown(View... views) {
        List<String> all = new ArrayList<>();
        for (View v : views) {
            all.addAll(problems(v));
        }
        assertTrue(String.join("\n", all), all.isEmpty());
    }

    /** The problems of every shown view with an id or a text under the activity's window (to look a screen over). */
    public static List<String> problems(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean helper = v.getClass().getName().startsWith("androidx.constraintlayout.widget.")
                && !(v instanceof ViewGroup);
        if (!helper && (v.getId() != View.NO_ID && v.getId() != android.R.id.content || v instanceof TextView)) {
            out.addAll(problems(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the centre of the view through its window, as a finger does, and runs what the tap posted. */
    public static void tap(View v) {
        assertTrue(String.join("\n", problems(v)), problems(v).isEmpty());
        int[] at = centre(v);
        long now = SystemClock.uptimeMillis();
        View root = v.getRootView();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves what the window shows as target/screens/NAME.png (needs @GraphicsMode(NATIVE) to draw pixels). */
    public static File screenshot(Activity a, String name) throws IOException {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int[] centre(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return new int[]{xy[0] + v.getWidth() / 2, xy[1] + v.getHeight() / 2};
    }

    private static boolean within(View inner, View outer) {
        for (View p = inner; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(View v, int x, int y) {
        Rect r = new Rect();
        return v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(r) && r.contains(x, y);
    }

    /** The topmost view that paints at a point: a view without children, or one with a background of its own. */
    private static View drawnAt(View v, int x, int y) {
        if (!contains(v, x, y) || v.getAlpha() == 0f) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = drawnAt(g.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
            boolean paints = g.getBackground() != null && !(g.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) g.getBackground()).getAlpha() == 0);
            return paints ? g : null;
        }
        return v.getClass() == View.class && v.getBackground() == null ? null : v;
    }

    /** The view that takes a tap at a point, as touch dispatch picks it: the topmost clickable one (a disabled parent still hands taps on). */
    private static View touchedAt(View v, int x, int y) {
        if (!contains(v, x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = touchedAt(g.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static String name(View v) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text;
    }
}
