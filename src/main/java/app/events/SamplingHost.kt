/*
 * Both methods take no arguments and return non-null strings.
 */
package app.events

/** Names the handler prop and the event that a host reports. */
interface SamplingHost {
    fun getHandlerName(): String

    fun getEventName(): String
}
