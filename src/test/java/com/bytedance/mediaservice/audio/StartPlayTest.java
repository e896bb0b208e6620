package com.bytedance.mediaservice.audio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.TestApp;
import com.bytedance.auto.lite.apps.framework.R;
import com.bytedance.auto.lite.apps.framework.ui.AudioStartActivity;
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio;
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 36: another app or a card starts playback through AudioStartActivity or AudioContentPlayService. */
@RunWith(RobolectricTestRunner.class)
public class StartPlayTest extends StandInTest {
    private static final String ALBUM_LINK = "byted://link/immerse?item_id=8000000000000000001"
            + "&source=standin_audio&is_album=true&media_type=audio";
    private static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    @Test
    public void audioStartActivityPlaysTheLinkAndCloses() {
        Activity activity = Robolectric.buildActivity(AudioStartActivity.class, new Intent().putExtra("uri", ALBUM_LINK))
                .setup().get();
        assertTrue(activity.isFinishing());
        idle();
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        assertEquals("Episode 1: The Empty Road", audio.getPlayingMedia().getTitle());
        assertTrue(audio.isPlaying());
    }

    @Test
    public void serviceAnswersABoundPlayRequest() {
        AudioContentPlayService service = Robolectric.setupService(AudioContentPlayService.class);
        Messenger toService = new Messenger(service.onBind(new Intent()));
        List<Integer> codes = new ArrayList<>();
        Messenger replies = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                codes.add(msg.getData().getInt("play_immediately_result"));
            }
        });
        for (String uri : new String[]{ALBUM_LINK, "byted://link/immerse?media_type=audio"}) {
            Message request = Message.obtain(null, 0);
            Bundle data = new Bundle();
            data.putString("uri", uri);
            request.setData(data);
            request.replyTo = replies;
            try { toService.send(request); } catch (Exception e) { throw new AssertionError(e); }
            idle();
        }
        assertEquals(List.of(0, -1), codes);
        assertEquals("Episode 1: The Empty Road", GlobalAudio.INSTANCE.obtainAudioPlay().getPlayingMedia().getTitle());
    }

    /** A card that wants no answer sends its request without a reply target: the paused album it names plays on. */
    @Test
    public void serviceResumesThePausedAlbumForARequestWithoutAReplyTarget() throws Exception {
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        Robolectric.buildActivity(AudioStartActivity.class, new Intent().putExtra("uri", ALBUM_LINK)).setup();
        TestApp.waitFor("the album plays", () -> audio.isPlaying() && audio.hasPlayerPrepared()
                && "Episode 1: The Empty Road".equals(audio.getPlayingMedia().getTitle()));
        audio.pause(true);
        TestApp.waitFor("paused", () -> !audio.isPlaying());
        AudioContentPlayService service = Robolectric.setupService(AudioContentPlayService.class);
        Message request = Message.obtain(null, 0);
        Bundle data = new Bundle();
        data.putString("uri", ALBUM_LINK);
        request.setData(data);
        new Messenger(service.onBind(new Intent())).send(request);
        TestApp.waitFor("the album plays again", audio::isPlaying);
        assertEquals("Episode 1: The Empty Road", audio.getPlayingMedia().getTitle());
    }

    @Test
    public void unknownPlayLinkIsRefusedWithAToast() {
        Activity activity = Robolectric.buildActivity(AudioStartActivity.class,
                new Intent().putExtra("uri", "byted://link/immerse?media_type=audio")).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.app_media_not_found), ShadowToast.getTextOfLatestToast());
    }

    /**
     * An album the catalogue doesn't hold: the link itself is valid, so it is taken (AudioStartActivity toasts only for a
     * link that names no list); the server answers not found, and nothing plays in its place.
     */
    @Test
    public void unknownAlbumPlaysNothingElse() {
        GlobalAudio.INSTANCE.obtainAudioPlay().stop(); // the player outlives a test
        Activity activity = Robolectric.buildActivity(AudioStartActivity.class,
                new Intent().putExtra("uri", ALBUM_LINK.replace("8000000000000000001", "8000000000000000099"))).setup().get();
        assertTrue(activity.isFinishing());
        idle();
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        assertFalse(audio.isPlaying());
        assertTrue(audio.getSelectedMediaList().getList().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The media desk's way (ThirdMediaDeskMgr): the service started with the play action plays the uri, resuming at its
     * break point (play_index, start_position).
     */
    @Test
    public void serviceStartedWithThePlayActionPlaysTheUri() {
        String secondAlbum = ALBUM_LINK.replace("8000000000000000001", "8000000000000000002");
        Robolectric.buildService(AudioContentPlayService.class, new Intent("com.bytedance.byteautoservice.service.play")
                .putExtra("uri", secondAlbum + "&play_index=1&start_position=120000")).create().startCommand(0, 1);
        idle();
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        assertEquals("Why the Bridge Was Painted Blue", audio.getPlayingMedia().getTitle());
        assertTrue(audio.isPlaying());
        assertTrue(audio.getPosition() >= 120_000);
    }

    /**
     * The media desk asks again for the track that plays, with its start position; the listener then skips: the next
     * track starts at its beginning, not at the repeated request's position.
     */
    @Test
    public void nextTrackAfterARepeatedRequestStartsAtItsBeginning() throws InterruptedException {
        String link = ALBUM_LINK.replace("8000000000000000001", "8000000000000000002") + "&play_index=0&start_position=120000";
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        audio.stop(); // the player outlives a test
        Robolectric.buildActivity(AudioStartActivity.class, new Intent().putExtra("uri", link)).setup();
        TestApp.waitFor("the first track at the position", () -> "The Town With Two Clocks".equals(audio.getPlayingMedia().getTitle())
                && audio.hasPlayerPrepared() && audio.getPosition() >= 120_000);
        Robolectric.buildActivity(AudioStartActivity.class, new Intent().putExtra("uri", link)).setup();
        GlobalAudio.INSTANCE.next();
        TestApp.waitFor("the next track", () -> "Why the Bridge Was Painted Blue".equals(audio.getPlayingMedia().getTitle())
                && audio.hasPlayerPrepared());
        assertTrue(audio.getPosition() + " ms", audio.getPosition() < 120_000);
    }

    /** The app's own play link (PlayItems) sends an empty special_media_id: play_index picks the track, and no "not found" toast shows. */
    @Test
    public void emptySpecialMediaIdPlaysTheTrackAtPlayIndex() throws InterruptedException {
        IPlayWrapper audio = GlobalAudio.INSTANCE.obtainAudioPlay();
        Robolectric.buildActivity(AudioStartActivity.class, new Intent().putExtra("uri", ALBUM_LINK)).setup();
        TestApp.waitFor("the first album", () -> audio.getPlayingMedia().getTitle().startsWith("Episode"));
        Activity activity = Robolectric.buildActivity(AudioStartActivity.class, new Intent().putExtra("uri",
                ALBUM_LINK.replace("8000000000000000001", "8000000000000000002") + "&play_index=1&special_media_id=")).setup().get();
        TestApp.waitFor("the second album", () -> !audio.getPlayingMedia().getTitle().startsWith("Episode")
                && !audio.getPlayingMedia().getTitle().isEmpty());
        assertEquals("Why the Bridge Was Painted Blue", audio.getPlayingMedia().getTitle());
        assertFalse(ShadowToast.showedToast(activity.getString(
                com.bytedance.auto.lite20.uishell.R.string.uishell_play_fail_cuz_media_no_exist)));
    }
}
