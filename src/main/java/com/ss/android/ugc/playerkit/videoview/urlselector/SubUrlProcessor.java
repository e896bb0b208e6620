/*
 * Turns a subtitle track's CaptionInfo into ProcessSubUrlData, along the same path as
 * AudioUrlProcessor. noProcessUrl fills url from the first list entry plus the key and language
 * fields. processUrl builds that result, then runs the whole url list through the hook chain and
 * overwrites url with the chain's answer.
 */
package com.ss.android.ugc.playerkit.videoview.urlselector;

import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.ProcessSubUrlData;
import com.ss.android.ugc.playerkit.simapicommon.model.CaptionInfo;

import java.util.Collections;
import java.util.List;

/**
 * Picks the url of a subtitle track. processUrl passes the track's urls through the url hook
 * chain; noProcessUrl plays the first url.
 */
public class SubUrlProcessor implements ISubUrlProcessor {
    private final List<VideoUrlHook> hooks;

    /**
     * A null or empty hook list becomes a single DEFAULT hook, so the chain always has a link to
     * run.
     */
    public SubUrlProcessor(List<VideoUrlHook> hooks, int defaultCDNTimeoutTime) {
        this.hooks = hooks != null && !hooks.isEmpty() ? hooks : Collections.singletonList(VideoUrlHook.DEFAULT);
    }

    @Override
    public ProcessSubUrlData processUrl(CaptionInfo captionInfo, PlayerConfig.Type playerType) {
        ProcessSubUrlData data = noProcessUrl(captionInfo, playerType);
        // Null here means captionInfo was null or had no urls. That is why
        // captionInfo.getUrlList() below is read without another null check.
        if (data == null) {
            return null;
        }
        // Unlike the audio path, the full list is read again from captionInfo, because
        // noProcessUrl stores only the first url in data.
        String[] urls = captionInfo.getUrlList().toArray(new String[0]);
        Input input = new Input(null, data.urlKey, urls);
        Output output = new VideoUrlHookChain(hooks, input, 0).proceed(input);
        // A chain answer with a null url leaves the first url in place.
        if (output != null && output.url != null) {
            data.url = output.url;
        }
        return data;
    }

    @Override
    public ProcessSubUrlData noProcessUrl(CaptionInfo captionInfo, PlayerConfig.Type playerType) {
        if (captionInfo == null || captionInfo.getUrlList() == null || captionInfo.getUrlList().isEmpty()) {
            return null;
        }
        ProcessSubUrlData data = new ProcessSubUrlData();
        data.url = captionInfo.getUrlList().get(0);
        data.urlKey = captionInfo.getUrlKey();
        data.languageId = captionInfo.getLanguageId();
        data.language = captionInfo.getLanguage();
        return data;
    }
}
