// Stand-in for Expo's concrete view prop: name, type and the setter that applies a value to a view.
package viewdefinition

import android.view.View
import anytypes.ValueType

class PropDefinition<V : View, P>(val name: String, val type: ValueType, val setter: (V, P) -> Unit) {
  /**
   * Casts the incoming value straight to the prop type. Expo's concrete prop first converts the
   * value through its type before calling the setter.
   */
  @Suppress("UNCHECKED_CAST")
  fun set(view: V, value: Any?) = setter(view, value as P)
}
