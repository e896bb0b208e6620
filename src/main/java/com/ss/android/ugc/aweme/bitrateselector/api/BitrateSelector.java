package com.ss.android.ugc.aweme.bitrateselector.api;

import com.ss.android.ugc.aweme.bitrateselector.api.bean.IBitRate;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.SelectedBitrate;

import java.util.List;
import java.util.Map;

/** Selects a video's bitrate; init builds (or rebuilds) the selection from a config. */
public interface BitrateSelector {

    void init(SelectorConfig config);

    /** Null until init was called. */
    SelectedBitrate select(List<? extends IBitRate> bitRates, Map<String, Object> conditions);
}
