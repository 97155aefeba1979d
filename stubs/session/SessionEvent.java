// Stand-in for an event a media session passes to its callbacks.
package session;

public class SessionEvent {
}
