/*
 * Wraps the "userInfo" object of a reply so Gson reads it as a nested UserInfo.
 */
package app.circle.model;

import com.google.gson.annotations.SerializedName;

public class UserResponse {
    @SerializedName("userInfo")
    public UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
