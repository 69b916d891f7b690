/*
 * Log helpers write every line at error level through Log.e, whatever the message says. builderOf
 * starts the StringBuilder that logError and createLoggedRequest append to before logging.
 * createLoggedRequest logs first and then returns the same kind of POST builder as createRequest,
 * so nothing is sent here and the caller still adds a listener and sends it.
 */
package app.common.util.helpers;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/**
 * Small helpers repeated across the screens: log lines, JSON POST requests, text checks and row
 * inflation.
 */
public class DebugLog {

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends the error's message to the builder the caller passed, so that builder is changed as
     * well as logged.
     */
    public static void logError(ANError error, StringBuilder message, String tag) {
        message.append(error.getMessage());
        Log.e(tag, message.toString());
    }

    public static void logJson(String message, JSONObject json, String tag) {
        Log.e(tag, message + json);
    }

    public static ANRequest.PostRequestBuilder createRequest(String url, JSONObject body) {
        return new ANRequest.PostRequestBuilder(url).addJSONObjectBody(body);
    }

    public static ANRequest.PostRequestBuilder createLoggedRequest(JSONObject logged, StringBuilder message, String tag,
                                                                   String url, JSONObject body) {
        message.append(logged);
        Log.e(tag, message.toString());
        return createRequest(url, body);
    }

    /**
     * Both sides of the check are exact: the field's text is trimmed, so " abc " equals "abc", but
     * the comparison stays case-sensitive.
     */
    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().trim().equals(text);
    }

    public static StringBuilder appendTrimmedText(EditText editText, StringBuilder builder) {
        builder.append(editText.getText().toString().trim());
        return builder;
    }

    /**
     * The inflater comes from parent's context, while root and attach go to inflate unchanged, so
     * with attach false the new view is returned but not added.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
