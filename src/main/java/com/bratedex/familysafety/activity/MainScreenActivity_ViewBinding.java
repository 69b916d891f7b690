/*
 * Wires the main screen's views and click actions onto a MainScreenActivity instance through
 * ButterKnife's Unbinder contract. The constructor finds each required view in the given source
 * view and stores seven of them in fields of the activity. It attaches debounced click listeners
 * that start activities, show bottom sheets or dialogs, or open and close the navigation drawer.
 * Several handlers read static state on MainScreenActivity (circles, selectedCirclePosition,
 * latitude, longitude) when the tap happens, not when binding runs. unbind() clears those seven
 * fields and the stored target, and it may succeed only once.
 */
package com.bratedex.familysafety.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.dialog.AddBottomSheetDialog;
import com.bratedex.familysafety.dialog.AddPlaceSheetDialog;
import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog;

import app.common.base.shared.data.util.AppUtils;
import app.listeners.FirstOptionCheckedListener;
import app.listeners.SecondOptionCheckedListener;
import app.listeners.MultiOptionCheckedListener;
import app.listeners.MainScreenMode1CheckListener;
import app.listeners.MainScreenMode2CheckListener;
import app.listeners.MainScreenMode3CheckListener;
import app.listeners.MainScreenMode0ClickListener;
import app.listeners.MainScreenMode1ClickListener;
import app.listeners.FilterOption2Listener;
import app.listeners.FilterOption3Listener;
import app.listeners.MainDialogDismissListener;
import app.listeners.LogoutClickListener;
import app.listeners.MainScreenOption0Listener;
import app.listeners.MainScreenOption1Listener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds one activity instance; the constructor does all lookups and listener setup, and unbind()
 * undoes only the field assignments.
 */
