/*
 * A descriptor prints as its serial name, so logs show that name.
 */
package app.descriptors

/** Describes a serialized type by its serial name. */
open class Descriptor(@JvmField val serialName: String) {
  override fun toString(): String = serialName
}
