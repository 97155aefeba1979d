/*
 * Reads detents from a React Native bridge array by position, returning each one as a double.
 */
package com.pelvenex.truesheet

import com.facebook.react.bridge.ReadableArray

/** View manager of the true sheet: reads its detent props. */
class TrueSheetViewManager {
  companion object {
    /** The detent at [index] of the detents prop. */
    @JvmStatic
    fun getDetent(detents: ReadableArray, index: Int): Double = detents.getDouble(index)
  }
}
