package app.listeners;

/**
 * Keeps the holder and the row position fixed at creation time.
 */
public class NotificationCircleItemMenuListener implements b.b.q.o0.b_2
{
    public final int position;
    public final NotificationCircleAdapterListener holder;

    public NotificationCircleItemMenuListener(NotificationCircleAdapterListener holder,
                                              int position)
    {
        this.holder = holder;
        this.position = position;
    }
}
