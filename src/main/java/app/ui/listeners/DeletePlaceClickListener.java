/*
 * Asks for confirmation before a saved place is deleted. Tapping the row's delete control builds
 * an alert on the activity held by the adapter's listener, which must be a PlaceAdapterListener.
 * OK hands that listener and the row position to a PlaceOptionClickListener, and the negative
 * button passes the listener to a DialogDismissListener.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bratedex.familysafety.adapter.PlaceListAdapter;

import app.listeners.DialogDismissListener;
import app.listeners.PlaceAdapterListener;
import app.listeners.PlaceOptionClickListener;

public class DeletePlaceClickListener implements View.OnClickListener {
    public final PlaceListAdapter adapter;
    public final int position;

    public DeletePlaceClickListener(final PlaceListAdapter adapter,
                                    final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PlaceListAdapter.ItemActionListener listener = adapter.listener;
        PlaceAdapterListener placeListener = (PlaceAdapterListener) listener;
        // confirmation dialog: message, not cancelable, OK deletes, CANCLE dismisses
        AlertDialog.Builder builder = new AlertDialog.Builder(placeListener.activity);
        builder.setMessage("Do you really want to delete the place?");
        // Because the dialog cannot be cancelled, back or an outside tap cannot close it, so one
        // of the two buttons must be chosen.
        builder.setCancelable(false);
        // The delete acts on the position captured when the row was bound.
        PlaceOptionClickListener positiveListener = new PlaceOptionClickListener(placeListener, position);
        builder.setPositiveButton("OK", positiveListener);
        DialogDismissListener negativeListener = new DialogDismissListener(placeListener);
        builder.setNegativeButton("CANCLE", negativeListener);
        builder.show();
    }
}
