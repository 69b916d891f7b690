package com.bratedex.familysafety;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;

import java.io.IOException;

import backend.BackendServer;

/**
 * Starts the backend replacement once, on a free loopback port, and points the app's requests at it.
 */
public abstract class BackendTest {

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("familysafety.backend", server.url());
        }
    }

    /**
     * Runs what the main thread has queued: the replies of the requests sent so far.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs what a test left queued before Robolectric drops it, among it ButterKnife's re-enabling of
     * clicks after a bound view was clicked (else every later bound click is ignored).
     */
    @After
    public void idleAfterTest() {
        idle();
    }
}
