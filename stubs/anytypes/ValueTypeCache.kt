// Stand-in for Expo's cache of AnyType instances keyed by class and nullability.
package anytypes

import kotlin.reflect.KClass

object ValueTypeCache {
  val entries: MutableMap<Pair<KClass<*>, Boolean>, ValueType> = HashMap()
}
