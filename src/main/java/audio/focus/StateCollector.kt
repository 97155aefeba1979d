package audio.focus

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each state a bound flow emits, keeps the latest and hands it to onState.
 */
class StateCollector(private val onState: (Any?) -> Unit) : FlowCollector<Any?> {
  @Volatile
  var latest: Any? = null
    private set

  override suspend fun emit(value: Any?) {
    latest = value
    onState(value)
  }
}
