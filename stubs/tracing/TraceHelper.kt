// Stand-in for Expo's trace helper: opens a named systrace section.
package tracing

import android.os.Trace

object TraceHelper {
  fun beginSection(prefix: String, name: String) {
    Trace.beginSection((prefix + name).take(127))
  }

  fun classSectionName(suffix: String, type: Class<*>): String = type.simpleName + suffix
}
