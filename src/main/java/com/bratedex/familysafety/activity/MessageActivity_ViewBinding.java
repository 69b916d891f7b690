/*
 * Connects MessageActivity's view fields to the views in its layout and wires two clicks. The
 * llGroup click reads the stored moduleInfo preference and either opens GroupChatActivity or shows
 * the module's message in an alert. The imgBack click finishes the activity. unbind clears the
 * eight view fields and drops the activity reference.
 */
package com.bratedex.familysafety.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

import app.common.base.shared.data.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; unbind treats null as meaning the bindings were
     * already cleared.
     */
    private MessageActivity target;
    
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.recyclerMyCircle = Utils.findRequiredViewAsType(source, R.id.recyclerMyCircle, "field 'recyclerMyCircle'", RecyclerView.class);
        target.recyclerCircleMember = Utils.findRequiredViewAsType(source, R.id.recyclerCircleMember, "field 'recyclerCircleMember'", RecyclerView.class);
        target.txtLatter = Utils.findRequiredViewAsType(source, R.id.txtLatter, "field 'txtLatter'", TextView.class);
        target.txtCircleName = Utils.findRequiredViewAsType(source, R.id.txtCircleName, "field 'txtCircleName'", TextView.class);
        target.txtLastMessage = Utils.findRequiredViewAsType(source, R.id.txtLastMessage, "field 'txtLastMessage'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtMessageCounter = Utils.findRequiredViewAsType(source, R.id.txtMessageCounter, "field 'txtMessageCounter'", TextView.class);
        // The llGroup view is not kept in a field; only its click listener is attached.
        Utils.findRequiredView(source, R.id.llGroup, "method 'llGroup'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                try {
                    Thread.sleep(1000);
                    boolean isModuleActive = false;
                    // Looks up the stored module settings the same way the member click does, but
                    // checks the "Group Chat" entry.
                    String moduleDetails = PreferenceManager.getDefaultSharedPreferences(target).getString("moduleInfo", "");
                    JSONArray aryModules = new JSONObject(moduleDetails.isEmpty() ? "{\"module\":[]}" : moduleDetails).getJSONArray("module");
                    JSONObject currentModuleData = null;
                    for (int i = 0; i < aryModules.length(); i++) {
                        JSONObject tempModule = (JSONObject) aryModules.get(i);
                        if (tempModule.getString("moduleName").equals("Group Chat")) {
                            // Any isActive other than "0" counts as active.
                            isModuleActive = !tempModule.getString("isActive").equals("0");
                            currentModuleData = tempModule;
                            break;
                        }
                    }
                    // A disabled group chat module shows its message instead of opening the chat
                    if (moduleDetails.isEmpty() || isModuleActive || currentModuleData == null) {
                        Intent intent = new Intent(target, GroupChatActivity.class);
                        // Passes the circle position copied in onCreate, not a row index.
                        intent.putExtra("position", target.position);
                        target.startActivity(intent);
                    } else {
                        AppUtils.showAlertDialog(target, "Error", currentModuleData.getString("msg"));
                    }
                } catch (Exception e) {
                    // Exceptions, including bad stored JSON, are only logged, and nothing opens.
                    e.printStackTrace();
                }
            }
        });
        Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Closes MessageActivity and returns to the previous screen.
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.txtTitle = null;
        target.recyclerMyCircle = null;
        target.recyclerCircleMember = null;
        target.txtLatter = null;
        target.txtCircleName = null;
        target.txtLastMessage = null;
        target.txtTime = null;
        target.txtMessageCounter = null;
    }
}
