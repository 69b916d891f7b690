/*
 * Gson model of one record, each field bound to the JSON key in its SerializedName. It holds a
 * person's name and picture, a place with coordinates, start and end places, vehicle and driving
 * details, the location date, and the isType, isSos and isTravel values. All are kept as strings,
 * and nothing is parsed or checked here.
 */
package app.circle.model;

import com.google.gson.annotations.SerializedName;

public class TravelRecord {


    @SerializedName("id")
    public String id;

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("profilePicture")
    public String profilePicture;

    @SerializedName("placeName")
    public String placeName;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("startPlace")
    public String startPlace;

    @SerializedName("endPlace")
    public String endPlace;

    @SerializedName("vehicleType")
    public String vehicleType;

    @SerializedName("vehicleNumber")
    public String vehicleNumber;

    @SerializedName("drivingType")
    public String drivingType;


    @SerializedName("locationDate")
    public String locationDate;


    @SerializedName("isType")
    public String isType;

    @SerializedName("isSos")
    public String isSos;

    @SerializedName("isTravel")
    public String isTravel;

}
