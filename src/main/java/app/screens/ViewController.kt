/*
 * Records appearance events and transition progress instead of forwarding them. Each dispatchEvent
 * call appends an event and controller pair in call order, while dispatchTransitionProgress keeps
 * only the latest progress and closing flag. fragment returns the controller itself.
 */
package app.screens

/**
 * Controls one screen: passes appearance events and transition progress on to its listeners.
 */
open class ViewController(@JvmField val screenState: Screen = Screen()) : ScreenWrapper, ScreenHost {
  /** The screen's own state. */
  class Screen {
    @JvmField var activityState: ActivityState? = null
  }

  @JvmField val events = ArrayList<Pair<ViewAppearEvent, ViewController>>()
  @JvmField var transitionProgress = 0f
  @JvmField var closing = false

  fun screen(): Screen = screenState

  override fun fragment(): Any? = this

  fun dispatchEvent(event: ViewAppearEvent, controller: ViewController) {
    events.add(event to controller)
  }

  fun dispatchTransitionProgress(progress: Float, closing: Boolean) {
    transitionProgress = progress
    this.closing = closing
  }
}
