/*
 * Adapts a JavaModelElement to ElementSource, and its toString names the wrapper class and the
 * element.
 */
package app.classloader

import javamodel.JavaModelElement

import source.ElementSource

class JavaElementWrapper(val javaElement: JavaModelElement) : ElementSource {
  override fun toString(): String {
    return "${JavaElementWrapper::class.java.name}: $javaElement"
  }
}
