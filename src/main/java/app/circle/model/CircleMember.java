/*
 * Gson model of one circle member: identity, picture, and the last reported location with battery,
 * speed and online values. Every value, coordinates and flags included, is a string, so callers
 * parse any numbers themselves.
 */
package app.circle.model;

import com.google.gson.annotations.SerializedName;

public class CircleMember {

    @SerializedName("memberId")
    public String memberId;

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("profilePicture")
    public String profilePicture;


    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("battery")
    public String battery;

    @SerializedName("speed")
    public String speed;

    @SerializedName("locationDate")
    public String locationDate;

    @SerializedName("isSpeed")
    public String isSpeed;

    @SerializedName("alertSpeed")
    public String alertSpeed;

    @SerializedName("isOnline")
    public String isOnline;

}
