// Stand-in for Expo's Module base class: a module describes itself through definition().
package moduledef

abstract class ModuleBase {
  abstract fun definition(): ModuleDefinition
}
