/*
 * Implementers return their fragment, which may be null.
 */
package app.screens

/** Wraps a screen's fragment. */
interface ScreenWrapper {
  fun fragment(): Any?
}
