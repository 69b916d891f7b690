/*
 * Holds the AddPlaceActivity for the place list adapter's item actions. PlaceOptionClickListener
 * reads its activity field to remove a place.
 */
package app.listeners;

import com.bratedex.familysafety.activity.AddPlaceActivity;
import com.bratedex.familysafety.adapter.PlaceListAdapter;

public class PlaceAdapterListener implements PlaceListAdapter.ItemActionListener
{
    public final AddPlaceActivity activity;

    public PlaceAdapterListener(AddPlaceActivity activity)
    {
        this.activity = activity;
    }

}
