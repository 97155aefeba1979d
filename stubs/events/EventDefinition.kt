// Stand-in for Expo's view events definition: the event names a view may send.
package events

class EventDefinition(val coalescing: Boolean, val names: Array<String>)
