package com.bytedance.auto.lite;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.server.StandInServer;

/** A test class that runs the app against the local stand-in backend, started once for the class. */
public abstract class StandInTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = TestApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
