/*
 * Resolves a bridge promise with a Boolean, so the JavaScript caller receives true or false.
 */
package com.pelvenex.truesheet

import com.facebook.react.bridge.Promise

class TrueSheetModule {
    companion object {
        /** Settles a sheet call's promise with the outcome flag. */
        @JvmStatic
        fun resolvePromise(promise: Promise, result: Boolean) {
            promise.resolve(result)
        }
    }
}
