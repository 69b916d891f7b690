/*
 * Gson model of one location sample. The coordinates and time all arrive as strings.
 */
package app.circle.model;

import com.google.gson.annotations.SerializedName;

public class LocationPoint {

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("locationTime")
    public String locationTime;

}
