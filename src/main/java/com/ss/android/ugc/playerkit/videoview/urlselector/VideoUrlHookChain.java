package com.ss.android.ugc.playerkit.videoview.urlselector;

import java.util.List;

/**
 * Runs the hooks in order from index. Past the last hook the input's first url is played as it
 * is, so a chain always gives an output.
 */
public class VideoUrlHookChain implements VideoUrlHook.Chain {
    private final List<VideoUrlHook> hooks;
    private final Input input;
    private final int index;

    public VideoUrlHookChain(List<VideoUrlHook> hooks, Input input, int index) {
        this.hooks = hooks;
        this.input = input;
        this.index = index;
    }

    @Override
    public Input input() {
        return input;
    }

    @Override
    public Output proceed(Input input) {
        if (hooks == null || index >= hooks.size()) {
            return new Output(input == null ? null : input.firstUrl());
        }
        VideoUrlHookChain next = new VideoUrlHookChain(hooks, input, index + 1);
        Output output = hooks.get(index).intercept(next);
        return output != null ? output : next.proceed(input);
    }
}
