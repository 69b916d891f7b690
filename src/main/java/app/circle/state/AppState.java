/*
 * Static fields shared across the app: load flags, safe places, last coordinates and address,
 * current place name, unread count and profile bitmap. Any code can read or replace them, and
 * nothing here synchronizes access.
 */
package app.circle.state;

import android.graphics.Bitmap;

import app.circle.model.SafePlace;

import java.util.ArrayList;

public class AppState {


    public static boolean profileLoaded;


    public static boolean drawerCirclePicked = false;

    public static ArrayList<SafePlace> safePlaces = new ArrayList<>();
    /**
     * Both coordinates read 0.0 until first assigned.
     */
    public static double lastLatitude;
    public static double lastLongitude;
    public static String currentAddress;
    public static String currentPlaceName = "";
    public static String unreadCount = "0";

    public static Bitmap profileBitmap;

}
