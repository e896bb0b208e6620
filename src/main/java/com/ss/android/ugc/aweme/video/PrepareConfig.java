package com.ss.android.ugc.aweme.video;

/**
 * How a play is prepared. The tag, when set, names the prepare in the player's logs and reports;
 * Normal has none.
 */
public enum PrepareConfig {
    Normal(null);

    private final String tag;

    PrepareConfig(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
