/*
 * Opens a chat for a tapped circle member unless the stored module settings mark the "Single Chat"
 * module inactive. The settings are read from default shared preferences under "moduleInfo" as a
 * JSON object holding a "module" array, and the first entry named "Single Chat" decides the
 * outcome.
 */
package app.listeners;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.bratedex.familysafety.activity.ChatActivity;
import com.bratedex.familysafety.activity.MessageActivity;
import com.bratedex.familysafety.adapter.CircleMemberListAdapter;

import app.common.base.shared.data.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircleMemberClickHandler implements CircleMemberListAdapter.OnMemberClickListener {
    public final MessageActivity activity;

    public CircleMemberClickHandler(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onItemClick(int position) {
        try {
            // Pauses the calling thread for one second before the check.
            Thread.sleep(1000);

            String moduleInfo = PreferenceManager.getDefaultSharedPreferences(this.activity).getString("moduleInfo", "");
            // An empty stored value is parsed as an empty module array, so the loop below finds
            // nothing.
            JSONArray modules = new JSONObject(moduleInfo.isEmpty() ? "{\"module\":[]}" : moduleInfo).getJSONArray("module");
            JSONObject chatModule = null;
            boolean isChatActive = false;
            for (int i = 0; i < modules.length(); i++) {
                JSONObject module = (JSONObject) modules.get(i);
                if (module.getString("moduleName").equals("Single Chat")) {
                    // Any isActive value other than "0" counts as active.
                    isChatActive = !module.getString("isActive").equals("0");
                    chatModule = module;
                    break;
                }
            }
            // Chat opens when no settings are stored, when the module is active or when no "Single
            // Chat" entry exists; only an entry with isActive "0" leads to the alert.
            if (moduleInfo.isEmpty() || isChatActive || chatModule == null) {
                Intent intent = new Intent(this.activity, ChatActivity.class);
                // position is the adapter i of the tapped member.
                intent.putExtra("position", position);
                this.activity.startActivity(intent);
            } else {
                // The alert text is that module entry's own "msg" field.
                AppUtils.showAlertDialog(this.activity, "Error", chatModule.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
