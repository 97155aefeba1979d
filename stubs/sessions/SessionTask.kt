// Stand-in for a session module's coroutine bodies, by kind, launched in the app context's main scope.
package sessions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SessionTask(
    @JvmField val kind: Int,
    @JvmField val session: SessionModule,
    @JvmField val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @JvmField var ran = false

    override suspend fun invoke(scope: CoroutineScope) {
        ran = true
    }
}
