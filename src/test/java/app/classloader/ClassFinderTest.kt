/*
 * Checks that ClassFinder loads a class from a package and a dotted name through its class loader.
 * It turns nested names into $ form and returns a result only for Kotlin classes. ClassWrapper
 * equality and hash codes depend on the class alone, and each wrapper builds a class-file path
 * from the binary name.
 */
package app.classloader

import header.ClassHeaderInfo
import javamodel.JavaModelElement
import metadata.VersionInfo
import org.junit.Assert.*
import org.junit.Test
import qualified.ClassIdentifier

class ClassFinderTest {
  class Inner

  private val asked = ArrayList<String>()
  /**
   * Records every name requested from the loader, so the binary name each lookup built can be
   * checked.
   */
  private val loader = object : ClassLoader(javaClass.classLoader) {
    override fun loadClass(name: String): Class<*> { asked += name; return super.loadClass(name) }
  }

  private fun find(pkg: String, name: String) = ClassFinder(loader).findClass(ClassIdentifier(pkg, name), VersionInfo(2, 2))

  @Test
  fun findsKotlinClassesOnly() {
    val r = find("app.classloader", "ClassFinderTest.Inner")!!
    // A Kotlin class gives a result of kind 11 wrapping the loaded class.
    assertEquals(11, r.kind)
    assertEquals(Inner::class.java, (r.value as ClassWrapper).clazz)
    // A Java class is loaded but yields null. A missing class also yields null instead of
    // throwing.
    assertNull(find("java.util", "Map.Entry"))
    assertNull(find("a.b", "Missing"))
    // An empty package gives a name with no leading dot.
    assertNull(find("", "Top.Nested"))
    assertEquals(listOf("app.classloader.ClassFinderTest\$Inner", "java.util.Map\$Entry", "a.b.Missing", "Top\$Nested"), asked)
  }

  @Test
  fun wrappers() {
    val a = ClassWrapper(Map.Entry::class.java, ClassHeaderInfo(1, intArrayOf()))
    val b = ClassWrapper(Map.Entry::class.java, ClassHeaderInfo(2, intArrayOf(1)))
    assertEquals("java/util/Map\$Entry.class", a.classFilePath)
    // The two wrappers differ only in their header info, yet they compare equal and share a hash
    // code.
    assertEquals(a, b)
    assertEquals(a.hashCode(), b.hashCode())
    assertNotEquals(a, ClassWrapper(Inner::class.java, b.metadata))
    assertEquals("app.classloader.ClassWrapper: interface java.util.Map\$Entry", a.toString())
    assertEquals("app.classloader.JavaElementWrapper: el", JavaElementWrapper(JavaModelElement("el")).toString())
  }
}
