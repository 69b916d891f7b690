/*
 * Holds one circle and its members. Gson can fill it through the JSON keys, or code can set the
 * fields one by one as LoadCirclesCallback does.
 */
package app.circle.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Circle {

    @SerializedName("registerId")
    public String registerId;

    @SerializedName("circleId")
    public String circleId;

    @SerializedName("circleName")
    public String circleName;

    @SerializedName("createDate")
    public String createDate;

    /**
     * createFullName has no annotation, so Gson binds it by its field name.
     */
    public String createFullName;

    /**
     * members maps by field name to a "members" key, while LoadCirclesCallback fills it from
     * "memberList" itself. It stays null until set.
     */
    public ArrayList<CircleMember> members;

    public ArrayList<CircleMember> getMembers() {
        return members;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setMembers(ArrayList<CircleMember> members) {
        this.members = members;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateFullName(String createFullName) {
        this.createFullName = createFullName;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }
}
