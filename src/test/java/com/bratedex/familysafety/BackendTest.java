package com.bratedex.familysafety;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;

import java.io.IOException;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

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
     * ButterKnife turns bound clicks back on with a post that Robolectric drops when a test ends right
     * after one: turn them on again, or every later bound click is ignored.
     */
    @Before
    public void enableBoundClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
