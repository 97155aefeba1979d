// Stand-in for a queued session command.
package session;

public interface PendingCommand {
    void run();
}
