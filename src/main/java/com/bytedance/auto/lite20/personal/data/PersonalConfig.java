/*
 * Gson model of the personal-page configuration. It holds a cast-support flag, a list of entrance
 * names, and one PageConfig each for the like, collect and history pages. When Gson is built to
 * require @Expose, only the annotated fields are read or written.
 */
package com.bytedance.auto.lite20.personal.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalConfig {

    @Expose
    @SerializedName("bytecast")
    public ByteCastConfig byteCastConfig;

    @Expose
    @SerializedName("entrances")
    public List<String> entrances;

    @Expose
    @SerializedName("like")
    public PageConfig likeConfig;

    @Expose
    @SerializedName("collect")
    public PageConfig collectConfig;

    @Expose
    @SerializedName("history")
    public PageConfig historyConfig;

    public class ByteCastConfig {
        @Expose
        @SerializedName("support")
        public boolean support;

        @Override
        public String toString() {
            return "ByteCastConfig{" +
                    "support=" + support +
                    '}';
        }
    }

    public class PageConfig {
        /**
         * Stays false when the key is absent, because Gson leaves a boolean field at its default.
         */
        @Expose
        @SerializedName("support_delete")
        public boolean supportDelete;
        @Expose
        @SerializedName("tabs")
        public List<String> tabs;

        @Override
        public String toString() {
            return "PageConfig{" +
                    "supportDelete=" + supportDelete +
                    ", tabs=" + tabs +
                    '}';
        }
    }

    /**
     * byteCastConfig is not part of this string, so its support flag does not appear in logs built
     * from it.
     */
    @Override
    public String toString() {
        return "PersonalConfig{" +
                "entrances=" + entrances +
                ", likeConfig=" + likeConfig +
                ", collectConfig=" + collectConfig +
                ", historyConfig=" + historyConfig +
                '}';
    }
}
