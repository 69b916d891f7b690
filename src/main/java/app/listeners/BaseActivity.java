package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: the log tag, under each name the screens and their listeners read.
 */
public class BaseActivity extends AppCompatActivity {

    public String logTag = getClass().getSimpleName();
    public String TAG = logTag;
    public String tag = logTag;
}
