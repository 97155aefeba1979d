// Stand-in for the event passed when a registry entry is removed.
package events;

public class RemovalEvent {
}
