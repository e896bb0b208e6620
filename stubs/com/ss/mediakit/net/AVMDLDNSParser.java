// Stand-in for the closed media data loader's DNS parser; it keeps the net client maker the app gives it.
package com.ss.mediakit.net;

public class AVMDLDNSParser {
    private static volatile Object sClientMaker;

    public static void setClientMaker(Object maker) {
        sClientMaker = maker;
    }

    public static Object getClientMaker() {
        return sClientMaker;
    }
}
