// The start (`mvn -q test-compile exec:java`): the stand-in server on a free loopback port, the setting that points
// the app at it, then the app under Robolectric from its launcher, driven from standard input.
package com.lanranex.lansu.host;

import com.lanranex.lansu.server.StandInServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StandInServer server = StandInServer.start(0);
        System.setProperty("lansu.server", server.baseUrl());
        Result result = new JUnitCore().run(Host.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        server.stop();
        // Robolectric leaves a non-daemon main thread behind: without exit, exec:java waits forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
