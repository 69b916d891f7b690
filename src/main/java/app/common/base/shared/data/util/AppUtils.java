package app.common.base.shared.data.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import app.circle.model.UserResponse;
import app.circle.state.UserInfoTypeToken;

/**
 * The app's shared helpers: the one progress dialog, alert dialogs, the password rule and the values
 * kept in preferences. Each value lives in its own preferences file, mostly under the key
 * "fileNamePrefs"; the login flag and the selected circle id are kept where the screens that read
 * them directly look.
 */
public class AppUtils {

    public static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog is showing.
     */
    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void showAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * At least one uppercase and one lowercase letter, 8 to 15 characters.
     */
    public static boolean isValidPassword(String password) {
        return password.matches("(?=.*[a-z])(?=.*[A-Z]).{8,15}");
    }

    public static String getRegisterId(Context context) {
        return getString(context, "registerId");
    }

    public static void saveRegisterId(Context context, String registerId) {
        putString(context, "registerId", registerId);
    }

    public static String getFcmToken(Context context) {
        return getString(context, "token");
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        context.getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putBoolean("login", loggedIn).apply();
    }

    public static String getMobileNumber(Context context) {
        return getString(context, "mobile");
    }

    public static void saveMobileNumber(Context context, String mobileNumber) {
        putString(context, "mobile", mobileNumber);
    }

    /**
     * Null when no user is stored.
     */
    public static UserResponse getUserSession(Context context) {
        String json = getString(context, "user");
        return json.isEmpty() ? null : new Gson().fromJson(json, new UserInfoTypeToken().getType());
    }

    public static void saveUserSession(Context context, UserResponse user) {
        putString(context, "user", user == null ? null : new Gson().toJson(user));
    }

    public static int getSelectedCirclePosition(Context context) {
        return getInt(context, "circle", 0);
    }

    public static void setSelectedCirclePosition(Context context, int position) {
        putInt(context, "circle", position);
    }

    /**
     * Kept under the key "circleidPrefs", where MainScreenActivity reads it.
     */
    public static void setSelectedCircleId(Context context, String circleId) {
        context.getSharedPreferences("circle_id", Context.MODE_PRIVATE).edit().putString("circleidPrefs", circleId).apply();
    }

    /**
     * Map type 0 to 3, the radio index of the map-type dialog.
     */
    public static int getMapType(Context context) {
        return getInt(context, "mapType", 0);
    }

    public static void setMapType(Context context, int mapType) {
        putInt(context, "mapType", mapType);
    }

    /**
     * The map dialog's yes/no choice: 0 yes, 1 no.
     */
    public static int getMapOption(Context context) {
        return getInt(context, "mapOption", 1);
    }

    public static void setMapOption(Context context, int option) {
        putInt(context, "mapOption", option);
    }

    /**
     * 1 metric, 0 imperial.
     */
    public static int getDistanceUnit(Context context) {
        return getInt(context, "unit", 1);
    }

    public static void setDistanceUnit(Context context, int unit) {
        putInt(context, "unit", unit);
    }

    private static String getString(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(file + "Prefs", "");
    }

    private static void putString(Context context, String file, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(file + "Prefs", value).apply();
    }

    private static int getInt(Context context, String file, int defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(file + "Prefs", defaultValue);
    }

    private static void putInt(Context context, String file, int value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(file + "Prefs", value).apply();
    }

    /**
     * The point distance metres away from from, towards heading (degrees clockwise from north), on
     * the earth's sphere.
     */
    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        distance /= 6371009.0;
        heading = Math.toRadians(heading);
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double sinLat = Math.cos(distance) * Math.sin(fromLat) + Math.sin(distance) * Math.cos(fromLat) * Math.cos(heading);
        double dLng = Math.atan2(Math.sin(distance) * Math.cos(fromLat) * Math.sin(heading), Math.cos(distance) - Math.sin(fromLat) * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng));
    }
}
