// Stand-in for Fabric API's Event: own plain code, a list of listeners.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(final T listener) {
        listeners.add(listener);
    }

    /** The listeners in the order they registered, for the code that fires the event. */
    public List<T> listeners() {
        return List.copyOf(listeners);
    }
}