public class MainScreenActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind() sets it to null, and a null value marks the binding as already
     * cleared.
     */
    private MainScreenActivity target;

    /**
     * Every id looked up here must exist in source: ButterKnife's findRequiredView and
     * findRequiredViewAsType throw an exception if a view is missing or has the wrong type, and
     * the quoted description string goes into that exception's message.
     */
    public MainScreenActivity_ViewBinding(final MainScreenActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a listener; each findRequiredView call reassigns it just
        // before setOnClickListener, so each listener lands on the view looked up right above it.
        View view;
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.txtCounterNoti = Utils.findRequiredViewAsType(source, R.id.txtCounterNoti, "field 'txtCounterNoti'", TextView.class);
        target.drawerProfile = Utils.findRequiredViewAsType(source, R.id.drawerProfile, "field 'drawerProfile'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imgSosAlert, "field 'imgSosAlert' and method 'imgSosAlert'");
        // Only checks the view type; the view is not kept in a field
        Utils.castView(view, R.id.imgSosAlert, "field 'imgSosAlert'", ImageView.class);
        // DebouncingOnClickListener drops a repeat click that arrives while the previous one is
        // still being handled, so a quick double tap does not start two activities or show two
        // sheets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // With an empty circles list only a toast is shown. Otherwise the static
                // coordinates held at tap time are passed as the "Lat" and "Lng" extras.
                if (MainScreenActivity.circles.size() == 0) {
                    Toast.makeText(target, "Please Join Circle or Add Circle after use this function.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(target, SosAlertActivity.class);
                    intent.putExtra("Lat", MainScreenActivity.latitude);
                    intent.putExtra("Lng", MainScreenActivity.longitude);
                    target.startActivity(intent);
                }
            }
        });
        target.txtProfileName = Utils.findRequiredViewAsType(source, R.id.txtProfileName, "field 'txtProfileName'", TextView.class);
        target.circleListRecycler = Utils.findRequiredViewAsType(source, R.id.circleListRecycler, "field 'circleListRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'imgDelete'");
        target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The dialog gets whatever selectedCirclePosition holds when the icon is tapped.
                new DeleteBottomSheetDialog(MainScreenActivity.selectedCirclePosition).show(target.getSupportFragmentManager(), "");
            }
        });
        view = Utils.findRequiredView(source, R.id.dialogAddPlace, "field 'dialogAddPlace' and method 'dialogAddPlace'");
        target.dialogAddPlace = Utils.castView(view, R.id.dialogAddPlace, "field 'dialogAddPlace'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A new sheet instance is created on every tap and shown with an empty fragment
                // tag.
                new AddPlaceSheetDialog().show(target.getSupportFragmentManager(), "");
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMenu, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Opens the drawer at its start edge; the other handlers close it with LEFT, which
                // names the same edge in a left-to-right layout.
                target.drawerLayout.openDrawer(Gravity.START);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMyCircle, "method 'llMyCircle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Tapping "my circle" in the drawer only closes the drawer and leaves the main
                // screen as it is.
                target.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogout, "method 'btnLogout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(target);
                builder.setMessage("Do you really want to logout?");
                // Not cancelable, so the back key or a tap outside the dialog does not close it;
                // the user has to pick one of the two buttons, and each button's listener is
                // handed the activity.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new LogoutClickListener(target));
                builder.setNegativeButton("CANCLE", new MainDialogDismissListener(target));
                builder.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtPremium, "method 'txtPremium'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This entry starts no activity; it closes the drawer and shows a short toast.
                target.drawerLayout.closeDrawer(Gravity.LEFT);
                Toast.makeText(target, "Premium", Toast.LENGTH_SHORT).show();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSettings, "method 'txtSettings'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The settings screen is started first and the drawer is closed afterwards, so the
                // drawer is shut when the user comes back.
                target.startActivity(new Intent(target, SettingActivity.class));
                target.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtRateUs, "method 'txtRateUs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Builds the rating prompt. The positive button passes the dialog and button index
                // to the activity's openPlayStore. The other two buttons and the dismiss event go
                // to static methods of MainScreenActivity.
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(target, R.style.Theme_MaterialComponents_DayNight_Dialog);
                builder.setTitle(R.string.rate_app_title);
                builder.setMessage(R.string.rate_app_message);
                builder.setPositiveButton(R.string.rate_btn_pos, (dialogInterface, which) -> target.openPlayStore(dialogInterface, which));
                builder.setNegativeButton(R.string.rate_btn_neg, MainScreenActivity::onDialogConfirmed);
                builder.setNeutralButton(R.string.rate_btn_nut, MainScreenActivity::onDialogCancelled);
                // An AlertDialog dismisses itself after any button press, so this listener runs
                // after every close, including after the three buttons, not only when the dialog
                // is backed out of.
                builder.setOnDismissListener(MainScreenActivity::onDialogIgnored);
                builder.show();
                target.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtPrivacy, "method 'txtPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // If no installed app can handle the VIEW intent, startActivity throws; the
                // exception is caught and printed, and the drawer still closes below.
                try {
                    target.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://app.example/privacy-policy")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                target.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgChat, "method 'imgChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Chat needs at least one circle; the drawer is closed only when the chat screen
                // is started.
                if (MainScreenActivity.circles.size() > 0) {
                    target.startActivity(new Intent(target, MessageActivity.class));
                    target.drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    Toast.makeText(target, "Please join circle!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.imgMapType, "method 'imgMapType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A new map-type dialog is built on every tap. requestWindowFeature must run
                // before setContentView, because Android rejects window features once content has
                // been added.
                Dialog dialog = new Dialog(target);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Makes the dialog window fill the screen in both directions.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_map_type);
                LinearLayout llNormal = (LinearLayout) dialog.findViewById(R.id.llNormal);
                LinearLayout llHybride = (LinearLayout) dialog.findViewById(R.id.llHybride);
                LinearLayout llSatelite = (LinearLayout) dialog.findViewById(R.id.llSatelite);
                LinearLayout llTerrain = (LinearLayout) dialog.findViewById(R.id.llTerrain);
                RadioButton cbNormal = (RadioButton) dialog.findViewById(R.id.cbNormal);
                RadioButton cbHybride = (RadioButton) dialog.findViewById(R.id.cbHybride);
                RadioButton cbSatelite = (RadioButton) dialog.findViewById(R.id.cbSatelite);
                RadioButton cdTerrain = (RadioButton) dialog.findViewById(R.id.cdTerrain);
                LinearLayout llYes = (LinearLayout) dialog.findViewById(R.id.llYes);
                LinearLayout llNo = (LinearLayout) dialog.findViewById(R.id.llNo);
                RadioButton cbYes = (RadioButton) dialog.findViewById(R.id.cbYes);
                RadioButton cbNo = (RadioButton) dialog.findViewById(R.id.cbNo);
                // The two traffic rows and the two traffic radio buttons each get their own
                // listener, and each listener is given both buttons and the dialog.
                llYes.setOnClickListener(new MainScreenOption0Listener(target, cbYes, cbNo, dialog));
                llNo.setOnClickListener(new MainScreenOption1Listener(target, cbYes, cbNo, dialog));
                cbYes.setOnCheckedChangeListener(new FirstOptionCheckedListener(target, cbYes, cbNo, dialog));
                cbNo.setOnCheckedChangeListener(new SecondOptionCheckedListener(target, cbYes, cbNo, dialog));
                // The four map-type radio buttons and their four rows each get a separate listener
                // class; every one receives all four buttons and the dialog.
                cbNormal.setOnCheckedChangeListener(new MultiOptionCheckedListener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
                cbHybride.setOnCheckedChangeListener(new MainScreenMode1CheckListener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
                cbSatelite.setOnCheckedChangeListener(new MainScreenMode2CheckListener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
                cdTerrain.setOnCheckedChangeListener(new MainScreenMode3CheckListener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
                llNormal.setOnClickListener(new MainScreenMode0ClickListener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
                llHybride.setOnClickListener(new MainScreenMode1ClickListener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
                llSatelite.setOnClickListener(new FilterOption2Listener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
                llTerrain.setOnClickListener(new FilterOption3Listener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
                // Pre-select the current choices
                target.applyMapType(target.mapType, cbNormal, cbHybride, cbSatelite, cdTerrain);
                // These calls run after all the listeners above are attached, so if they change a
                // button's checked state, that button's OnCheckedChangeListener fires before the
                // dialog is shown.
                target.applyTrafficMode(target.trafficMode, cbYes, cbNo);
                dialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgAdd, "method 'imgAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // With no circles the plus button goes straight to the join screen; otherwise it
                // shows the add bottom sheet.
                if (MainScreenActivity.circles.size() == 0) {
                    target.startActivity(new Intent(target, JoinCircleActivity.class));
                } else {
                    new AddBottomSheetDialog().show(target.getSupportFragmentManager(), "");
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.imgCurrentLocation, "method 'imgCurrentLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Re-centering the map is left entirely to the activity.
                target.moveToCurrentLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.llPlaces, "method 'llPlaces'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Starts the places screen and closes the drawer behind it.
                target.startActivity(new Intent(target, AddPlaceActivity.class));
                target.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        view = Utils.findRequiredView(source, R.id.llProfile, "method 'llProfile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startActivity(new Intent(target, ProfileAndCircleActivity.class));
                target.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        view = Utils.findRequiredView(source, R.id.llOverSpeed, "method 'llOverSpeed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The drawer is closed in both branches; only the branch with at least one circle
                // opens the overspeed screen.
                if (MainScreenActivity.circles.size() == 0) {
                    target.drawerLayout.closeDrawer(Gravity.LEFT);
                    Toast.makeText(target, "Join Circle or Add Circle", Toast.LENGTH_SHORT).show();
                } else {
                    target.startActivity(new Intent(target, OverspeedAlertActivity.class));
                    target.drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.llAnyPlaceDistance, "method 'llAnyPlaceDistance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both extras are plain strings, "Anyplace" under "arg" and "Add" under "edit",
                // read by the started screen.
                Intent intent = new Intent(target, SavePlaceInMapActivity.class);
                intent.putExtra("arg", "Anyplace");
                intent.putExtra("edit", "Add");
                target.startActivity(intent);
                target.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddCircle, "method 'llAddCircle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Stays null unless an entry named "Create Circle" is found in the saved module
                // list.
                JSONObject module = null;
                try {
                    // Pauses the handling thread for 1000 ms before the preferences are read.
                    Thread.sleep(1000L);
                    // An absent key yields the empty string, which skips the JSON parsing below.
                    String moduleInfo = PreferenceManager.getDefaultSharedPreferences(target).getString("moduleInfo", "");
                    // The saved module info can switch off "Create Circle"
                    boolean isActive = false;
                    if (!moduleInfo.isEmpty()) {
                        // Expects an object with a "module" array whose items carry "moduleName",
                        // "isActive" and "msg"; a missing key or malformed text throws
                        // JSONException.
                        JSONArray modules = new JSONObject(moduleInfo).getJSONArray("module");
                        // The loop stops at the first "Create Circle" entry, so any later
                        // duplicates are ignored.
                        for (int i = 0; i < modules.length(); i++) {
                            JSONObject item = (JSONObject) modules.get(i);
                            if (item.getString("moduleName").equals("Create Circle")) {
                                // Only the exact value "0" marks the entry inactive; any other
                                // value, such as "1", counts as active.
                                isActive = !item.getString("isActive").equals("0");
                                module = item;
                                break;
                            }
                        }
                    }
                    // The error alert needs all three conditions. For
                    // {"module":[{"moduleName":"Create Circle","isActive":"0","msg":"m"}]},
                    // isActive is false and module is set, so an alert showing "m" appears. Empty
                    // info or no matching entry leads to the add-circle dialog.
                    if (!moduleInfo.isEmpty() && !isActive && module != null) {
                        AppUtils.showAlertDialog(target, "Error", module.getString("msg"));
                    } else {
                        target.showAddCircleDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                target.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        view = Utils.findRequiredView(source, R.id.llJoinCircle, "method 'llJoinCircle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the add entry, joining a circle has no module check and always starts the
                // join screen.
                target.startActivity(new Intent(target, JoinCircleActivity.class));
                target.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgNotification, "method 'imgNotification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Notifications need at least one circle, the same rule the chat button uses.
                if (MainScreenActivity.circles.size() > 0) {
                    target.startActivity(new Intent(target, NotificationCircleActivity.class));
                } else {
                    Toast.makeText(target, "Please join circle!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void unbind() {
        // Takes a local copy so the fields can still be cleared after this.target is set to null.
        MainScreenActivity target = this.target;
        // A second unbind() call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the seven stored fields are cleared; the click listeners stay on their views and
        // keep their reference to the activity.
        target.drawerLayout = null;
        target.txtCounterNoti = null;
        target.drawerProfile = null;
        target.txtProfileName = null;
        target.circleListRecycler = null;
        target.imgDelete = null;
        target.dialogAddPlace = null;
    }
}
