/*
 * Works as a one-argument function whose behaviour is fixed by the integer kind given at
 * construction. Each call casts the argument to the type that kind expects and returns a value
 * taken from it: hex text, a flag, a size, a converted object, or the argument itself. A wrong
 * type fails with ClassCastException, and kinds 0 to 4 accept no argument at all.
 */
package app.expo

import app.sequences.IterableSource
import app.descriptors.Descriptor
import app.items.Item
import app.screens.ActivityState
import app.screens.ScreenHost
import app.screens.ScreenWrapper
import app.screens.ViewController
import app.jobs.Attachable
import app.mapbuffer.Entry
import app.holders.Holder
import app.files.FileEntry
import app.support.WrappedError
import expo.modules.kotlin.jni.JavaScriptTypedArray
import java.io.File
import app.context.Owner

class ArgumentMapper(@JvmField val kind: Int) : (Any?) -> Any? {

  /**
   * The capture value is dropped here, so only kind affects invoke.
   */
  constructor(kind: Int, capture: Any?) : this(kind)

  override fun invoke(argument: Any?): Any? {
    return when (kind) {
      // no argument is accepted by these kinds
      0, 1, 2, 3, 4 -> {
        // The exception type tells the two cases apart: null gives NullPointerException and any
        // other value gives ClassCastException.
        if (argument == null) throw NullPointerException()
        throw ClassCastException()
      }
      // Formatter treats a negative Byte as unsigned, so -1 becomes "ff" and 5 becomes "05".
      5, 6, 10, 11, 23 -> "%02x".format(argument as Byte)
      7 -> argument as Map<*, *>
      8, 12 -> (argument as Descriptor).toString()
      9 -> argument as JavaScriptTypedArray
      13 -> argument as Item
      14 -> (argument as IterableSource).iterator()
      15 -> argument
      16 -> argument == null
      // two lowercase hex digits of the unsigned byte value
      17 -> (((argument as Byte).toInt() and 0xff) + 256).toString(16).substring(1)
      18 -> (argument as ScreenWrapper).fragment()
      19 -> (argument as ScreenWrapper) as ScreenHost
      // True only when the wrapped screen's activity state is INACTIVE.
      20 -> ((argument as ScreenWrapper) as ViewController).screen().activityState == ActivityState.INACTIVE
      // A null argument or an owner that is not Attachable yields null.
      21 -> (argument as Owner?) as? Attachable
      22 -> {
        // A null argument passes this nullable cast, and the result is 0.0f for every argument
        // that is accepted.
        argument as Number?
        0.0f
      }
      24 -> {
        // Builds key=value with string values in double quotes, so key a with string b gives
        // a="b"; the StringBuilder itself is returned, and a type ordinal outside 0 to 5 throws
        // WrappedError.
        val entry = argument as Entry
        val builder = StringBuilder()
        builder.append(entry.key)
        builder.append('=')
        when (entry.type.ordinal) {
          0 -> builder.append(entry.booleanValue)
          1 -> builder.append(entry.intValue)
          2 -> builder.append(entry.doubleValue)
          3 -> {
            builder.append('"')
            builder.append(entry.stringValue)
            builder.append('"')
          }
          4 -> builder.append(entry.mapBufferValue.toString())
          5 -> builder.append(entry.longValue)
          else -> throw WrappedError(0)
        }
        builder
      }
      25 -> (argument as Holder).value.toString()
      // Kinds 26 to 29 read isFile or length, and any kind above 28 falls through to File.length.
      26 -> (argument as FileEntry).isFile
      27 -> (argument as FileEntry).length()
      28 -> (argument as File).isFile
      else -> (argument as File).length()
    }
  }
}
