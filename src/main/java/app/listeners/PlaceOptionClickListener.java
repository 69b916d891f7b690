/*
 * Dialog button handler that removes the place at the stored position. It reads the placeId from
 * the shared AppState.safePlaces list, not from the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bratedex.familysafety.activity.AddPlaceActivity;

import app.circle.state.AppState;

public class PlaceOptionClickListener implements DialogInterface.OnClickListener
{
    /**
     * Index into AppState.safePlaces, taken when the dialog was built.
     */
    public final int position;
    public final PlaceAdapterListener holder;

    public PlaceOptionClickListener(PlaceAdapterListener holder, int position)
    {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        AddPlaceActivity.removePlace(holder.activity,
                                     AppState.safePlaces.get(position).placeId);
    }
}
