/*
 * As a fun interface, it can be implemented by a lambda that returns an iterator.
 */
package app.sequences

/** A source that can be iterated more than once. */
fun interface IterableSource {
  fun iterator(): Iterator<Any?>
}
