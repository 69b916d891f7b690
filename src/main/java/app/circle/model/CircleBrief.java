/*
 * Gson model holding only a circle's id and name.
 */
package app.circle.model;

import com.google.gson.annotations.SerializedName;

public class CircleBrief {

    @SerializedName("circleId")
    public String circleId;

    @SerializedName("circleName")
    public String circleName;
}
