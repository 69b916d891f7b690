/*
 * Switches the active circle when one is picked in the drawer. It records the position and circle
 * id, removes the previous circle's map markers and place circles, and empties the shared lists.
 * It then reloads circle and place data and closes the drawer after a short delay.
 */
package app.listeners;

import android.os.Handler;
import android.view.Gravity;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.adapter.DrawerCircleListAdapter;

import app.circle.state.AppState;
import app.common.base.shared.data.util.AppUtils;

public class DrawerCircleSelectListener implements DrawerCircleListAdapter.OnCircleSelectedListener {

    public final MainScreenActivity activity;

    public DrawerCircleSelectListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCircleSelected(int position) {
        // The position is stored statically and persisted, so other screens see the same
        // selection.
        MainScreenActivity.selectedCirclePosition = position;
        AppUtils.setSelectedCirclePosition(activity, position);

        // Reads circles at the new position, so position must be within the bounds of circles.
        AppUtils.setSelectedCircleId(activity, MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleId);

        for (int i = 0; i < MainScreenActivity.circleMarkers.size(); i++) {
            if (MainScreenActivity.circleMarkers.get(i) != null) {
                MainScreenActivity.circleMarkers.get(i).remove();
            }
        }

        // Loops over the size of placeMarkers but tests placeCircles, so the two lists are
        // expected to be index-aligned, one circle per marker.
        for (int i = 0; i < MainScreenActivity.placeMarkers.size(); i++) {
            if (MainScreenActivity.placeCircles.get(i) != null) {
                MainScreenActivity.placeCircles.get(i).remove();
                MainScreenActivity.placeMarkers.get(i).remove();
            }
        }
        AppState.safePlaces.clear();

        MainScreenActivity.circleMarkers.clear();
        MainScreenActivity.placeCircles.clear();
        MainScreenActivity.placeMarkers.clear();

        activity.loadCircleHistory();
        activity.loadPlaceHistory();
        // The no-argument Handler posts to the current thread's looper, closing the drawer 700 ms
        // after the selection.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        }, 700L);
    }
}
