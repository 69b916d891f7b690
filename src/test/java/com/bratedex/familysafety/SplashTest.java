/*
 * Robolectric tests that build the splash activity against the test backend's store and let the
 * main looper run for three seconds. Each test then checks where the activity leads: the login
 * screen, a no-connection dialog, or an update dialog. Tests that change the shared store put it
 * back afterwards, the module list in a finally block and the update flag in an @After method.
 */
package com.bratedex.familysafety;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.SplashScreenActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.listeners.SplashResponseListener;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends BackendTest {

    @Before
    public void grantPermissions() {
        // Runs before every test through the shadow application, so the activity is built with
        // these three permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void noForcedUpdate() {
        // forcedUpdateShowsTheUpdateDialog turns this flag on in the shared store; clearing it
        // after each test keeps it out of later tests.
        server.store().forceUpdate = false;
    }

    private SplashScreenActivity startSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the main looper's clock by three seconds and runs the work posted or delayed
        // within that span, so the assertions see what the activity has done by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void signedOutUserIsRoutedToLogin() {
        SplashScreenActivity splash = startSplash();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutALoginEntryOrAnyModuleListLoginStillOpens() throws Exception {
        // The entry is removed for this launch only; the finally block puts it back even if
        // startup throws, so other tests find it.
        server.store().modules.remove("Login");
        SplashScreenActivity splash;
        try {
            splash = startSplash();
        } finally {
            server.store().modules.put("Login", true);
        }
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // a first launch, before any module list is kept
        keepModules("");
        // Feeds the listener a reply with status "0" and an empty msg directly, with no request to
        // the backend, then idles the looper again so its work runs.
        new SplashResponseListener(splash).onResponse(new JSONObject().put("status", "0").put("msg", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsTheErrorDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        startSplash();
        // Reads the text from the platform message view of the latest dialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please check your internet connection", message.getText().toString());
    }

    @Test
    public void forcedUpdateShowsTheUpdateDialog() {
        server.store().forceUpdate = true;
        SplashScreenActivity splash = startSplash();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.youAreNotUpdatedMessage), shadowOf(dialog).getMessage().toString());
        // getNextStartedActivity gives null when no activity was started, so this asserts the
        // update dialog stops the splash from moving on.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
