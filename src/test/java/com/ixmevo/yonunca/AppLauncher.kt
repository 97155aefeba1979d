/*
 * Launches MainActivity under Robolectric and lets the main looper run for ten simulated seconds.
 * It then prints the view hierarchy and saves a PNG of the decor view to target/screen.png. The
 * tree helper recurses through ViewGroups, indenting two spaces deeper per level.
 */
package com.ixmevo.yonunca

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Starts the app: `mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false`. */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
  @Test
  fun launch() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    val decor = activity.window.decorView
    println(tree(decor, ""))
    // A zero-sized decor view still gets a 1x1 bitmap, since createBitmap rejects zero dimensions.
    val width = decor.width.coerceAtLeast(1)
    val height = decor.height.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bitmap))
    // Creates the output folder so the file stream does not fail on a clean checkout.
    File("target").mkdirs()
    File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("wrote target/screen.png (${width}x$height)")
  }

  private fun tree(view: View, indent: String): String {
    // One line per view, giving its class name and laid-out width and height.
    val line = "$indent${view.javaClass.name} ${view.width}x${view.height}\n"
    if (view !is ViewGroup) return line
    return line + (0 until view.childCount).joinToString("") { tree(view.getChildAt(it), "$indent  ") }
  }
}
