/*
 * Nested holders lead to one controller, which has an enabled flag that starts false and a
 * listener set that only records each sent event id and message, in order.
 */
package app.theme

/** Holds the state whose controller keeps a flag and tells its listeners when it changes. */
class ThemeHolder(@JvmField val state: State) {
    class State(@JvmField val controller: Controller)

    class Controller {
        @JvmField
        var enabled = false

        @JvmField
        val listeners = Listeners()
    }

    class Listeners {
        @JvmField
        val sent = ArrayList<Pair<Int, Any?>>()

        fun send(eventId: Int, message: Any?) {
            sent.add(eventId to message)
        }
    }
}
