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
    w.n().q("a").a(1).q("b").c("x").g()
    assertEquals("""{"a":1,"b":"x"}""", out.toString())
    val deep = StringWriter()
    val d = TaggedHolder(deep, 3)
    d.n()
    repeat(40) { d.q("k").n() }
    repeat(41) { d.g() }
    assertEquals("{" + "\"k\":{".repeat(40) + "}".repeat(41), deep.toString())
  }

  @Test
  fun booleansNullsAndFiniteNumbers() {
    w.n().q("t").f(true).q("f").p(false).q("n").p(null).q("s").c(null).q("j").j(null)
      .q("d").b(1.5).q("i").j(2).q("x")
    val nan = assertThrows(IllegalArgumentException::class.java) { w.b(Double.NaN) }
    assertEquals("Numeric values must be finite, but was NaN", nan.message)
    assertThrows(IllegalArgumentException::class.java) { w.j(Double.NaN) }
    w.d(true)
    w.j(Double.NaN).g()
    assertEquals("""{"t":true,"f":false,"n":null,"s":null,"j":null,"d":1.5,"i":2,"x":NaN}""", out.toString())
  }

  @Test
  fun nameErrors() {
    assertEquals("name == null", assertThrows(NullPointerException::class.java) { w.q(null) }.message)
    w.n().q("a")
    assertThrows(IllegalStateException::class.java) { w.q("b") }
    val closed = TaggedHolder(StringWriter(), 3)
    (closed.first as JsonWriter).s = 0
    assertEquals("JsonWriter is closed.", assertThrows(IllegalStateException::class.java) { closed.q("a") }.message)
  }

  @Test
  fun indentAndObjects() {
    w.h("  ")
    assertEquals("  ", w.e())
    w.n().q("a").a(1).g()
    assertEquals("{\n  \"a\": 1\n}", out.toString())
    val flat = StringWriter()
    val f = TaggedHolder(flat, 2)
    f.h("  ")
    f.h(null)
    assertNull(f.e())
    val logger = RecLogger()
    f.o(logger, linkedMapOf("l" to listOf(1, "s", true, null), "m" to mapOf("k" to mapOf("z" to 1))))
    assertEquals("""{"l":[1,"s",true,null],"m":{"k":null}}""", flat.toString())
    assertEquals(listOf("ERROR Max depth exceeded. Calling it a day."), logger.logs)
  }
}
