package app.expo

import com.facebook.react.bridge.ReactContext
import java.util.concurrent.CopyOnWriteArrayList

/** Runs its callbacks when a React context is initialized. */
class ReactInstanceListener {
  @JvmField val callbacks = CopyOnWriteArrayList<(ReactContext) -> Unit>()

  fun onReactContextInitialized(context: ReactContext) {
    for (callback in callbacks) callback(context)
  }
}
