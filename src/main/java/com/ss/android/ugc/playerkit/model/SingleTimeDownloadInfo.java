package com.ss.android.ugc.playerkit.model;

/**
 * One download of a media key (a single request's bytes and time), listed for the play reports.
 * The engine preloader keeps no such list, so none are handed out yet.
 */
public class SingleTimeDownloadInfo {
}
