/*
 * Holds one fullscreen session's settings: the main constructor stores the activity, options and
 * enter/exit callbacks, derives the landscape and portrait flags from the requested orientation,
 * and binds a lazily created value to this object. The other constructors put different contents
 * into the same untyped fields, so readers of activity, onEnter or onExit must check the runtime
 * type.
 */
package app.video.fullscreen

import callback.Callback
import collect.ImmutableSequence
import collect.RegularList
import collect.RegularMap
import collect.SequenceIterator
import expo.modules.video.FullscreenPlayerActivity
import expo.modules.video.enums.FullscreenOrientation
import expo.modules.video.records.FullscreenOptions
import lambdas.DispatchLambda
import support.LazyFactory
import java.io.Serializable
import java.util.UUID

class FullscreenState {
  var activity: Any? = null
  var options: Any? = null
  var lazyState: Serializable? = null

  var landscape: Boolean = false
  var portrait: Boolean = false
  var onEnter: Any? = null
  var onExit: Any? = null
  var active: Boolean = false

  constructor(activity: FullscreenPlayerActivity?, options: FullscreenOptions, onEnter: Callback?, onExit: Callback?) {
    this.activity = activity
    this.options = options
    this.onEnter = onEnter
    this.onExit = onExit
    // Both flags stay false for any orientation outside these six, and they are never both true
    // because the two groups share no value.
    landscape = options.orientation == FullscreenOrientation.LANDSCAPE ||
      options.orientation == FullscreenOrientation.LANDSCAPE_LEFT ||
      options.orientation == FullscreenOrientation.LANDSCAPE_RIGHT
    portrait = options.orientation == FullscreenOrientation.PORTRAIT ||
      options.orientation == FullscreenOrientation.PORTRAIT_UP ||
      options.orientation == FullscreenOrientation.PORTRAIT_DOWN
    lazyState = LazyFactory.create(DispatchLambda(22, this))
  }

  /**
   * The no-arg constructor runs first, so landscape is true and the empty collections are in place
   * before activity takes the id.
   */
  constructor(id: UUID?) : this() {
    this.activity = id
  }

  constructor() {
    this.onEnter = RegularMap.EMPTY
    this.landscape = true
    val emptyIterator: SequenceIterator = ImmutableSequence.EMPTY_ITERATOR
    this.onExit = RegularList.EMPTY
  }

  constructor(marker: Int)
}
