/*
 * Opens the usage statistics screen from the member options sheet. The dialog held by the
 * adapter's AddPlaceSheetDialog.MemberOptionsListener is both the source of the context and the
 * launcher.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.bratedex.familysafety.activity.UsageStatsActivity;
import com.bratedex.familysafety.adapter.AddPlaceAdapter;
import com.bratedex.familysafety.dialog.AddPlaceSheetDialog;

public class OpenUsageStatsClickListener implements View.OnClickListener {

    public final AddPlaceAdapter adapter;
    public final int position;

    public OpenUsageStatsClickListener(final AddPlaceAdapter adapter,
                                       final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        AddPlaceSheetDialog.MemberOptionsListener listener = (AddPlaceSheetDialog.MemberOptionsListener) adapter.listener;
        // A null listener ends the click with a NullPointerException before the intent is built.
        if (listener == null) { throw null; }
        // No member data or position goes into the intent, so the stored position plays no part in
        // this click.
        Intent intent=new Intent(listener.dialog.getActivity(), UsageStatsActivity.class);
        listener.dialog.startActivity(intent);
    }
}
