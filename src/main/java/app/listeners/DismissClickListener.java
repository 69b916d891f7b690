/*
 * Dialog button handler that only dismisses the dialog. The holder passed to the constructor is
 * not stored.
 */
package app.listeners;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener
{
    public DismissClickListener(ChatAdapterListener holder)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
