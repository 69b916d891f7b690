/*
 * Binds circles into drawer rows. While the shared position decides, binding the chosen row also
 * writes that circle's position and id through AppUtils. A bind can reset
 * MainScreenActivity.selectedCirclePosition to 0 when it points past the list, so binding changes
 * shared state. Row taps and radio taps go to two separate listeners, each given this adapter, the
 * holder and the position.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.MainScreenActivity;

import app.circle.model.Circle;
import app.circle.state.AppState;
import app.ui.listeners.DrawerCircleClickListener;
import app.ui.listeners.DrawerCircleRowClickListener;

import app.common.base.shared.data.util.AppUtils;

import java.util.ArrayList;

/**
 * Drawer list of circles, each with a radio button. Which row is checked depends on
 * AppState.drawerCirclePicked. When it is off, the shared MainScreenActivity.selectedCirclePosition decides;
 * when it is on, this adapter's selectedPosition does.
 */
public class DrawerCircleListAdapter extends RecyclerView.Adapter<DrawerCircleListAdapter.MyViewHolder> {

    public Context context;
    public ArrayList<Circle> circles;
    /**
     * Log tag taken from the class name.
     */
    public String tag = DrawerCircleListAdapter.class.getSimpleName();
    /**
     * Starts at -1, so while the adapter's own position decides, no row is checked until this is
     * set.
     */
    public int selectedPosition = -1;
    public OnCircleSelectedListener circleListener;


    public DrawerCircleListAdapter(Context context, ArrayList<Circle> circles) {
        this.context = context;
        this.circles = circles;
    }

    @Override
    public DrawerCircleListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_drawer_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DrawerCircleListAdapter.MyViewHolder holder, final int position) {
        holder.txtGroupName.setText(circles.get(position).circleName);

        if (AppState.drawerCirclePicked == false) {
            Log.e(tag, "selectredCirclePosition : " + MainScreenActivity.selectedCirclePosition);
            Log.e(tag, "circleHistoryArrayList : " + circles.size());

            // Example with 3 circles: a shared position of 1 checks row 1, while 3 fails this test
            // and the else branch picks circle 0. A negative position passes the test and leaves
            // every row unchecked.
            if (MainScreenActivity.selectedCirclePosition < circles.size()) {
                // Only the row at the shared position is checked and its position and circle id
                // stored; every other row, a recycled one too, is unchecked.
                holder.radioButton.setChecked(position == MainScreenActivity.selectedCirclePosition);
                if (position == MainScreenActivity.selectedCirclePosition) {

                    // Runs each time that row is bound, so the stored values are written again on
                    // every rebind.
                    AppUtils.setSelectedCirclePosition(context, MainScreenActivity.selectedCirclePosition);
                    AppUtils.setSelectedCircleId(context, circles.get(MainScreenActivity.selectedCirclePosition).circleId);
                }
            } else {
                // the stored position is out of range, fall back to the first circle
                MainScreenActivity.selectedCirclePosition = 0;
                holder.radioButton.setChecked(position == 0);
                if (position == 0) {
                    AppUtils.setSelectedCirclePosition(context, 0);
                    // circles.get(0) cannot run on an empty list, because getItemCount is then 0
                    // and no row is bound.
                    AppUtils.setSelectedCircleId(context, circles.get(0).circleId);
                }
            }
        } else {
            // The shared position and the AppUtils values are left untouched in this mode.
            holder.radioButton.setChecked(position == selectedPosition);
        }

        // Both listeners also get the holder, so they can read its views when clicked.
        holder.itemView.setOnClickListener(new DrawerCircleClickListener(this, holder, position));
        holder.radioButton.setOnClickListener(new DrawerCircleRowClickListener(this, holder, position));

    }

    public interface OnCircleSelectedListener {
        void onCircleSelected(int position);
    }

    @Override
    public int getItemCount() {
        return circles.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtGroupName)
        public TextView txtGroupName;
        @BindView(R.id.radioButton)
        public RadioButton radioButton;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
