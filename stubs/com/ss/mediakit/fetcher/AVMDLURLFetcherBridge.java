// Stand-in for the closed media data loader's bridge that holds the url fetcher maker.
package com.ss.mediakit.fetcher;

public class AVMDLURLFetcherBridge {
    private static volatile AVMDLURLFetcherMakerInterface sFetcherMaker;

    public static void setFetcherMaker(AVMDLURLFetcherMakerInterface maker) {
        sFetcherMaker = maker;
    }

    public static AVMDLURLFetcherMakerInterface getFetcherMaker() {
        return sFetcherMaker;
    }
}
