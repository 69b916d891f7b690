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

}
