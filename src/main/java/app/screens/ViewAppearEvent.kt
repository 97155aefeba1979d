/*
 * WILL_APPEAR has ordinal 0 and DID_APPEAR has ordinal 1.
 */
package app.screens

/** Appearance events a screen's view controller reports. */
enum class ViewAppearEvent {
    WILL_APPEAR,
    DID_APPEAR,
}
