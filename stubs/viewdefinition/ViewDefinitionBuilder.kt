// Stand-in for Expo's view definition builder and the definition it builds: creates views, sets props, destroys.
package viewdefinition

import android.content.Context
import android.view.View
import events.EventDefinition
import expo.modules.kotlin.AppContext
import groupview.GroupViewDefinition
import kotlin.reflect.KClass
import lazytypes.LazyType

class ViewDefinitionBuilder<T : View>(val viewClass: KClass<T>, val viewType: LazyType, val converters: Any?) {
  val props: MutableMap<String, PropDefinition<T, *>> = LinkedHashMap()
  var events: EventDefinition? = null
  var groupView: GroupViewDefinition? = null
  var onDestroy: ((T) -> Unit)? = null

  fun build() = ViewDefinition(viewClass, viewType, props.toMap(), events, groupView, onDestroy)
}

class ViewDefinition<T : View>(
  val viewClass: KClass<T>,
  val viewType: LazyType,
  val props: Map<String, PropDefinition<T, *>>,
  val events: EventDefinition?,
  val groupView: GroupViewDefinition?,
  val onDestroy: ((T) -> Unit)?,
) {
  fun createView(context: Context, appContext: AppContext): T =
    viewClass.java.getConstructor(Context::class.java, AppContext::class.java).newInstance(context, appContext)

  fun setProp(view: T, name: String, value: Any?) {
    (props[name] ?: throw IllegalArgumentException("Unknown prop $name")).set(view, value)
  }

  fun destroy(view: T) {
    onDestroy?.invoke(view)
  }
}
