package com.belratec.travelerroute;

import backend.BackendServer;

/** Starts the backend stand-in once for the test JVM and points the app at it (traveler.backend.url). */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("traveler.backend.url", server.getUrl());
        }
        return server;
    }
}
