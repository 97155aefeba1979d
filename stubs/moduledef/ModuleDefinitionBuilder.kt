// Stand-in for Expo's module definition builder: records the name and views, then builds the definition.
package moduledef

import viewdefinition.ViewDefinition

class ModuleDefinitionBuilder(val module: ModuleBase, val legacy: Boolean) {
  var name: String? = null
  val converters: Any? = null
  val views = mutableListOf<ViewDefinition<*>>()

  fun registerView(view: ViewDefinition<*>) {
    views.add(view)
  }

  fun build() = ModuleDefinition(name, views.toList())
}
