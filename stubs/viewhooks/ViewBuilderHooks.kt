// Stand-in for Expo's view builder hooks: records the builders it was asked to configure.
package viewhooks

import viewdefinition.ViewDefinitionBuilder

object ViewBuilderHooks {
  val configured = mutableListOf<ViewDefinitionBuilder<*>>()

  fun configure(builder: ViewDefinitionBuilder<*>) {
    configured.add(builder)
  }
}
