/*
 * Keeps one concurrent id-to-object map for the whole process, readable from any thread.
 */
package audio.focus

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide registry of the audio objects (players, playlists, recorders) by id; cleared on
 * module cleanup.
 */
object AudioRegistry {
  @JvmField
  val entries: MutableMap<String, Any> = ConcurrentHashMap()
}
