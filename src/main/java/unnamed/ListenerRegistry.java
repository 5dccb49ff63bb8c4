/*
 * Keeps a synchronized set of subscribers in registration order. Registering the same one twice
 * keeps a single entry, and every method locks on the registry instance.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

final class ListenerRegistry {
    private final Set<Subscriber> listeners = new LinkedHashSet();

    public synchronized void unregister(Subscriber subscriber) {
        listeners.remove(subscriber);
    }

    public synchronized void register(Subscriber subscriber) {
        listeners.add(subscriber);
    }

    public synchronized boolean isRegistered(Subscriber subscriber) {
        return listeners.contains(subscriber);
    }
}
