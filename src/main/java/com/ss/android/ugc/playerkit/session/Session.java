package com.ss.android.ugc.playerkit.session;

/**
 * What is known about the play of one url: the source it plays, the bitrates chosen for it and
 * measured while playing, and the super-resolution decision. The bitrate selector and the url
 * processor fill it in, the reporters read it back.
 */
public class Session {
    /** The play url (the url model's uri) this session is for. */
    public String url;
    public String sourceId;

    /** Network speed the bitrate was chosen for. */
    public double speed;
    /** The chosen video bitrate and the bitrate the selector calculated. */
    public int bitrate;
    public double calcBitrate;
    public int audioBitrate;
    /** The bitrate the player reports while playing. */
    public float playBitrate;

    /** How many cdn urls the processor offered for the play. */
    public int cdnUrlCandidatesNum;

    /** The super-resolution decision code (100 = on) and whether super resolution is on. */
    public int preSuperResolution;
    public boolean isOpenSuperResolution;

    public Session(String url) {
        this.url = url;
    }
}
