package app.listeners;

import android.util.Log;

import com.bratedex.familysafety.activity.MessageActivity;

import app.circle.model.CircleBrief;

import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the circle list into MessageActivity's shared static list, then fetches the members of the
 * chosen circle.
 */
public class CircleListResponseHandler implements f_2 {
    public final MessageActivity activity;

    public CircleListResponseHandler(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void a(a_2 apiError) {
        // Only logs the failure; nothing is shown to the user.
        Log.e(this.activity.logTag, d.b.b.a.a_2.a("error : ").append(apiError.getMessage()).toString());
        j.a();
    }

    @Override
    public void a(JSONObject jSONObject) {
        d.b.b.a.a_2.a("getCircleList : ", jSONObject, this.activity.logTag);
        try {
            String string = jSONObject.getString("status");
            jSONObject.getString("msg");
            if (string.equals("1")) {
                j.a();
                d.g.c.j gson = new d.g.c.j();
                // Cleared first, so the list holds only the circles from this reply.
                MessageActivity.circleChats.clear();
                ArrayList<CircleBrief> arrayList = (ArrayList) gson.a(jSONObject.getJSONArray("info").toString(), new d.g.c.d0.a_2<ArrayList<CircleBrief>>() {}.b);
                MessageActivity.circleChats.addAll(arrayList);
                this.activity.chatAdapter.notifyDataSetChanged();
                // With more than one circle, the activity's saved position picks the circle. With
                // exactly one circle, index 0 is used.
                if (MessageActivity.circleChats.size() > 1) {
                    this.activity.circleId = ((CircleBrief) MessageActivity.circleChats.get(this.activity.position)).circleId;
                } else {
                    this.activity.circleId = ((CircleBrief) MessageActivity.circleChats.get(0)).circleId;
                }
                this.activity.fetchCircleMembers(true);
                return;
            }
            // Any status other than "1" ends here without touching the list.
            j.a();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
