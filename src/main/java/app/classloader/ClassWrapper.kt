/*
 * Pairs a loaded Class with its header info. Equality and hashing use only the Class, so wrappers
 * that differ only in metadata are equal.
 */
package app.classloader

import header.ClassHeaderInfo

class ClassWrapper(val clazz: Class<*>, val metadata: ClassHeaderInfo) {
  /**
   * For example, a.b.C$D maps to a/b/C$D.class.
   */
  val classFilePath: String
    get() = clazz.name.replace('.', '/') + ".class"

  override fun equals(other: Any?): Boolean {
    return other is ClassWrapper && clazz == other.clazz
  }

  override fun hashCode(): Int {
    return clazz.hashCode()
  }

  override fun toString(): String {
    return "${ClassWrapper::class.java.name}: $clazz"
  }
}
