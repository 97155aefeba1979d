/*
 * Carries a tag, a view tag and an untyped payload, and each method casts the payload to the type
 * it needs: a TaggedHolder when building a TimedSpec, a UniqueIdOwner when the tag is -1, and an
 * EventDispatcher when sending a visibility event. The constructor a caller picks therefore
 * decides which methods work, since a mismatched payload throws ClassCastException.
 */
package app.video.render

import android.graphics.Rect
import anim.Spec
import anim.SpecFactory
import anim.TimedSpec
import com.facebook.react.uimanager.events.EventDispatcher
import app.holder.TaggedHolder
import layout.UniqueIdOwner
import visibility.VisibilityEvent
import visibility.VisibilityListener
import visibility.VisibilityRole

class ScrollHolder : SpecFactory, TagProvider, VisibilityListener {
  @JvmField var tag: Int = 0
  @JvmField var viewTag: Int = 0
  @JvmField var payload: Any? = null

  /**
   * Kind 7 makes a 256-slot array of nulls with both tags at zero; every other kind sets both tags
   * to 8000 with a TaggedHolder, so only those instances can call createSpec.
   */
  constructor(kind: Int) {
    when (kind) {
      7 -> {
        this.payload = arrayOfNulls<ScrollHolder>(256)
        this.tag = 0
        this.viewTag = 0
      }

      else -> {
        this.tag = 8000
        this.viewTag = 8000
        this.payload = TaggedHolder(27)
      }
    }
  }

  constructor(tag: Int, viewTag: Int, event: Any?) {
    this.tag = tag
    this.viewTag = viewTag
    this.payload = event
  }

  constructor(event: Any?, tag: Int, viewTag: Int) {
    this.payload = event
    this.tag = tag
    this.viewTag = viewTag
  }

  constructor()

  override fun createSpec(): Spec {
    return TimedSpec(
      tag,
      viewTag,
      payload as TaggedHolder
    )
  }

  override fun getTag(): Int {
    return tag
  }

  override fun getViewTag(): Int {
    return viewTag
  }

  override fun resolveId(): Int {
    val tag = this.tag
    // -1 means the id has to be taken from the payload
    return if (tag == -1) (payload as UniqueIdOwner).getUniqueId() else tag
  }

  /**
   * The event takes viewTag before tag, the reverse of the field order here.
   */
  fun dispatchVisibilityEvent(role: VisibilityRole?, targetRect: Rect, thresholdRect: Rect, isInProximity: Boolean) {
    (payload as EventDispatcher).dispatchEvent(
      VisibilityEvent(
        viewTag,
        tag,
        role,
        targetRect,
        thresholdRect,
        isInProximity
      )
    )
  }
}
