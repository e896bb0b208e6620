// Stand-in for the play event reporter SDK's video info record (the url a play finally used).
package com.ss.android.ugc.aweme.playereventreporter;

public class VideoInfo {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
