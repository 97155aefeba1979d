/*
 * Contract for an object that exposes two integer tags and a resolved id.
 */
package app.video.render

/**
 * A holder of a tag and a view tag; resolveId gives the id the tag stands for.
 */
interface TagProvider {
  fun getTag(): Int

  fun getViewTag(): Int

  fun resolveId(): Int
}
