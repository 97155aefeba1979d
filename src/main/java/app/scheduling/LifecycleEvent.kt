/*
 * This single-value enum names only one queue, IDLE_EVENT.
 */
package app.scheduling

/** Frame callback queues of the choreographer. */
enum class LifecycleEvent {
    IDLE_EVENT,
}
