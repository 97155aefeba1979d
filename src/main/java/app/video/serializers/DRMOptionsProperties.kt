/*
 * Describes the three DRMOptions properties and reads or writes them by index. The descriptor
 * gives each property a name, a tag, a type and an index, and names this object as that property's
 * accessor. Code that walks the descriptor can pass a property's index back to getProperty or
 * setProperty to reach the same field.
 */
package app.video.serializers

import classtags.RecordTag
import descriptors.ClassDescriptor
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.TypeArgument
import descriptors.Types
import expo.modules.video.records.DRMOptions
import fields.ValueTag
import markers.Marker
import tags.Tag
import util.Kinds
import util.Lists

/**
 * Descriptor and accessor of DRMOptions; indices 0..2 match the when branches below.
 */
object DRMOptionsProperties : PropertyAccessor {
  /**
   * The property order in this array matches the indices 0, 1 and 2 given to each
   * PropertyDescriptor, so each index here points to the field of the same index in the accessors.
   */
  @JvmField
  val descriptor = ClassDescriptor(
    DRMOptions::class.java,
    arrayOf(Tag(26, RecordTag::class.java, Kinds.DEFAULT)),
    arrayOf(
      PropertyDescriptor("licenseServer", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.STRING_NULLABLE, 0, this),
      PropertyDescriptor(
        "headers",
        arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)),
        Types.mapOf(Map::class.java, true, Lists.fromArray(arrayOf<TypeArgument>(Types.STRING, Types.STRING))),
        1,
        this,
      ),
      PropertyDescriptor("multiKey", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.BOOLEAN, 2, this),
    ),
    arrayOf(Marker(15)),
  )

  /**
   * Indices outside 0..2 throw IndexOutOfBoundsException with the index as its message. An
   * instance that is not a DRMOptions fails the cast before any field is read.
   */
  override fun getProperty(index: Int, instance: Any) = when (index) {
    0 -> (instance as DRMOptions).licenseServer
    1 -> (instance as DRMOptions).headers
    2 -> (instance as DRMOptions).multiKey
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * The map cast cannot check its key and value types at run time. A null value at index 2 throws,
   * because the Boolean cast is non-null, while indices 0 and 1 accept null.
   */
  @Suppress("UNCHECKED_CAST")
  override fun setProperty(index: Int, instance: Any, value: Any?) {
    when (index) {
      0 -> (instance as DRMOptions).licenseServer = value as String?
      1 -> (instance as DRMOptions).headers = value as Map<String, String>?
      2 -> (instance as DRMOptions).multiKey = value as Boolean
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
