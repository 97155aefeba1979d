/*
 * Holds one constant string for callers to use as a log tag.
 */
package app.util

object LogTags {
    const val TAG = "ExoPlayerImpl"
}
