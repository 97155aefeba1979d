/*
 * Resolves a class identifier to a JVM class through the given class loader and wraps it in a
 * LookupResult built from KotlinClassReader. The nested-class path is joined with '$' and prefixed
 * with the package unless the package is root. A null result means the load failed or the reader
 * returned nothing.
 */
package app.classloader

import kotlinclass.KotlinClassReader

import lookup.LookupResult

import metadata.VersionInfo

import qualified.ClassIdentifier

import reflection.ClassLoading

class ClassFinder(val classLoader: ClassLoader) {
  fun findClass(classId: ClassIdentifier, metadataVersion: VersionInfo): LookupResult? {
    // Nested classes are addressed with '$' by the class loader.
    val convertedClassName = classId.relativeName.name.text.replace('.', '$')
    val packageName = classId.packageName
    // For example, the relative name Outer.Inner becomes Outer$Inner, with the package's string
    // form and a dot in front of it.
    val className = when (packageName.name.isRoot()) {
      true -> convertedClassName
      false -> "$packageName.$convertedClassName"
    }
    val loadedClass = ClassLoading.tryLoadClass(classLoader, className) ?: return null
    val kotlinClass = KotlinClassReader.create(loadedClass) ?: return null
    return LookupResult(
      11,
      kotlinClass,
    )
  }
}
