/*
 * Each getter casts the stored value, so reading it as the wrong type throws; e.g. an Int read
 * through longValue throws ClassCastException, and a null value read through mapBufferValue
 * throws.
 */
package app.mapbuffer

/** One entry of a map buffer: its key, its type and its value read as that type. */
class Entry(@JvmField val key: Int, @JvmField val type: Type, private val value: Any?) {
  enum class Type { BOOL, INT, DOUBLE, STRING, MAP, LONG }

  val booleanValue: Boolean get() = value as Boolean
  val intValue: Int get() = value as Int
  val doubleValue: Double get() = value as Double
  val stringValue: String get() = value as String
  val mapBufferValue: Any get() = value!!
  val longValue: Long get() = value as Long
}
