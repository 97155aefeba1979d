// Stand-in for Expo's KType conversion: turns a reflected KType into a LazyType.
package typeconversion

import kotlin.reflect.KClass
import kotlin.reflect.KType
import lazytypes.LazyType

object KTypeConversion {
  fun toLazyType(type: KType): LazyType = LazyType(type.classifier as KClass<*>) { type }
}
