package com.bytedance.auto.lite20.search.data;

import serialization.Exposed;
import serialization.SerializedKey;

import java.util.List;

public class SearchConfig {
    /**
     * Maps the result_tabs key; the list stays null until something assigns it.
     */
    @Exposed
    @SerializedKey("result_tabs")
    public List<String> resultTabs;

    @Override
    public String toString() {
        return "SearchConfig{" +
                "resultTabs=" + resultTabs +
                '}';
    }
}
