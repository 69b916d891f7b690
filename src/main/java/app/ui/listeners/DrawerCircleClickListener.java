/*
 * Selects a circle in the navigation drawer list. It records in the shared AppState that a drawer
 * circle was picked, makes the row the adapter's selection, redraws every row and then tells the
 * adapter's circle listener, which must be a DrawerCircleSelectListener.
 */
package app.ui.listeners;

import android.view.View;

import com.bratedex.familysafety.adapter.DrawerCircleListAdapter;

import app.circle.state.AppState;
import app.listeners.DrawerCircleSelectListener;

public class DrawerCircleClickListener implements View.OnClickListener {
    public final DrawerCircleListAdapter adapter;
    public final DrawerCircleListAdapter.MyViewHolder holder;
    public final int position;

    public DrawerCircleClickListener(final DrawerCircleListAdapter adapter,
                                     final DrawerCircleListAdapter.MyViewHolder holder,
                                     final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppState.drawerCirclePicked = true;
        // The highlight uses the holder's current adapter position, while the listener below gets
        // the position captured at bind time. The two differ if rows have moved since binding.
        adapter.selectedPosition = holder.getAdapterPosition();
        // Rebinding all rows clears the old highlight wherever it was.
        adapter.notifyItemRangeChanged(0, adapter.circles.size());
        ((DrawerCircleSelectListener) adapter.circleListener).onCircleSelected(position);
    }
}
