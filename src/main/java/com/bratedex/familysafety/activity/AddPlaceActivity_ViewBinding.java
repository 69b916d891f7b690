/*
 * Binds the places screen's views and three click handlers. The add icon opens
 * SavePlaceInMapActivity with "arg" set to "add" and "edit" set to "Add". The add button does the
 * same, but only after checking a "Create Place" entry in the module list stored as JSON under
 * "moduleInfo" in the default shared preferences. Back finishes the screen, and unbind clears the
 * view fields.
 */
package com.bratedex.familysafety.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

import app.common.base.shared.data.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddPlaceActivity_ViewBinding implements Unbinder {
    private AddPlaceActivity target;

    public AddPlaceActivity_ViewBinding(final AddPlaceActivity target, View view) {
        this.target = target;
        target.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        View imgAddView;
        // The add icon opens the map screen without the module check that the add button performs.
        imgAddView = Utils.findRequiredView(view, R.id.imgAdd, "field 'imgAdd' and method 'imgAdd'");
        ImageView imgAdd = Utils.castView(imgAddView, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
        imgAddView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                Activity activity = target;
                if (activity == null) {
                    throw null;
                }
                Intent intent = new Intent(activity, SavePlaceInMapActivity.class);
                intent.putExtra("arg", "add");
                intent.putExtra("edit", "Add");
                activity.startActivity(intent);
            }
        });
        target.placeListRecycler = Utils.findRequiredViewAsType(view, R.id.placeListRecycler, "field 'placeListRecycler'", RecyclerView.class);
        target.swipRefresh = Utils.findRequiredViewAsType(view, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
        target.llAddLayout = Utils.findRequiredViewAsType(view, R.id.llAddLayout, "field 'llAddLayout'", LinearLayout.class);

        Utils.findRequiredView(view, R.id.imgBack, "method 'imgBack'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.finish();
            }
        });

        Utils.findRequiredView(view, R.id.btnAddPlace, "method 'btnAddPlace'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {

                Activity activity = target;
                if (activity != null) {
                    try {
                        Intent intent;
                        Thread.sleep(1000);
                        String defaultValue = "";
                        JSONArray modules = null;
                        JSONObject placeModule = null;
                        boolean isActive = false;
                        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
                        String moduleInfo = sharedPref.getString("moduleInfo", defaultValue);
                        // An empty stored value is read as an object with an empty module array,
                        // so the loop finds nothing.
                        modules = new JSONObject(moduleInfo.isEmpty() ? "{\"module\":[]}" : moduleInfo).getJSONArray("module");
                        // Stops at the first entry named "Create Place"; that entry counts as
                        // active unless its isActive is exactly "0".
                        for (int i = 0; i < modules.length(); i++) {
                            JSONObject module = (JSONObject) modules.get(i);
                            if (module.getString("moduleName").equals("Create Place")) {
                                if(!module.getString("isActive").equals("0"))
                                    isActive = true;
                                placeModule = module;
                                break;
                            }
                        }
                        // No stored module info at all means the feature is treated as active.
                        if(moduleInfo.isEmpty())
                            isActive = true;

                        // Blocking needs both a found entry and an inactive flag, so a list
                        // without "Create Place" lets the click through. Example: an entry with
                        // isActive "0" shows its "msg" in an alert and stops, while isActive "1"
                        // opens the map screen.
                        if (!isActive && placeModule != null) {
                            AppUtils.showAlertDialog(activity, "Error", placeModule.getString("msg"));
                            return;
                        }
                        intent = new Intent(activity, SavePlaceInMapActivity.class);
                        intent.putExtra("arg", "add");
                        intent.putExtra("edit", "Add");

                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void unbind() {
        AddPlaceActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears only the four view fields; the listeners set on the views remain.
        target.txtTitle = null;
        target.placeListRecycler = null;
        target.swipRefresh = null;
        target.llAddLayout = null;
    }
}
