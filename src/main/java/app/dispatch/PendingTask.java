/*
 * A unit of work that takes no arguments, returns nothing and is run later.
 */
package app.dispatch;

// A deferred piece of work that TaskRunner case 1 performs.
public interface PendingTask {
    void perform();
}
