/*
 * Gson model of a saved place: id, name, centre coordinates and rangeMeter. All of these are read
 * as strings.
 */
package app.circle.model;

import com.google.gson.annotations.SerializedName;

public class SafePlace {

    @SerializedName("placeId")
    public String placeId;

    @SerializedName("placeName")
    public String placeName;


    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("rangeMeter")
    public String rangeMeter;

}
