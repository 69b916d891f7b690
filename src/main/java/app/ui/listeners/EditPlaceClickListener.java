/*
 * Opens the place editor for one saved place. The adapter's listener must be a
 * PlaceAdapterListener. Its activity starts SavePlaceInMapActivity with extras that mark edit mode
 * and carry the row position.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;
import com.bratedex.familysafety.adapter.PlaceListAdapter;

import app.listeners.PlaceAdapterListener;

public class EditPlaceClickListener implements View.OnClickListener {
    public final PlaceListAdapter adapter;
    public final int position;

    public EditPlaceClickListener(final PlaceListAdapter adapter,
                                  final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        PlaceListAdapter.ItemActionListener listener = adapter.listener;
        PlaceAdapterListener placeListener = (PlaceAdapterListener) listener;
        // A null listener ends the click with a NullPointerException before the intent is built.
        if (placeListener == null) { throw null; }
        Intent intent = new Intent(placeListener.activity, SavePlaceInMapActivity.class);
        intent.putExtra("edit", "edit");
        intent.putExtra("arg", "add");
        // Only the row position identifies the place; no place object or id is passed to the
        // editor.
        intent.putExtra("position", position);
        placeListener.activity.startActivity(intent);
    }
}
