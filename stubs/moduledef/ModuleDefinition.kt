// Stand-in for Expo's module definition: the module's name and its view definitions.
package moduledef

import viewdefinition.ViewDefinition

class ModuleDefinition(val name: String?, val views: List<ViewDefinition<*>>)
