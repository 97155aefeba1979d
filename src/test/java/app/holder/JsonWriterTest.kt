/*
 * Drives a JSON writer wrapped by TaggedHolder. The wrapper built with 3 writes names, values,
 * objects and indentation into a StringWriter. The one built with 2 serializes whole maps and
 * lists and reports problems to a logger. Each test reads the final StringWriter text, so every
 * object is closed before comparing.
 */
package app.holder

import io.sentry.vendor.gson.stream.JsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.StringWriter

class JsonWriterTest {
  private val out = StringWriter()
  private val w = TaggedHolder(out, 3)

  @Test
  fun writesObjectsAndGrowsTheStack() {
    w.beginObject().name("a").value(1L).name("b").value("x").endObject()
    assertEquals("""{"a":1,"b":"x"}""", out.toString())
    val deep = StringWriter()
    val d = TaggedHolder(deep, 3)
    d.beginObject()
    // Forty-one objects are open at once, so the writer's scope stack has to grow. Forty-one
    // endObject calls close every one.
    repeat(40) { d.name("k").beginObject() }
    repeat(41) { d.endObject() }
    assertEquals("{" + "\"k\":{".repeat(40) + "}".repeat(41), deep.toString())
  }

  @Test
  fun booleansNullsAndFiniteNumbers() {
    w.beginObject().name("t").value(true).name("f").nullableValue(false).name("n").nullableValue(null)
      .name("s").value(null as String?).name("j").value(null as Number?)
      .name("d").value(1.5).name("i").value(2 as Number).name("x")
    // NaN is rejected while the writer is strict, through both the double and the Number
    // overloads.
    val nan = assertThrows(IllegalArgumentException::class.java) { w.value(Double.NaN) }
    assertEquals("Numeric values must be finite, but was NaN", nan.message)
    assertThrows(IllegalArgumentException::class.java) { w.value(Double.NaN as Number) }
    // Lenient mode lets NaN through, written bare as NaN.
    w.setLenient(true)
    w.value(Double.NaN as Number).endObject()
    assertEquals("""{"t":true,"f":false,"n":null,"s":null,"j":null,"d":1.5,"i":2,"x":NaN}""", out.toString())
  }

  @Test
  fun nameErrors() {
    assertEquals("name == null", assertThrows(NullPointerException::class.java) { w.name(null) }.message)
    w.beginObject().name("a")
    // A second name with no value in between is an illegal state.
    assertThrows(IllegalStateException::class.java) { w.name("b") }
    val closed = TaggedHolder(StringWriter(), 3)
    (closed.first as JsonWriter).stackSize = 0
    assertEquals("JsonWriter is closed.", assertThrows(IllegalStateException::class.java) { closed.name("a") }.message)
  }

  @Test
  fun indentAndObjects() {
    w.setIndent("  ")
    assertEquals("  ", w.getIndent())
    w.beginObject().name("a").value(1L).endObject()
    assertEquals("{\n  \"a\": 1\n}", out.toString())
    val flat = StringWriter()
    val f = TaggedHolder(flat, 2)
    f.setIndent("  ")
    // Setting the indent to null clears it, so output stays compact.
    f.setIndent(null)
    assertNull(f.getIndent())
    val logger = RecLogger()
    // The map under "k" is nested past the allowed depth, so it is written as null and one ERROR
    // line is logged.
    f.value(logger, linkedMapOf("l" to listOf(1, "s", true, null), "m" to mapOf("k" to mapOf("z" to 1))))
    assertEquals("""{"l":[1,"s",true,null],"m":{"k":null}}""", flat.toString())
    assertEquals(listOf("ERROR Max depth exceeded. Calling it a day."), logger.logs)
  }
}
