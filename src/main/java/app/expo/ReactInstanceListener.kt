/*
 * The copy-on-write list lets callbacks be added or removed while another thread iterates over it.
 */
package app.expo

import com.facebook.react.bridge.ReactContext
import java.util.concurrent.CopyOnWriteArrayList

/** An instance event listener of the React host: the callbacks that CallbackDispatcher kind 4 reads. */
class ReactInstanceListener {
  @JvmField val callbacks = CopyOnWriteArrayList<(ReactContext) -> Unit>()
}
