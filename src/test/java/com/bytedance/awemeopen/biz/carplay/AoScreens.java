package com.bytedance.awemeopen.biz.carplay;

import com.bytedance.auto.lite.TestApp;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.OpenAwemeSchemaActivity;
import com.bytedance.awemeopen.biz.carplay.card.entrycard.placeholder.CardPlaceholderViewHolder;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment;
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

import com.bytedance.auto.lite.douyin.service.AccessTokenResultHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the content SDK's screen tests share: the device around the app (the media service bound as the system
 * binds it, the task list Robolectric does not keep), the privacy agreement accepted through the app's own call,
 * the deep links followed as Android follows them, and the waiting for the stand-in server's answers.
 */
public final class AoScreens {
    private AoScreens() {
    }

    /** The app's media service answers its MediaBrowser as it would on a device; the agreement is accepted. */
    public static void prepareDevice() {
        TestApp.wireOwnServices();
        CubeUserPrivacy.INSTANCE.permitPolicy();
        // The SDK's click guard keeps the last click time in a static; each test's clock starts over, a device's never does.
        com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener.Companion.setLastClick(0);
    }

    /**
     * Signs the account in on the stand-in server (the passport's SMS login) and hands its platform token to the
     * content SDK as the app's sign-in does (AccessTokenResultHolder.updateTokenInfo). Returns the token.
     */
    public static String signIn(StandInServer server, String mobile) throws Exception {
        JsonObject data = JsonParser.parseString(http(server, "POST", "/passport/mobile/sms_login",
                "mobile=" + mobile + "&code=1234", null)).getAsJsonObject().getAsJsonObject("data");
        String token = data.get("access_token").getAsString();
        AccessTokenResultHolder.INSTANCE.updateTokenInfo(token, data.get("open_id").getAsString());
        return token;
    }

    /** A request to the stand-in server as another client of it would make; the answer's body. */
    public static String http(StandInServer server, String method, String path, String form, String accessToken) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (accessToken != null) c.setRequestProperty("access-token", accessToken);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Sends OpenAwemeSchemaActivity the deep link and returns the intent it started. */
    public static Intent followSchema(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(OpenAwemeSchemaActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the top task (the SDK plays only in the top activity), and waits. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.taskId = c.get().getTaskId();
        task.topActivity = c.get().getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        c.setup();
        settle();
        return c.get();
    }

    /** Lets the network answers and the main-looper work they post run. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK card's list once it holds the server's items: placeholders stand in it until the answer arrives. */
    public static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        TestApp.waitFor("the card's items", () -> list.getChildCount() > 0
                && !(list.getChildViewHolder(list.getChildAt(0)) instanceof CardPlaceholderViewHolder));
        return list;
    }

    /** Clicks the view as a user would, some time after the screen came up (the SDK drops clicks closer than 300 ms). */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        v.performClick();
        settle();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Every view under the root with the id. */
    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    /** The colour behind a view: the nearest opaque solid background up its parents. */
    public static int behind(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            android.graphics.drawable.Drawable bg = p.getBackground();
            if (bg != null) bg = bg.getCurrent();
            if (bg instanceof android.graphics.drawable.ColorDrawable && android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) bg).getColor()) == 255)
                return ((android.graphics.drawable.ColorDrawable) bg).getColor();
        }
        throw new AssertionError("no solid background behind " + v);
    }

    /** WCAG contrast of a (possibly translucent) colour drawn over an opaque one. */
    public static double contrast(int colour, int behind) {
        double l1 = luminance(over(colour, behind)), l2 = luminance(behind);
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
    }

    /** The text reads (4.5:1) on the shade (the colour of that view's background) over any picture, a white one too. */
    public static void readsOnShade(View shade, View text) {
        int colour = shade.getBackground() instanceof android.graphics.drawable.ColorDrawable
                ? ((android.graphics.drawable.ColorDrawable) shade.getBackground()).getColor() : android.graphics.Color.TRANSPARENT;
        double contrast = contrast(((TextView) text).getCurrentTextColor(), over(colour, android.graphics.Color.WHITE));
        org.junit.Assert.assertTrue("\"" + ((TextView) text).getText() + "\" over a white picture: contrast " + contrast, contrast >= 4.5);
    }

    /** The texts read (4.5:1) on the shade over any picture, the darkest and the lightest. */
    public static void readsOnAnyPicture(int shade, TextView... texts) {
        for (TextView t : texts) {
            for (int p : new int[]{android.graphics.Color.BLACK, android.graphics.Color.WHITE}) {
                double c = contrast(t.getCurrentTextColor(), over(shade, p));
                org.junit.Assert.assertTrue("\"" + t.getText() + "\" on a picture " + Integer.toHexString(p) + ": contrast " + c, c >= 4.5);
            }
        }
    }

    /** A (possibly translucent) colour drawn over an opaque one. */
    public static int over(int colour, int behind) {
        float a = android.graphics.Color.alpha(colour) / 255f;
        return android.graphics.Color.rgb(
                Math.round(android.graphics.Color.red(colour) * a + android.graphics.Color.red(behind) * (1 - a)),
                Math.round(android.graphics.Color.green(colour) * a + android.graphics.Color.green(behind) * (1 - a)),
                Math.round(android.graphics.Color.blue(colour) * a + android.graphics.Color.blue(behind) * (1 - a)));
    }

    private static double luminance(int c) {
        double[] v = {android.graphics.Color.red(c) / 255.0, android.graphics.Color.green(c) / 255.0, android.graphics.Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) v[i] = v[i] <= 0.03928 ? v[i] / 12.92 : Math.pow((v[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * v[0] + 0.7152 * v[1] + 0.0722 * v[2];
    }

    /** The feed page shown (a resumed FeedFragment) in the activity's fragments, or null. */
    public static FeedFragment feedPage(Activity activity) {
        return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
    }

    private static FeedFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof FeedFragment && f.isResumed() && !f.isHidden()) return (FeedFragment) f;
            FeedFragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
