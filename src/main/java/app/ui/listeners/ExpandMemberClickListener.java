/*
 * Forwards a tap on a circle member row to the adapter's member listener, passing the position
 * captured when the row was bound; what expanding does is left to that listener.
 */
package app.ui.listeners;

import android.view.View;

import com.bratedex.familysafety.adapter.CircleMemberListAdapter;

public class ExpandMemberClickListener implements View.OnClickListener {
    public final CircleMemberListAdapter adapter;
    public final int position;

    public ExpandMemberClickListener(final CircleMemberListAdapter adapter,
                                     final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.memberListener.onItemClick(position);
    }
}
