// Stand-in for a registry listener told when an entry is removed.
package registry;

import events.RemovalEvent;

public interface RemovalListener {
    void removeListener(RemovalEvent event);
}
