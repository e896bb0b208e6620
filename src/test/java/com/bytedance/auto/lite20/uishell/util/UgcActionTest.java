package com.bytedance.auto.lite20.uishell.util;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.auto.lite.account.AccountManager;
import com.bytedance.auto.lite.account.ui.AccountActivity;
import com.bytedance.auto.lite.apps.framework.ui.MainActivity;
import com.bytedance.auto.lite20.ScreenTest;
import com.bytedance.auto.lite20.uishell.data.FeedItemModel;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.uishell.vm.AudioFavoriteStateViewModel;
import com.bytedance.auto.lite20.uishell.ui.PlayQueueTest;
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination;
import com.bytedance.auto.lite.base.navigation.NavExtensionsKt;
import com.bytedance.auto.lite20.uishell.sodavip.SodaVipManager;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** Job 33: favourites made on the immersive audio pages are kept by the server for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class UgcActionTest extends ScreenTest {
    static final String EPISODE_1 = "8100000000000000001", SONG = "8200000000000000001";

    /** A stand-in server path, as the signed-in app would call it (token headers), or as the phone does. */
    public static String call(String path, AccountManager am) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            if (am != null) { c.setRequestProperty("x-tt-token", am.getToken()); c.setRequestProperty("access-token", am.getToken()); }
            return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Signs in through the login page's QR code, scanned and confirmed on the phone (as PersonalTest does). */
    public static AccountManager signedIn() {
        AccountManager am = AccountManager.instance();
        waitFor("account init", am::initDone);
        if (am.isLogin()) return am;
        am.login("PersonalHome");
        open(AccountActivity.class, nextStarted().getDataString());
        waitFor("the QR code", () -> call("/standin/qr/scan", null).contains("scanned"));
        call("/standin/qr/confirm?account=13800000001", null);
        waitFor("login", am::isLogin);
        return am;
    }

    /**
     * The favourite button of the immersive audio pages hands the selected media to the activity's
     * AudioFavoriteStateViewModel (BaseAudioImmerseFragment.doCollectAction); the album page reached from the start
     * shows no such button, so the call is made as the button makes it.
     */
    @Test
    public void job33_favouriteIsKeptByTheServerAndUndone() {
        AccountManager am = signedIn();
        MainActivity main = PlayQueueTest.albumPlaying();
        AudioFavoriteStateViewModel favourites = new ViewModelProvider(main).get(AudioFavoriteStateViewModel.class);
        FeedItemModel episode = GlobalAudio.INSTANCE.obtainAudioPlay().getSelectedMedia();
        favourites.doCollectAction(null, episode, "AudioImmerseFeeder");
        waitFor("kept by the server", () -> call("/v2/profile/favorites", am).contains(EPISODE_1));
        waitFor("shown as favourite", () -> favourites.getCollectionState().getValue() != null
                && favourites.getCollectionState().getValue().getSecond());
        favourites.doCollectAction(null, episode, "AudioImmerseFeeder");
        waitFor("undone on the server", () -> !call("/v2/profile/favorites", am).contains(EPISODE_1));
    }

    /** The music player's favourite button (a music-app song needs the member scope the signed-in account grants). */
    @Test
    public void job33_musicPlayerFavouriteButtonKeepsTheSong() {
        AccountManager am = signedIn();
        waitFor("the music scope", SodaVipManager.INSTANCE::getHasSodaMemberScopeLocal);
        MainActivity main = open(MainActivity.class, "byted://deeplink/main");
        waitFor("home", () -> nav(main).getCurrentDestination() != null);
        NavExtensionsKt.deepLinkNavigateTo(nav(main), new DeepLinkDestination.SearchItems(SONG, "qishui", "music", "", "", "", ""), false, false);
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        waitFor("the song plays", () -> audio.isPlaying() && SONG.equals(audio.getPlayingMedia().getItemId()));
        View root = main.getWindow().getDecorView();
        waitFor("the favourite button", () -> PlayQueueTest.shown(root, com.bytedance.auto.lite.player.ui.R.id.immerse_audio_favorite_img) != null);
        PlayQueueTest.tap(PlayQueueTest.shown(root, com.bytedance.auto.lite.player.ui.R.id.immerse_audio_favorite_img));
        waitFor("kept by the server", () -> call("/v2/profile/favorites", am).contains(SONG));
    }
}
