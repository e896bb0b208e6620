/*
 * Turns an audio track into ProcessAudioUrlData. noProcessUrl copies the track's urls, key, info
 * id and bitrate and plays the first url. processUrl starts from that result and replaces url with
 * the hook chain's answer, keeping the first url when the chain gives no url.
 */
package com.ss.android.ugc.playerkit.videoview.urlselector;

import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.ProcessAudioUrlData;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudio;

import java.util.Collections;
import java.util.List;

/**
 * Picks the url of an extra audio track. processUrl passes the track's urls through the same url
 * hook chain as video (so the cache proxy hook applies); noProcessUrl plays the first url.
 */
public class AudioUrlProcessor implements IAudioUrlProcessor {
    private final List<VideoUrlHook> hooks;

    /**
     * A null or empty hook list becomes a single DEFAULT hook, so the chain always has at least
     * one link. A non-empty list is kept by reference.
     */
    public AudioUrlProcessor(List<VideoUrlHook> hooks, int defaultCDNTimeoutTime) {
        this.hooks = hooks != null && !hooks.isEmpty() ? hooks : Collections.singletonList(VideoUrlHook.DEFAULT);
    }

    @Override
    public ProcessAudioUrlData processUrl(SimAudio audio, PlayerConfig.Type playerType) {
        ProcessAudioUrlData data = noProcessUrl(audio, playerType);
        // A null result, meaning no track or no urls, is returned before any hook runs.
        if (data == null || data.playUrls == null || data.playUrls.length == 0) {
            return data;
        }
        // The model is null for audio, so hooks see only the key and urls; index 0 starts at the
        // first hook.
        Input input = new Input(null, data.urlKey, data.playUrls);
        Output output = new VideoUrlHookChain(hooks, input, 0).proceed(input);
        if (output != null && output.url != null) {
            data.url = output.url;
        }
        return data;
    }

    @Override
    public ProcessAudioUrlData noProcessUrl(SimAudio audio, PlayerConfig.Type playerType) {
        if (audio == null || audio.getUrlList() == null || audio.getUrlList().isEmpty()) {
            return null;
        }
        ProcessAudioUrlData data = new ProcessAudioUrlData();
        data.playUrls = audio.getUrlList().toArray(new String[0]);
        data.url = data.playUrls[0];
        data.urlKey = audio.getUrlKey();
        // A missing info id becomes -1 and a missing bitrate 0, so null boxed values are never
        // unboxed.
        data.infoId = audio.getInfoId() == null ? -1 : audio.getInfoId();
        data.bitRate = audio.getBitRate() == null ? 0 : audio.getBitRate();
        return data;
    }
}
