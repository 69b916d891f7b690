/*
 * Gson model of a user profile: register id, full name, mobile number and picture.
 */
package app.circle.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("registerId")
    public String registerId;

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("mobileNo")
    public String mobileNo;

    @SerializedName("profilePicture")
    public String profilePicture;


    /**
     * Only registerId has a getter, so other fields are read directly.
     */
    public String getRegisterId() {
        return registerId;
    }
}
