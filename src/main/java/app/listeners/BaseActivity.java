package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: the log tag that the screens and their listeners log under.
 */
public class BaseActivity extends AppCompatActivity {

    public String logTag = getClass().getSimpleName();
}
