// Stand-in for Expo's view EventDispatcher delegate: records each event sent by name with its payload.
package expo.modules.kotlin.viewevent

import android.view.View
import kotlin.reflect.KProperty

class EventDispatcher<T> {
  val events = mutableListOf<Pair<String, T>>()

  operator fun getValue(thisRef: View, property: KProperty<*>): (T) -> Unit =
    { payload -> events.add(property.name to payload) }
}
