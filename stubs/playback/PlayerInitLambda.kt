// Stand-in for expo-video's player coroutine bodies, by kind, launched in the app context's main scope.
package playback

import expo.modules.video.player.VideoPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlayerInitLambda(
    @JvmField val player: VideoPlayer,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @JvmField var ran = false

    override suspend fun invoke(scope: CoroutineScope) {
        ran = true
    }
}
