/*
 * Round-trips three result parcelables through a real Parcel and checks that every field comes
 * back. The fields include an Intent's action and extra, a nested event with a byte payload, and a
 * list of strings. Each CREATOR must consume exactly what writeToParcel wrote.
 */
package app.sheet.result

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import events.EventParcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payloads.PayloadParcel

@RunWith(RobolectricTestRunner::class)
class ResultParcelsTest {
  private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
    val p = Parcel.obtain()
    value.writeToParcel(p, 0)
    // A trailing int shows the reader stopped at the object's end.
    p.writeInt(77)
    // Rewinds to the start so the creator reads from the first byte written.
    p.setDataPosition(0)
    // The parcel is recycled after the trailing 77 is read, so it must not be touched again.
    return creator.createFromParcel(p).also { assertEquals(77, p.readInt()); p.recycle() }
  }

  @Test
  fun eachResultWritesAndReadsBack() {
    val a = roundTrip(ActivityResultParcel(-1, 42, Intent("go").putExtra("k", "v")), ActivityResultParcel.CREATOR)
    assertEquals(-1 to 42, a.resultCode to a.requestCode)
    assertEquals("go", a.data.action)
    assertEquals("v", a.data.getStringExtra("k"))

    val e = roundTrip(EventResult(7, EventParcel("tap"), PayloadParcel(byteArrayOf(1, 2))), EventResult.CREATOR)
    assertEquals(7, e.code)
    assertEquals(EventParcel("tap"), e.event)
    // The payload is compared by content, since arrays have no value equality.
    assertArrayEquals(byteArrayOf(1, 2), e.payload.data)

    val s = roundTrip(StringListParcel("names", arrayListOf("a", "b")), StringListParcel.CREATOR)
    assertEquals("names", s.name)
    assertEquals(listOf("a", "b"), s.items)
  }
}
