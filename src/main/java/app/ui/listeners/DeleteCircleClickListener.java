/*
 * Opens the delete bottom sheet for one circle row when its delete control is tapped. The
 * adapter's item listener must be a ProfileAndCircleActivity.CircleActionListener, whose activity
 * supplies the fragment manager that hosts the sheet.
 */
package app.ui.listeners;

import android.view.View;

import com.bratedex.familysafety.activity.ProfileAndCircleActivity;
import com.bratedex.familysafety.adapter.MyCircleListAdapter;
import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog;

public class DeleteCircleClickListener implements View.OnClickListener {
    public final MyCircleListAdapter adapter;
    public final int position;

    public DeleteCircleClickListener(final MyCircleListAdapter adapter,
                                     final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MyCircleListAdapter.ItemActionListener listener = adapter.listener;
        ProfileAndCircleActivity.CircleActionListener circleListener = (ProfileAndCircleActivity.CircleActionListener)listener;
        // A null listener ends the click with a NullPointerException before any sheet is built.
        if (circleListener == null) { throw null; }
        // The sheet is given only the row position. The empty tag passed to show() gives it no
        // name to look it up by.
        DeleteBottomSheetDialog bottomSheet = new DeleteBottomSheetDialog(position);
        bottomSheet.show(circleListener.activity.getSupportFragmentManager(), "");
    }
}
