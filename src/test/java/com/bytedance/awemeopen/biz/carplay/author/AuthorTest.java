package com.bytedance.awemeopen.biz.carplay.author;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.feed.activity.article.ArticleFeedActivity;
import com.bytedance.awemeopen.biz.carplay.feed.activity.fond.FondFeedActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 51: the author's profile and works, opened by the program's deep link, and the feeds its tabs open. */
@RunWith(RobolectricTestRunner.class)
public class AuthorTest extends StandInTest {
    @Before
    public void device() {
        AoScreens.prepareDevice();
    }

    private static Activity profile(String openId) throws Exception {
        Intent next = AoScreens.followSchema("byted://deeplink/aweme?page=profile&item_id=" + openId);
        assertEquals(AuthorActivity.class.getName(), next.getComponent().getClassName());
        return AoScreens.open(next);
    }

    /** Clicks the list item that shows the text (the card the user taps) and returns the activity it started. */
    private static Intent tapWork(Activity page, String desc) {
        for (View d : AoScreens.all(page.getWindow().getDecorView(), R.id.author_item_desc)) {
            if (!d.isShown() || !desc.equals(((android.widget.TextView) d).getText().toString())) continue;
            View item = d;
            while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
            AoScreens.click(item);
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        throw new AssertionError(desc + " not shown in " + AoScreens.texts(page.getWindow().getDecorView()));
    }

    private static String playing(Activity feed) {
        return AoScreens.feedPage(feed).getFeedViewModel().getFeedPlayerDataModel().getPlayer().playId();
    }

    /** Job 51: page=profile shows the author's profile and works; a work opens the article feed at it. */
    @Test
    public void profileShowsTheAuthorAndOpensAWork() throws Exception {
        Activity page = profile("open_20001");
        List<String> shown = AoScreens.texts(page.findViewById(R.id.author_root));
        assertTrue(shown.toString(), shown.containsAll(List.of("Lakeside Lens", "5400", "1280", "Short films about quiet lakes.")));
        assertTrue(shown.toString(), shown.containsAll(List.of(page.getString(R.string.aoc_author_text_praised_count),
                page.getString(R.string.aoc_author_text_following_count), page.getString(R.string.aoc_author_text_follower_count))));
        // the back arrow (art in art_icon_mid) shows on the page's placeholder background
        int behind = ((android.graphics.drawable.GradientDrawable) page.findViewById(R.id.author_root).getBackground()).getColor().getDefaultColor();
        assertTrue(AoScreens.contrast(page.getColor(com.bytedance.styles.R.color.art_icon_mid), behind) >= 3);
        // a work's description and like count read on their band over a light cover and a dark one
        for (int id : new int[]{R.id.author_item_desc, R.id.author_item_diggcount_textview}) {
            android.widget.TextView t = (android.widget.TextView) AoScreens.all(page.getWindow().getDecorView(), id).get(0);
            int band = ((android.graphics.drawable.ColorDrawable) ((View) t.getParent()).getBackground()).getColor();
            for (int cover : new int[]{android.graphics.Color.WHITE, android.graphics.Color.BLACK})
                assertTrue(AoScreens.contrast(t.getCurrentTextColor(), AoScreens.over(band, cover)) >= 4.5);
        }
        Intent next = tapWork(page, "Lake diaries, part two: the pier at dusk");
        assertEquals(ArticleFeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7100000000000000002", playing(AoScreens.open(next)));
    }

    /** Job 51: the likes tab of a user lists what the user liked on the server; a liked video opens the likes feed. */
    @Test
    public void likesTabOpensTheLikesFeed() throws Exception {
        String token = JsonParser.parseString(AoScreens.http(server, "POST", "/passport/mobile/sms_login",
                "mobile=13800000002&code=1234", null)).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        AoScreens.http(server, "POST", "/aweme/open/export_sdk/digg", "aweme_id=7100000000000000003&type=1", token);
        Activity page = profile("open_30002");
        ((ViewPager) page.findViewById(R.id.author_content_viewpager)).setCurrentItem(1);
        AoScreens.settle();
        Intent next = tapWork(page, "Tomato egg noodles in ten minutes");
        assertEquals(FondFeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7100000000000000003", playing(AoScreens.open(next)));
    }

    /** An author the platform does not know: the page shows its error, with the reload button. */
    @Test
    public void unknownAuthorShowsTheError() throws Exception {
        Activity page = profile("open_99999");
        assertTrue(page.findViewById(R.id.status_view).findViewById(R.id.reload).isShown());
        assertFalse(AoScreens.texts(page.findViewById(R.id.author_root)).contains("Lakeside Lens"));
    }

    /** A signed-in user follows the author from the profile: the button turns to "followed" and the server keeps it. */
    @Test
    public void followFromTheProfileIsKeptByTheServer() throws Exception {
        String token = AoScreens.signIn(server, "13800000001");
        Activity page = profile("open_20003");
        TextView follow = page.findViewById(R.id.car_play_follow_button);
        assertEquals(page.getString(R.string.aoc_author_button_follow), follow.getText().toString());
        int button = ((android.graphics.drawable.GradientDrawable) follow.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(AoScreens.contrast(follow.getCurrentTextColor(), button) >= 4.5);
        AoScreens.click(follow);
        assertEquals(page.getString(R.string.aoc_author_button_followed), follow.getText().toString());
        assertTrue(JsonParser.parseString(AoScreens.http(server, "GET", "/aweme/open/export_sdk/user/profile?user_open_id=open_20003", null, token))
                .getAsJsonObject().getAsJsonObject("user").get("is_following").getAsBoolean());
    }
}
