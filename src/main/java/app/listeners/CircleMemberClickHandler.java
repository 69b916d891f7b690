package app.listeners;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.bratedex.familysafety.activity.ChatActivity;
import com.bratedex.familysafety.activity.MessageActivity;
import com.bratedex.familysafety.adapter.CircleMemberListAdapter;

import app.common.base.shared.data.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opens the chat for the tapped member unless the stored module info marks the "Single Chat"
 * module as inactive.
 */
public class CircleMemberClickHandler implements CircleMemberListAdapter.OnMemberClickListener {
    public final MessageActivity activity;

    public CircleMemberClickHandler(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onItemClick(int i) {
        try {
            Thread.sleep(1000);

            String string = PreferenceManager.getDefaultSharedPreferences(this.activity).getString("moduleInfo", "");
            JSONArray jSONArray = new JSONObject(string.isEmpty() ? "{\"module\":[]}" : string).getJSONArray("module");
            JSONObject jSONObject = null;
            boolean isChatActive = false;
            // Stops at the first module named "Single Chat". isActive "0" turns chat off; any
            // other value turns it on.
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject module = (JSONObject) jSONArray.get(i2);
                if (module.getString("moduleName").equals("Single Chat")) {
                    isChatActive = !module.getString("isActive").equals("0");
                    jSONObject = module;
                    break;
                }
            }
            if (string.isEmpty() || isChatActive || jSONObject == null) {
                Intent intent = new Intent(this.activity, ChatActivity.class);
                // position is the adapter index of the tapped member.
                intent.putExtra("position", i);
                this.activity.startActivity(intent);
            } else {
                // The refusal text comes from that module's own msg field.
                AppUtils.showAlertDialog(this.activity, "Error", jSONObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
