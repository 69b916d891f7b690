/*
 * Binds the location update frequency screen. It fills the activity's title and list fields and
 * makes the back button finish the screen; unbind clears both fields and throws if it is called
 * again.
 */
package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.familysafety.R;

public class LocationUpdateFrequencyActivity_ViewBinding implements Unbinder {
  private LocationUpdateFrequencyActivity target;

  public LocationUpdateFrequencyActivity_ViewBinding(LocationUpdateFrequencyActivity target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // Throws at bind time if the layout lacks this id or the view is not a RecyclerView, since
    // onCreate uses the list right after binding.
    target.recyclerLocationFre = Utils.findRequiredViewAsType(source, R.id.recyclerLocationFre, "field 'recyclerLocationFre'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    LocationUpdateFrequencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerLocationFre = null;
  }
}
