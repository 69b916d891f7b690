package app.circle.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one chat message; date and time arrive as separate strings.
 */
public class ChatMessage {

    @SerializedName("messageId")
    public String messageId;

    @SerializedName("message")
    public String message;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    @SerializedName("sentReceive")
    public String sentReceive;

    @SerializedName("fullName")
    public String fullName;

    /**
     * Set on pushed messages only: the conversation (circleId as the chat requests send it) and its
     * messageType, "0" one-to-one or "1" group.
     */
    @SerializedName("circleId")
    public String circleId;

    @SerializedName("messageType")
    public String messageType;

}
