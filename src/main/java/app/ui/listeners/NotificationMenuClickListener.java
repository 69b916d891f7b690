/*
 * Shows the options menu for one notification circle row. The adapter's listener must be a
 * NotificationCircleAdapterListener. Its activity is the popup's context, the tapped view is the
 * anchor, and menu choices go to a NotificationCircleItemMenuListener that holds the listener and
 * the row position.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.NotificationCircleAdapter;

import app.listeners.NotificationCircleAdapterListener;
import app.listeners.NotificationCircleItemMenuListener;

public class NotificationMenuClickListener implements View.OnClickListener {
    public final NotificationCircleAdapter adapter;
    public final int position;

    public NotificationMenuClickListener(final NotificationCircleAdapter adapter,
                                         final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NotificationCircleAdapter.ItemActionListener listener = adapter.listener;
        NotificationCircleAdapterListener notificationListener = (NotificationCircleAdapterListener) listener;
        PopupMenu popup = new PopupMenu(notificationListener.activity, view);
        // Each popup gets its own item listener, bound to this row's position, so a choice acts on
        // the row whose button was tapped.
        NotificationCircleItemMenuListener menuItemListener = new NotificationCircleItemMenuListener(notificationListener, position);
        popup.setOnMenuItemClickListener(menuItemListener);
        // inflate the menu and show the popup anchored at the clicked view
        popup.getMenuInflater().inflate(R.menu.button_menu, popup.getMenu());
        popup.show();
    }
}
