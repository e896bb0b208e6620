package com.ss.android.ugc.playerkit.model;

/**
 * One CDN request the media data loader logged, read from its JSON log ("key", "url", "ip").
 * type tells where the entry came from; 1 is the data loader's callback or log queue.
 */
public class CDNLog {
    public String key;
    public String url;
    public String ip;
    public int type;
}
