// Stand-in for Expo's view EventDispatcher delegate: records each event sent, with its view, name and payload.
package expo.modules.kotlin.viewevent

import android.view.View
import java.util.Collections
import kotlin.reflect.KProperty

class EventDispatcher<T> {
  /**
   * Records only; Expo's sends the event to JavaScript.
   */
  operator fun getValue(thisRef: View, property: KProperty<*>): (T) -> Unit =
    { payload -> sent.add(Triple(thisRef, property.name, payload)) }

  companion object {
    @JvmField
    val sent: MutableList<Triple<View, String, Any?>> = Collections.synchronizedList(ArrayList())
  }
}
