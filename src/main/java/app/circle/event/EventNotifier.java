/*
 * Process-wide Observable that hands each published object to all registered observers.
 */
package app.circle.event;

import java.util.Observable;

public class EventNotifier extends Observable {


    public static EventNotifier instance = new EventNotifier();

    public void publish(Object data){
        synchronized (this) {
            // Without setChanged, notifyObservers calls no one.
            setChanged();
            notifyObservers(data);
        }
    }

}
