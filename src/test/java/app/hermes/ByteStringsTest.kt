/*
 * Checks the byte-string decoders and constructors on HermesExecutorFactory's companion. They
 * cover Base64 text in the standard and URL-safe alphabets with whitespace skipped, hex pairs,
 * UTF-8 encoding, and copying from a byte array.
 */
package app.hermes

import app.hermes.HermesExecutorFactory.Companion.decodeBase64
import app.hermes.HermesExecutorFactory.Companion.decodeHex
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ByteStringsTest {
  private fun b64(s: String) = decodeBase64(s)?.data?.toList()

  @Test
  fun base64DecodesStandardUrlSafeAndSpacedText() {
    assertEquals("hello".toByteArray().toList(), b64("aGVsbG8="))
    assertEquals("hello".toByteArray().toList(), b64("aG Vs\nbG8=\n"))
    val bits = listOf(0xFB, 0xFF, 0xBF).map { it.toByte() }
    // The URL-safe and standard alphabets decode to the same three bytes.
    assertEquals(bits, b64("-_-_"))
    assertEquals(bits, b64("+/+/"))
    assertEquals(emptyList<Byte>(), b64(""))
    // Padding alone yields an empty result, not null.
    assertEquals(emptyList<Byte>(), b64("=="))
  }

  @Test
  fun base64RejectsLoneCharacterAndForeignCharacter() {
    // Five data characters leave one lone character in the last group, so decoding returns null.
    assertNull(decodeBase64("aGVsb"))
    assertNull(decodeBase64("aG*s"))
  }

  @Test
  fun hexDecodesPairsAndRejectsBadInput() {
    assertArrayEquals(byteArrayOf(0xA5.toByte()), decodeHex("a5").data)
    // An odd number of hex digits is rejected before any digit is checked.
    assertEquals("Unexpected hex string: abc", assertThrows(IllegalArgumentException::class.java) { decodeHex("abc") }.message)
    assertEquals("Unexpected hex digit: z", assertThrows(IllegalArgumentException::class.java) { decodeHex("az") }.message)
  }

  @Test
  fun utf8KeepsStringAndFromBytesCopies() {
    val s = HermesExecutorFactory.encodeUtf8("héllo")
    assertEquals("héllo", s.utf8)
    assertArrayEquals("héllo".toByteArray(Charsets.UTF_8), s.data)
    val array = byteArrayOf(1, 2)
    val copy = HermesExecutorFactory.fromBytes(array)
    // Changing the source array after fromBytes does not reach the copy.
    array[0] = 9
    assertArrayEquals(byteArrayOf(1, 2), copy.data)
  }
}
