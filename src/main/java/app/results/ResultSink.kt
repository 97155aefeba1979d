/*
 * The result is nullable, so implementers must accept null.
 */
package app.results

/** Receives a result. */
interface ResultSink {
    fun consume(result: Any?)
}
