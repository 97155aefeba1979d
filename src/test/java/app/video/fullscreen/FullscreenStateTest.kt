/*
 * Checks FullscreenState in two ways. Its presenter is created lazily and only once, from the
 * state and its activity. The orientation option sets the landscape and portrait flags from the
 * prefix of the orientation's name.
 */
package app.video.fullscreen

import expo.modules.video.FullscreenPlayerActivity
import expo.modules.video.enums.FullscreenOrientation
import expo.modules.video.records.FullscreenOptions
import fullscreenui.FullscreenPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullscreenStateTest {
  private fun state(o: FullscreenOrientation, activity: FullscreenPlayerActivity? = null) =
    FullscreenState(activity, FullscreenOptions().apply { orientation = o }, null, null)

  @Test
  fun lazyStatePresentsThisStateOnItsActivityOnce() {
    val activity = FullscreenPlayerActivity()
    val s = state(FullscreenOrientation.LANDSCAPE, activity)
    val lazy = s.lazyState as Lazy<*>
    // Nothing is built until the lazy value is first read.
    assertFalse(lazy.isInitialized())
    val presenter = lazy.value as FullscreenPresenter
    assertSame(s, presenter.state)
    assertSame(activity, presenter.activity)
    // A second read returns the same presenter.
    assertSame(presenter, lazy.value)
  }

  @Test
  fun orientationSetsLandscapeOrPortrait() {
    for (o in FullscreenOrientation.values()) {
      val s = state(o)
      // The orientation name is passed as the assertion message, so a failure names the case.
      // Orientations with neither prefix leave both flags false.
      assertEquals(o.name, o.name.startsWith("LANDSCAPE"), s.landscape)
      assertEquals(o.name, o.name.startsWith("PORTRAIT"), s.portrait)
    }
  }
}
