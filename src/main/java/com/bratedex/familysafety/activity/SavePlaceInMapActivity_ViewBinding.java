/*
 * Binds SavePlaceInMapActivity's views and wires its save, back and map-settings buttons. Save
 * opens a full-screen name dialog, but only when MainScreenActivity.circles is non-empty; in edit
 * mode it fills in the stored place name, and it hands the field and dialog to
 * SavePlaceClickListener. The map-settings button builds a dialog with four map-type choices and
 * two traffic choices and gives each row and each radio its own listener holding the full radio
 * set. It then preselects the activity's stored choices through setMapTypeChecked and
 * setYesNoChecked. unbind clears the bound fields once.
 */
package com.bratedex.familysafety.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.circle.state.AppState;
import app.listeners.PlaceDialogDismissListener;
import app.listeners.SavePlaceOption0Listener;
import app.listeners.PlaceRadioCheckedListener;
import app.listeners.SavePlaceClickListener;
import app.listeners.SavePlaceMode0CheckListener;
import app.listeners.SavePlaceYesCheckListener;
import app.listeners.SavePlaceMode1CheckListener;
import app.listeners.SavePlaceNoClickListener;
import app.listeners.SavePlaceNoCheckListener;
import app.listeners.SavePlaceMode2CheckListener;
import app.listeners.SavePlaceYesClickListener;
import app.listeners.SavePlaceOption1Listener;
import app.listeners.SavePlaceOption2Listener;
import app.listeners.SavePlaceOption3Listener;
import com.bratedex.familysafety.R;
import com.warkiz.widget.IndicatorSeekBar;

public class SavePlaceInMapActivity_ViewBinding implements Unbinder {
  private SavePlaceInMapActivity target;

  public SavePlaceInMapActivity_ViewBinding(SavePlaceInMapActivity target, View source) {
    this.target = target;
    View view;
    target.imgSave = Utils.castView(view = Utils.findRequiredView(source, R.id.imgSave, "field 'imgSave' and method 'imgSave'"), R.id.imgSave, "field 'imgSave'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Saving needs at least one entry in MainScreenActivity.circles; otherwise only a toast
        // is shown.
        if (MainScreenActivity.circles.size() > 0) {
          Dialog dialog = new Dialog(target);
          // The feature must be requested before setContentView, or Android throws. MATCH_PARENT
          // both ways makes the dialog fill the screen.
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
          dialog.setCancelable(true);
          dialog.setContentView(R.layout.dialog_place_name);
          TextView txtBack = (TextView) dialog.findViewById(R.id.txtBack);
          TextView txtSave = (TextView) dialog.findViewById(R.id.txtSave);
          EditText edtPlace = (EditText) dialog.findViewById(R.id.edtPlace);
          // editing shows the stored name of the place
          if (target.txtTitle.getText().toString().equals("Edit place")) {
            // The title text set in onCreate is the only edit-mode flag here. editPosition must be
            // a valid index into AppState.safePlaces. Changing the "Edit place" string in onCreate
            // would stop the name from loading.
            edtPlace.setText(AppState.safePlaces.get(target.editPosition).placeName);
          }
          // Listeners are attached before show(), so the first tap in the dialog reaches them;
          // both share the same dialog instance.
          txtSave.setOnClickListener(new SavePlaceClickListener(target, edtPlace, dialog));
          txtBack.setOnClickListener(new PlaceDialogDismissListener(target, dialog));
          dialog.show();
        } else {
          // Without a circle the dialog is never built and nothing is saved.
          Toast.makeText(target, "Please join circle!!", Toast.LENGTH_SHORT).show();
        }
      }
    });
    target.avayFromDistance = Utils.findRequiredViewAsType(source, R.id.avayFromDistance, "field 'avayFromDistance'", CardView.class);
    target.txtAway = Utils.findRequiredViewAsType(source, R.id.txtAway, "field 'txtAway'", TextView.class);
    target.txtRange = Utils.findRequiredViewAsType(source, R.id.txtRange, "field 'txtRange'", TextView.class);
    target.seekBarRange = Utils.findRequiredViewAsType(source, R.id.seekBarRange, "field 'seekBarRange'", IndicatorSeekBar.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMapType, "method 'imgMapType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Dialog dialog = new Dialog(target);
        // Same untitled, full-screen, cancelable setup as the save dialog, with the feature
        // requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
        // Rows and radios both get listeners, so a tap on a row or on its radio reaches a handler.
        // Each traffic listener receives both traffic radios and the dialog.
        llYes.setOnClickListener(new SavePlaceYesClickListener(target, cbYes, cbNo, dialog));
        llNo.setOnClickListener(new SavePlaceNoClickListener(target, cbYes, cbNo, dialog));
        cbYes.setOnCheckedChangeListener(new SavePlaceYesCheckListener(target, cbYes, cbNo, dialog));
        cbNo.setOnCheckedChangeListener(new SavePlaceNoCheckListener(target, cbYes, cbNo, dialog));
        // Each map type has its own check listener here and its own row listener below. All of
        // them receive the four radios in the order normal, hybrid, satellite, terrain, which is
        // the order of positions 0 to 3 in setMapTypeChecked.
        cbNormal.setOnCheckedChangeListener(new SavePlaceMode0CheckListener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        cbHybride.setOnCheckedChangeListener(new SavePlaceMode1CheckListener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        cbSatelite.setOnCheckedChangeListener(new SavePlaceMode2CheckListener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        cdTerrain.setOnCheckedChangeListener(new PlaceRadioCheckedListener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        llNormal.setOnClickListener(new SavePlaceOption0Listener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        llHybride.setOnClickListener(new SavePlaceOption1Listener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        llSatelite.setOnClickListener(new SavePlaceOption2Listener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        llTerrain.setOnClickListener(new SavePlaceOption3Listener(target, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        // preselect the stored choices
        target.setMapTypeChecked(target.mapType, cbNormal, cbHybride, cbSatelite, cdTerrain);
        target.setYesNoChecked(target.yesNoSelection, cbYes, cbNo);
        // The setters write the stored mapType and yesNoSelection back to storage even when they
        // have not changed.
        dialog.show();
      }
    });
  }

  @Override
  public void unbind() {
    SavePlaceInMapActivity target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the click listeners set in the constructor stay on their views.
    target.imgSave = null;
    target.avayFromDistance = null;
    target.txtAway = null;
    target.txtRange = null;
    target.seekBarRange = null;
    target.txtAddress = null;
    target.txtTitle = null;
  }
}
