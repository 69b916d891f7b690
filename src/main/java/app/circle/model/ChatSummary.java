/*
 * Gson model of one chat summary row, each field bound to its SerializedName key. Every value, the
 * unread count included, is kept as a string.
 */
package app.circle.model;

import com.google.gson.annotations.SerializedName;

public class ChatSummary {

    @SerializedName("circleId")
    public String circleId;

    @SerializedName("memberId")
    public String memberId;

    @SerializedName("senderFullname")
    public String senderFullname;

    @SerializedName("profilePicture")
    public String profilePicture;

    @SerializedName("lastMessage")
    public String lastMessage;

    @SerializedName("dateTime")
    public String dateTime;

    @SerializedName("unreadCount")
    public String unreadCount;

}
