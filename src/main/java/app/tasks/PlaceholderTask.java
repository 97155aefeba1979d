/*
 * run is empty, so scheduling this task never does any work.
 */
package app.tasks;

// A task that does nothing: scheduled and cancelled only to make an executor purge its queue.
public class PlaceholderTask implements Runnable {
    @Override
    public void run() {
    }
}
