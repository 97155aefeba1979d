/*
 * The Int constructor ignores its argument and builds an error with no message and no cause.
 */
package app.support

/** An unchecked error wrapping a cause, or marking a case with no matching branch. */
class WrappedError : RuntimeException {
  constructor(cause: Throwable) : super(cause)

  @Suppress("UNUSED_PARAMETER")
  constructor(unused: Int) : super()
}
