// Stand-in for Expo's LazyKType: a classifier whose full KType is computed on first use.
package lazytypes

import kotlin.reflect.KClass
import kotlin.reflect.KType

class LazyType(val classifier: KClass<*>, kTypeProvider: () -> KType) {
  val kType: KType by lazy(kTypeProvider)
}
