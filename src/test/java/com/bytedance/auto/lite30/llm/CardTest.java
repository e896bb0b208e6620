/*
 * Opens CardActivity from the assistant's card links and checks which fragment each link type
 * shows, how the window follows a named style, and what the place, video and news cards display,
 * including empty, error and colour-contrast cases. open first confirms that the link resolves to
 * CardActivity, then builds and sets up the activity and drains the main looper. shown and find
 * locate a resumed fragment of a given type anywhere in the nested fragment managers; texts,
 * textView and pixel read what the views display. The two colour tests repeat their checks with
 * the night qualifier, which stays set for the rest of that test. The server-error test points the
 * network host at a stopped server and restores the shared server's address in finally.
 */
package com.bytedance.auto.lite30.llm;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.ScreenCheck;
import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.adaption.framework.CardAttributes;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.auto.lite30.llm.lbs.page.LbsPageFragment;
import com.bytedance.auto.lite30.llm.lbs.ui.detail.image.PoiDetailImageFragment;
import com.bytedance.auto.lite30.llm.lbs.ui.detail.video.PoiDetailVideoFragment;
import com.bytedance.auto.lite30.llm.lbs.ui.list.PoiListFragment;
import com.bytedance.auto.lite30.llm.lbs.ui.qrcode.QrcodeLayerFragment;
import com.bytedance.auto.lite30.llm.lbs.ui.state.LbsPageStateFragment;
import com.bytedance.auto.lite30.llm.news.page.BaseLLMNewsPlayFragment;
import com.bytedance.auto.lite30.llm.news.page.LLMAudioPlayListFragment;
import com.bytedance.auto.lite30.llm.news.page.NewsFullscreenPlayerFragment;
import com.bytedance.auto.lite30.llm.news.page.NewsPlayerFragment;
import com.bytedance.auto.lite30.llm.news.state.NewsStateFragment;
import com.bytedance.auto.lite30.llm.platform.CardAttrMgr;
import com.bytedance.auto.lite30.llm.video.page.VideoSearchPageFragment;
import com.bytedance.auto.lite30.llm.video.ui.detail.VideoSearchDetailFragment;
import com.bytedance.auto.lite30.llm.video.ui.list.VideoSearchListFragment;
import com.bytedance.auto.lite30.llm.video.ui.state.VideoSearchPageStateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static com.bytedance.auto.lite.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 65–68: the assistant's card links open CardActivity on the place, video-search and news cards. */
@RunWith(RobolectricTestRunner.class)
public class CardTest extends StandInTest {
    /**
     * Every card link starts with this prefix and the tests append only the query, so open's
     * resolve check also proves that the prefix maps to CardActivity.
     */
    private static final String CARD = "byteauto://llm/card?";
    /** Opens the card window with the link as the assistant sends it (the card runs its own business job). */
    private static CardActivity open(String query) {
        TestApp.wireOwnServices();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(CARD + query));
        // resolveActivity returns null for a link no activity handles, so a scheme or
        // intent-filter mismatch fails here with a NullPointerException instead of at build time.
        assertEquals(CardActivity.class.getName(), org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // setup drives the activity through create, start, post-create, resume and visible; idling
        // the main looper afterwards runs the work those steps posted.
        CardActivity card = Robolectric.buildActivity(CardActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }

    /**
     * Collects the text of every visible TextView under view in tree order; contains checks then
     * need an exact whole-string match.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // INVISIBLE and GONE both stop the descent, so text inside a hidden parent is never
        // collected, whatever the child's own visibility.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * The cast is checked by isInstance in the same condition that returns it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Depth-first through each fragment's child manager. A match counts only when it is
        // resumed, so an added but paused fragment of the type is skipped while its children are
        // still searched.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Waits, named after the class's simple name, until find sees a resumed fragment of the type,
     * then runs find again and returns that result.
     */
    private static <T extends Fragment> T shown(CardActivity card, Class<T> type) throws InterruptedException {
        waitFor(type.getSimpleName(), () -> find(card.getSupportFragmentManager(), type) != null);
        return find(card.getSupportFragmentManager(), type);
    }

    /**
     * The wait passes only when one visible TextView's whole text equals text; a longer text that
     * contains it does not count.
     */
    private static void waitForText(String what, View view, String text) throws InterruptedException {
        waitFor(what + ": " + text, () -> texts(view).contains(text));
    }

    /** The shown text view under the view that reads the text. */
    private static TextView textView(View view, String text) {
        // Unlike collect, which checks each view's own visibility, this uses isShown, so a match
        // must be visible with every ancestor visible and attached, and its text must be equal
        // exactly.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void cardLinkOpensThePageOfItsType() throws InterruptedException {
        // A place link that carries its search key, so the activity keeps itself open.
        CardActivity card = open("content_type=poi&search_key=noodles&enter_from_page=voice");
        LbsPageFragment page = shown(card, LbsPageFragment.class);
        // The page fragment receives the whole link, prefix and query together, under
        // original_deep_link.
        assertEquals(CARD + "content_type=poi&search_key=noodles&enter_from_page=voice",
                page.requireArguments().getString("original_deep_link"));
        assertFalse(card.isFinishing());
    }

    /** A second card link handed to the open card with another card_attr_style sizes and places the window by that style. */
    @Test
    public void secondCardLinkAppliesItsOwnStyle() {
        // Registers a named style. By the window checks below, 640 and 360 are the width and
        // height, and 20 and 30 the x and y offsets.
        CardAttrMgr.INSTANCE.putCardAttributes("style_small", new CardAttributes(640, 360, 20, 30, Gravity.END | Gravity.TOP));
        TestApp.wireOwnServices();
        // The first link names no style. The second, handed to the same activity through
        // newIntent, names style_small, and the window attributes must follow it.
        ActivityController<CardActivity> card = Robolectric.buildActivity(CardActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(CARD + "content_type=poi&search_key=noodles"))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        card.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(CARD + "content_type=poi&search_key=market&card_attr_style=style_small")));
        // Idling runs the work posted by newIntent before the window attributes are read.
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager.LayoutParams attr = card.get().getWindow().getAttributes();
        assertEquals(640, attr.width);
        assertEquals(360, attr.height);
        assertEquals(20, attr.x);
        assertEquals(30, attr.y);
        assertEquals(Gravity.END | Gravity.TOP, attr.gravity);
    }

    @Test
    public void cardOfUnknownTypeOrWithoutItsKeyCloses() {
        // Three links that must close the card: an unhandled content type, a place card without
        // search_key, and a video link with from_sdk=true even though it has a key.
        assertTrue(open("content_type=weather").isFinishing());
        assertTrue(open("content_type=poi").isFinishing());
        assertTrue(open("content_type=douyin_video&from_sdk=true&search_key=lake").isFinishing());
    }

    @Test
    public void placeCardListsPlacesAndShowsTheCouponQrCode() throws InterruptedException {
        CardActivity card = open("content_type=poi&search_key=noodles");
        PoiListFragment list = shown(card, PoiListFragment.class);
        waitForText("the found place", list.requireView(), "Harbour Noodle House");
        // getChildAt(0) is the first row the list has laid out, which is the first result while
        // the list sits at its top.
        View row = ((RecyclerView) list.requireView().findViewById(R.id.rv_poi_list)).getChildAt(0);
        ScreenCheck.assertShown(row.findViewById(R.id.tv_poi_list_item_name), row.findViewById(R.id.tv_poi_list_item_address),
                row.findViewById(R.id.btn_poi_list_item_navigate), card.findViewById(R.id.btn_close_state_content),
                card.findViewById(R.id.btn_retract), card.findViewById(R.id.btn_enter_personal_small_window));
        // the noodle house has a video: the detail window plays it
        assertEquals(View.VISIBLE, shown(card, PoiDetailVideoFragment.class).requireView().getVisibility());

        // A second card for a different search key, whose result opens the picture detail with a
        // coupon button instead of the video detail.
        card = open("content_type=poi&search_key=market");
        PoiDetailImageFragment images = shown(card, PoiDetailImageFragment.class);
        // The coupon button only exists once the picture detail has filled in, so the lookup waits
        // for it.
        waitFor("the place's picture", () -> images.requireView().findViewById(R.id.btn_poi_coupon) != null);
        TextView coupon = images.requireView().findViewById(R.id.btn_poi_coupon);
        // The cast requires the coupon background to be a GradientDrawable; getDefaultColor takes
        // its colour state list's default colour.
        assertTrue(AoScreens.contrast(coupon.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) coupon.getBackground())
                .getColor().getDefaultColor()) >= 4.5);
        ScreenCheck.tap(images.requireView().findViewById(R.id.btn_poi_coupon));
        QrcodeLayerFragment qr = shown(card, QrcodeLayerFragment.class);
        View layer = qr.requireView(); // the layer is the root, cl_qrcode_layer
        waitFor("the qr layer", () -> layer.getVisibility() == View.VISIBLE);
        assertTrue(texts(layer).contains("Old Harbour Night Market"));
        // The QR image has a separate wait, after the name check, because it only appears once its
        // fetch from the server completes.
        waitFor("the qr code from the server", () -> qr.requireView().findViewById(R.id.iv_qrcode).getVisibility() == View.VISIBLE);
        ScreenCheck.assertShown(layer.findViewById(R.id.tv_poi_name), layer.findViewById(R.id.iv_qrcode),
                layer.findViewById(R.id.btn_qrcode_close));
        // the place's name reads on the QR window
        int window = ((android.graphics.drawable.GradientDrawable) layer.findViewById(R.id.v_qrcode_window_bg).getBackground())
                .getColor().getDefaultColor();
        assertTrue(AoScreens.contrast(((TextView) layer.findViewById(R.id.tv_poi_name)).getCurrentTextColor(), window) >= 4.5);
    }

    /** Jobs 66, 67 by day and by night: the place row's navigate button and the cards' personal button show a mark standing out 3:1 from their disc. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void navigateAndPersonalButtonsShowAMark() throws InterruptedException {
        // The empty string keeps the default day qualifiers. "+night" then adds night mode, which
        // stays in effect for the rest of the test.
        for (String mode : new String[]{"", "+night"}) {
            if (!mode.isEmpty()) RuntimeEnvironment.setQualifiers(mode);
            CardActivity card = open("content_type=poi&search_key=noodles");
            PoiListFragment list = shown(card, PoiListFragment.class);
            waitForText("the found place", list.requireView(), "Harbour Noodle House");
            View row = ((RecyclerView) list.requireView().findViewById(R.id.rv_poi_list)).getChildAt(0);
            for (View button : new View[]{row.findViewById(R.id.iv_poi_list_item_navigate), card.findViewById(R.id.btn_enter_personal_small_window)}) {
                // Draws the button alone into a bitmap of its own size; the NATIVE graphics mode
                // makes the draw produce real pixels. A button with zero width or height would
                // make createBitmap throw, so it must already be laid out.
                android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(button.getWidth(), button.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                button.draw(new android.graphics.Canvas(b));
                // the lightest over the darkest colour the button paints fully (on black), a bare disc paints one
                double hi = 1, lo = 21;
                // Walks the bitmap row by row: x = i % width and y = i / width, so for a
                // 48-pixel-wide button, i = 100 is pixel (4, 2).
                for (int i = 0; i < b.getWidth() * b.getHeight(); i++) {
                    int p = b.getPixel(i % b.getWidth(), i / b.getWidth());
                    // Partly transparent pixels, such as an antialiased disc edge, are skipped, so
                    // only fully painted colours count.
                    if (android.graphics.Color.alpha(p) < 255) continue;
                    // Measured against the same black, hi ends at the contrast of the lightest
                    // opaque colour and lo at that of the darkest; they start from 1 and 21, the
                    // two ends of the ratio's range.
                    hi = Math.max(hi, AoScreens.contrast(p, android.graphics.Color.BLACK));
                    lo = Math.min(lo, AoScreens.contrast(p, android.graphics.Color.BLACK));
                }
                // The quotient compares the lightest and darkest colours through their common
                // black reference. A disc of a single colour gives hi equal to lo, a ratio of 1,
                // and fails the 3 bound.
                assertTrue(mode + " " + button.getResources().getResourceEntryName(button.getId()) + " mark contrast " + hi / lo, hi / lo >= 3);
            }
        }
    }

    @Test
    public void placeSearchWithoutResultsShowsTheEmptyState() throws InterruptedException {
        // A search key for which the test expects no places from the server.
        CardActivity card = open("content_type=poi&search_key=volcano");
        LbsPageFragment page = shown(card, LbsPageFragment.class);
        waitForText("the empty state", page.requireView(), card.getString(R.string.llm_page_state_empty));
        assertEquals(View.GONE, page.requireView().findViewById(R.id.cl_lbs_page_state_content).getVisibility());
    }

    /** Without an answer from the server the place card shows its error in the middle, with 重试 as a button. */
    @Test
    public void placeCardWithoutTheServerShowsTheErrorWithRetry() throws InterruptedException {
        // Starting a server and stopping it at once leaves a base URL on which no server answers.
        StandInServer gone = StandInServer.start(0);
        gone.stop();
        // The property redirects the network host to that address. finally puts back the shared
        // server's URL even when an assertion fails, so later tests reach the server again.
        System.setProperty("ttnet.host.redirect", gone.baseUrl());
        try {
            CardActivity card = open("content_type=poi&search_key=noodles");
            View state = shown(card, LbsPageStateFragment.class).requireView();
            // isShown requires the error group and every ancestor to be visible, not just the
            // group.
            waitFor("the error", () -> state.findViewById(R.id.group_error).isShown());
            Button retry = state.findViewById(R.id.btn_error_retry);
            // The retry label must be the page-state retry string from resources, compared as
            // plain text.
            assertEquals(card.getString(R.string.llm_page_state_retry), retry.getText().toString());
            ScreenCheck.assertShown(state.findViewById(R.id.tv_error), retry);
            assertInTheMiddle(state.findViewById(R.id.group_error), state);
        } finally {
            System.setProperty("ttnet.host.redirect", server.baseUrl());
        }
    }

    /** The view's centre is the centre of the page. */
    private static void assertInTheMiddle(View v, View page) {
        // at and in receive the window x and y of the view and of the page.
        int[] at = new int[2], in = new int[2];
        v.getLocationInWindow(at);
        page.getLocationInWindow(in);
        // Centres are compared with 1 pixel of slack for integer halving. A view at x 100 and 201
        // wide has centre 200, and a page at x 0 and 400 wide has centre 200, so the difference is
        // 0 and passes.
        assertTrue(Math.abs(at[0] + v.getWidth() / 2 - in[0] - page.getWidth() / 2) <= 1
                && Math.abs(at[1] + v.getHeight() / 2 - in[1] - page.getHeight() / 2) <= 1);
    }

    @Test
    public void videoCardListsTheFoundVideos() throws InterruptedException {
        CardActivity card = open("content_type=douyin_video&search_key=lake");
        VideoSearchListFragment list = shown(card, VideoSearchListFragment.class);
        waitForText("the found video", list.requireView(), "Lake diaries, part two: the pier at dusk");
        ScreenCheck.assertShown(textView(list.requireView(), "Lake diaries, part two: the pier at dusk"),
                card.findViewById(R.id.btn_close_state_content));
        RecyclerView rv = list.requireView().findViewById(R.id.rv_video_search_list);
        // the three lake videos, then the end row
        assertEquals(4, rv.getAdapter().getItemCount());
        // The detail fragment must be resumed alongside the list, not instead of it.
        assertNotNull(shown(card, VideoSearchDetailFragment.class));
    }

    @Test
    public void videoSearchWithoutResultsShowsTheEmptyState() throws InterruptedException {
        CardActivity card = open("content_type=douyin_video&search_key=volcano");
        VideoSearchPageFragment page = shown(card, VideoSearchPageFragment.class);
        waitForText("the empty state", page.requireView(), card.getString(R.string.llm_page_state_empty));
        View state = shown(card, VideoSearchPageStateFragment.class).requireView();
        assertInTheMiddle(state.findViewById(R.id.tv_empty), state);
    }

    @Test
    public void newsCardPlaysTheNamedNewsAndSwitchesMode() throws InterruptedException {
        // item_id holds two comma-separated ids, which the list must show as two rows before its
        // end row.
        CardActivity card = open("content_type=news&source=toutiao&item_id=8300000000000000001,8300000000000000002");
        waitFor("a news page", () -> find(card.getSupportFragmentManager(), BaseLLMNewsPlayFragment.class) != null);
        if (find(card.getSupportFragmentManager(), NewsFullscreenPlayerFragment.class) != null) {
            // the mode the user left last time: go back to the list
            ScreenCheck.tap(find(card.getSupportFragmentManager(), NewsFullscreenPlayerFragment.class).requireView()
                    .findViewById(R.id.btn_retract));
        }
        NewsPlayerFragment player = shown(card, NewsPlayerFragment.class);
        LLMAudioPlayListFragment list = shown(card, LLMAudioPlayListFragment.class);
        RecyclerView rv = list.requireView().findViewById(R.id.llm_audio_list_rv);
        // the two linked news, then the end row
        waitFor("the linked news", () -> rv.getAdapter().getItemCount() == 3);
        waitForText("the first news playing", player.requireView(), "Town library extends weekend hours");
        // each news row names its author, the news desk
        waitForText("the news desk", list.requireView(), "Stand-in Daily");
        // The list's texts are the failure message, so a failing run shows what the rows read. The
        // no-author string must appear in none of them.
        assertTrue(texts(list.requireView()).toString(), !texts(list.requireView()).contains(card.getString(R.string.uishell_content_no_author)));
        ScreenCheck.assertShown(textView(player.requireView(), "Town library extends weekend hours"),
                textView(list.requireView(), "Town library extends weekend hours"),
                player.requireView().findViewById(R.id.btn_close));
        // previous, play and next show three different shapes
        java.util.Set<Object> shapes = new java.util.HashSet<>();
        // Each control's icon is the first child of its group. Drawables loaded from one resource
        // share a ConstantState, so fewer than three distinct states means two controls show the
        // same icon.
        for (int id : new int[]{R.id.immerse_img_audio_play_previous, R.id.immerse_img_audio_play_ctl, R.id.immerse_img_audio_play_next}) {
            shapes.add(((android.widget.ImageView) ((ViewGroup) player.requireView().findViewById(id)).getChildAt(0))
                    .getDrawable().getConstantState());
        }
        assertEquals(3, shapes.size());

        // btn_retract in the small player switches to the fullscreen player; the same id in the
        // fullscreen player switches back, as the mode check above relies on.
        ScreenCheck.tap(player.requireView().findViewById(R.id.btn_retract));
        View full = shown(card, NewsFullscreenPlayerFragment.class).requireView();
        // The fullscreen player must show the same playing title as the small player did.
        waitFor("the fullscreen player", () -> textView(full, "Town library extends weekend hours") != null);
        ScreenCheck.assertShown(textView(full, "Town library extends weekend hours"), full.findViewById(R.id.btn_retract),
                full.findViewById(R.id.btn_close));
    }

    /**
     * Job 68 by day and by night: the playing news' row reads on its selection colour; the players' title, author and
     * time read on the cover behind them; retracted to the fullscreen player, the card's close mark stands out from
     * what lies behind it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newsCardSelectedRowAndCloseMarkRead() throws InterruptedException {
        for (String mode : new String[]{"", "+night"}) {
            if (!mode.isEmpty()) RuntimeEnvironment.setQualifiers(mode);
            CardActivity card = open("content_type=news&source=toutiao&item_id=8300000000000000001,8300000000000000002");
            waitFor("a news page", () -> find(card.getSupportFragmentManager(), BaseLLMNewsPlayFragment.class) != null);
            if (find(card.getSupportFragmentManager(), NewsFullscreenPlayerFragment.class) != null) {
                ScreenCheck.tap(find(card.getSupportFragmentManager(), NewsFullscreenPlayerFragment.class).requireView().findViewById(R.id.btn_retract));
            }
            RecyclerView rv = shown(card, LLMAudioPlayListFragment.class).requireView().findViewById(R.id.llm_audio_list_rv);
            // The first row needs a background, the selection colour of the playing news, before
            // that background is cast to GradientDrawable.
            waitFor("the playing row", () -> rv.getChildCount() > 0 && rv.getChildAt(0).getBackground() != null);
            View row = rv.getChildAt(0);
            int selected = ((android.graphics.drawable.GradientDrawable) row.getBackground()).getColor().getDefaultColor();
            // The index, title and author of the row must each reach 4.5 against the selection
            // colour; the failure message names the view and the measured value.
            for (int id : new int[]{R.id.play_list_item_index, R.id.play_list_item_title, R.id.play_list_item_author}) {
                double c = AoScreens.contrast(((TextView) row.findViewById(id)).getCurrentTextColor(), selected);
                assertTrue(mode + " " + row.getResources().getResourceEntryName(id) + " contrast " + c, c >= 4.5);
            }
            View player = shown(card, NewsPlayerFragment.class).requireView();
            readsOnAnyCover(player);
            ScreenCheck.tap(player.findViewById(R.id.btn_retract));
            View full = shown(card, NewsFullscreenPlayerFragment.class).requireView();
            readsOnAnyCover(full);
            // Samples the window pixel at the button's centre twice, once with the mark drawn and
            // once with it INVISIBLE, which shows what lies behind it. Visibility is restored
            // before the assertion, so a failure leaves the view as it was found.
            View close = full.findViewById(R.id.btn_close);
            int drawn = pixel(close);
            close.setVisibility(View.INVISIBLE);
            double c = AoScreens.contrast(drawn, pixel(close));
            close.setVisibility(View.VISIBLE);
            assertTrue(mode + " close mark contrast " + c, c >= 3);
        }
    }

    /** The player's title, author and time read on its scrim over the darkest and the lightest cover (4.5:1). */
    private static void readsOnAnyCover(View player) {
        // The foreground of immerse_audio_bg is taken as the scrim colour and must be a
        // ColorDrawable; it is passed on together with the title, author and time views.
        AoScreens.readsOnAnyPicture(((android.graphics.drawable.ColorDrawable) player.findViewById(R.id.immerse_audio_bg).getForeground()).getColor(),
                player.findViewById(R.id.immerse_audio_title), player.findViewById(R.id.immerse_audio_author), player.findViewById(R.id.music_seek_progress_tx));
    }

    /** The colour the window shows at a view's centre. */
    private static int pixel(View v) {
        // The whole root is drawn, so the sampled pixel includes everything stacked behind v, not
        // only v itself.
        View root = v.getRootView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre is in window coordinates: a 48-pixel view at (100, 20) reads pixel (124, 44).
        // This reading requires the root to start at the window's origin.
        return b.getPixel(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
    }

    /** Job 68: a news id the server does not know (errno 10404, no data) ends in the error state, not in loading for ever. */
    @Test
    public void newsCardOfAnUnknownIdShowsTheError() throws InterruptedException {
        // A single item id that the server does not know; the card must show its error group
        // rather than stay loading.
        CardActivity card = open("content_type=news&source=toutiao&item_id=8399999999999999999");
        View state = shown(card, NewsStateFragment.class).requireView();
        waitFor("the error", () -> state.findViewById(R.id.group_error).isShown());
        ScreenCheck.assertShown(state.findViewById(R.id.tv_error), state.findViewById(R.id.btn_error_retry));
    }

    @Test
    public void newsCardWithoutPlayableItemsSaysSo() throws InterruptedException {
        // A news link with no source and no item ids; the card must still reach a news page and
        // toast the invalid-schema string.
        CardActivity card = open("content_type=news");
        waitFor("a news page", () -> find(card.getSupportFragmentManager(), BaseLLMNewsPlayFragment.class) != null);
        assertEquals(card.getString(R.string.llm_play_schema_invalid), ShadowToast.getTextOfLatestToast());
        // Passes unless the empty tip and the error group are shown together. Both ids must exist
        // in the activity, or the isShown call throws.
        assertFalse("the empty tip under the error", card.findViewById(R.id.tv_empty).isShown() && card.findViewById(R.id.group_error).isShown());
    }
}
