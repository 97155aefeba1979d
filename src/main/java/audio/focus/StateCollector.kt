/*
 * Adapts a plain callback into a flow collector by passing each emitted value through unchanged.
 */
package audio.focus

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each state a bound flow emits and hands it to onState.
 */
class StateCollector(private val onState: (Any?) -> Unit) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    onState(value)
  }
}
