/*
 * Holds the list of result tab names that Gson reads from the result_tabs key, with a toString
 * that prints the list.
 */
package com.bytedance.auto.lite20.search.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchConfig {
    @Expose
    @SerializedName("result_tabs")
    public List<String> resultTabs;

    @Override
    public String toString() {
        return "SearchConfig{" +
                "resultTabs=" + resultTabs +
                '}';
    }
}
