package app.ui.listeners;

import android.view.View;

import com.bratedex.familysafety.adapter.PlaceListAdapter;

import app.listeners.DialogDismissListener;
import app.listeners.PlaceAdapterListener;
import app.listeners.PlaceOptionClickListener;

/**
 * Asks for confirmation before deleting a saved place.
 */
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
        int selectedPosition = position;
        // The adapter's listener must be a PlaceAdapterListener, and the dialog is built on its
        // activity.
        PlaceAdapterListener listener1 = (PlaceAdapterListener) listener;
        // confirmation dialog: message, not cancelable, OK deletes, CANCLE dismisses
        b.b.k.h_2.a_2 builder = new b.b.k.h_2.a_2(listener1.activity);
        builder.a.h = "Do you really want to delete the place?";
        builder.a.o = false;
        // OK passes the row position captured at creation to the delete handler. Both buttons
        // share the same adapter listener.
        PlaceOptionClickListener positiveListener = new PlaceOptionClickListener(listener1, selectedPosition);
        builder.a.i = "OK";
        builder.a.j = positiveListener;
        DialogDismissListener negativeListener = new DialogDismissListener(listener1);
        builder.a.k = "CANCLE";
        builder.a.l = negativeListener;
        builder.b();
    }
}
