// Stand-in for Expo's AnyType: a prop or argument type and its optional converter.
package anytypes

import lazytypes.LazyType

class ValueType(val lazyType: LazyType, val converter: Any?)
