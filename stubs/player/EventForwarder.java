// Stand-in for ExoPlayer's forwarding media source event listener: its owner holds the listener.
package player;

public class EventForwarder {
    public final Owner owner;

    public EventForwarder(Object listener) {
        this.owner = new Owner(listener);
    }

    public static class Owner {
        public Object listener;

        public Owner(Object listener) {
            this.listener = listener;
        }
    }
}
