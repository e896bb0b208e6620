// Stand-in for the closed TTPlayer native player holder; there is no native player.
package com.ss.ttm.player;

public class TTPlayer {
    private static volatile String sTempFileDir;

    public static String getAppPath() {
        return System.getProperty("java.io.tmpdir");
    }

    public static void setTempFileDir(String dir) {
        sTempFileDir = dir;
    }
}
