/*
 * Groups many small, unrelated factories in one class and picks behaviour by the role fixed at
 * construction: every interface method switches on role, and any unlisted value falls to that
 * method's else branch. apply turns one input into another value, such as a quoted token, an
 * immutable bag, a Cue rebuilt from a Bundle or a sample time; loadPackageData reads package or
 * application info; evaluate builds a new object on each call; run applies a change to a Sentry
 * scope. Only role is kept between calls, so one instance can be reused.
 */
package app.video.render

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Layout
import android.text.SpannableString
import androidx.core.app.FrameMetricsAggregator
import checks.Checks
import collect.Bag
import collect.BagBuilder
import collect.CountMap
import collect.ImmutableBag
import collect.RegularBag
import compat.PackageFlags
import container.ContainerExtractor
import extractor.Extractor
import extractor.ExtractorFactory
import functional.Mapper
import io.sentry.DataCategory
import io.sentry.Event
import io.sentry.EventCallback
import io.sentry.H1_2
import io.sentry.OptionalSupplier
import io.sentry.OptionsConfiguration
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.d0_2
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.protocol.SentryId
import io.sentry.transport.ICurrentDateProvider
import io.sentry.util.LazyEvaluator
import net.ContentType
import parsing.ParserDefaults
import parsing.TimedSample
import subtitle.Cue
import subtitle.HorizontalSpan
import subtitle.LabelSpan
import subtitle.MarkSpan
import subtitle.NamedSpan
import subtitle.SpanKeys
import java.util.Collections
import java.util.Objects
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class TelemetryFactory(role: Int) : Mapper, LazyEvaluator.Evaluator<Any?>,
  ExtractorFactory,
  ScopeCallback,
  ICurrentDateProvider,
  OptionsConfiguration,
  EventCallback,
  OptionalSupplier {
  /**
   * The same number can mean different things in different methods, e.g. role 0 picks a
   * ParserExtractor in createExtractors but the else branch everywhere else.
   */
  val role: Int = role

  override fun configure(options: SentryOptions?) {
    val androidOptions = options as SentryAndroidOptions?
    val callback = d0_2.instance
  }

  override fun onEvent(event: Event?) {}

  /**
   * Role 0 gets a single ParserExtractor with the default settings; every other role gets a single
   * ContainerExtractor.
   */
  override fun createExtractors(): Array<Extractor> {
    return when (role) {
      0 -> arrayOf<Extractor>(ParserExtractor(ParserDefaults.DEFAULT, 16))
      else -> arrayOf<Extractor>(ContainerExtractor())
    }
  }

  override fun get(): Any? {
    return null
  }

  /**
   * Each branch casts the input to the type it expects, so a wrong input type throws
   * ClassCastException; roles 1, 2, 26 and 27 have branches and any other role reads the input as
   * a TimedSample.
   */
  override fun apply(input: Any?): Any? {
    when (role) {
      1 -> {
        var value = input as String
        val matcher = ContentType.TOKEN_MATCHER
        var allMatch = true
        // Scans from the end and stops at the first non-token character; for an empty string the
        // loop never runs, so emptiness is checked separately below.
        for (index in value.length - 1 downTo 0) {
          if (!matcher.matches(value[index])) {
            allMatch = false
            break
          }
        }
        // Values that are empty or contain non-token characters are quoted and escaped
        if (!allMatch || value.isEmpty()) {
          val builder = StringBuilder(value.length + 16)
          builder.append('"')

          for (index in value.indices) {
            val char = value[index]
            // Only CR, backslash and double quote get a leading backslash; other characters, line
            // feeds included, are copied as is. Example: an empty value becomes a string of just
            // two double quotes.
            if (char == '\r' || char == '\\' || char == '"') {
              builder.append('\\')
            }
            builder.append(char)
          }

          value = builder.append('"').toString()
        }
        return value
      }

      2 -> {
        val values = input as Collection<*>
        val bag: ImmutableBag
        // An ImmutableBag input is returned unchanged; any other collection is copied into a new
        // RegularBag.
        if (values is ImmutableBag) {
          bag = values
        } else {
          val isBag = values is Bag
          // A Bag's number of distinct elements sizes the count map; a plain collection starts
          // with 11.
          val capacity = if (isBag) (values as Bag).elementSet().size else 11
          val builder = BagBuilder()
          builder.buildCalled = false
          val counts = CountMap()
          counts.init(capacity)
          builder.counts = counts
          if (isBag) {
            val source = values as Bag
            var sourceCounts: CountMap? = null
            // Only a RegularBag exposes its CountMap, which is walked by index; any other Bag is
            // copied through its entries.
            if (source is RegularBag) {
              sourceCounts = source.counts
            }
            if (sourceCounts != null) {
              counts.ensureCapacity(Math.max(counts.size, sourceCounts.size))
              var index = 0
              // An index of -1 ends the loop, so an empty source map adds nothing.
              if (sourceCounts.size == 0) {
                index = -1
              }
              while (index >= 0) {
                Checks.checkElementIndex(index, sourceCounts.size)
                val element = sourceCounts.keys[index]
                Checks.checkElementIndex(index, sourceCounts.size)
                // keys[i] and values[i] describe the same element, so each element is added with
                // its full count in one call.
                builder.addCopies(sourceCounts.values[index], element)
                index++
                if (index < sourceCounts.size) {
                  continue
                }
                index = -1
              }
            } else {
              val entries = source.entries()
              val builderCounts = builder.counts
              builderCounts.ensureCapacity(Math.max(builderCounts.size, entries.size))
              for (entry in source.entries()) {
                val element = entry.element
                builder.addCopies(entry.count(), element)
              }
            }
          } else {
            for (element in values) {
              builder.add(element)
            }
          }
          Objects.requireNonNull(builder.counts)
          // An empty result returns the shared RegularBag.EMPTY; buildCalled is set only when a
          // new bag wraps the counts.
          if (builder.counts.size == 0) {
            bag = RegularBag.EMPTY
          } else {
            builder.buildCalled = true
            bag = RegularBag(builder.counts)
          }
        }
        return bag
      }

      26 -> {
        return (input as Cue).value
      }

      27 -> {
        // Every key in the Bundle is optional; each missing field takes the default chosen below.
        val bundle = input as Bundle
        var text = bundle.getCharSequence(Cue.KEY_TEXT)
        if (text != null) {
          val spans = bundle.getParcelableArrayList<Bundle>(Cue.KEY_SPANS)
          // Spans are rebuilt only when text exists; each span bundle gives start, end, flags, a
          // type code and an optional params bundle.
          if (spans != null) {
            val spannable = SpannableString.valueOf(text)
            text = spannable

            for (span in spans) {
              val start = span.getInt(SpanKeys.START)
              val end = span.getInt(SpanKeys.END)
              val flags = span.getInt(SpanKeys.FLAGS)
              // A missing type reads as -1, which matches no branch, so that span is dropped, as
              // is any other unknown type.
              val type = span.getInt(SpanKeys.TYPE, -1)
              val params = span.getBundle(SpanKeys.PARAMS)
              when (type) {
                1 -> {
                  // Types 1, 2 and 4 need params and throw NullPointerException when it is absent;
                  // type 3 does not read it.
                  params!!
                  spannable.setSpan(
                    LabelSpan(
                      Objects.requireNonNull(params.getString(LabelSpan.KEY_LABEL)), params.getInt(
                        LabelSpan.KEY_POSITION
                      )
                    ),
                    start,
                    end,
                    flags
                  )
                }

                2 -> {
                  params!!
                  spannable.setSpan(
                    MarkSpan(
                      params.getInt(MarkSpan.KEY_SHAPE),
                      params.getInt(MarkSpan.KEY_FILL),
                      params.getInt(MarkSpan.KEY_POSITION)
                    ), start, end, flags
                  )
                }

                3 -> {
                  spannable.setSpan(HorizontalSpan(), start, end, flags)
                }

                4 -> {
                  params!!
                  spannable.setSpan(
                    NamedSpan(
                      Objects.requireNonNull(params.getString(NamedSpan.KEY_NAME))
                    ), start, end, flags
                  )
                }
              }
            }
          }
        }

        val textAlignment = (bundle.getSerializable(Cue.KEY_TEXT_ALIGNMENT) as Layout.Alignment?)
        val multiRowAlignment = (bundle.getSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?)
        // A bitmap source, parcelled or as bytes, clears the text, even when decodeByteArray
        // returns null for bytes it cannot decode.
        var bitmap = (bundle.getParcelable<Bitmap>(Cue.KEY_BITMAP))
        if (bitmap == null) {
          val byteArray = bundle.getByteArray(Cue.KEY_BITMAP_BYTES)
          if (byteArray == null) {
            bitmap = null
          } else {
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            text = null
          }
        } else {
          text = null
        }
        // Line and its type are read only as a pair: if either key is missing, line becomes
        // -Float.MAX_VALUE and lineType Int.MIN_VALUE.
        val line =
          if (bundle.containsKey(
              Cue.KEY_LINE
            ) && bundle.containsKey(
              Cue.KEY_LINE_TYPE
            )
          ) bundle.getFloat(Cue.KEY_LINE) else -Float.MAX_VALUE
        val lineType =
          if (bundle.containsKey(
              Cue.KEY_LINE
            ) && bundle.containsKey(
              Cue.KEY_LINE_TYPE
            )
          ) bundle.getInt(Cue.KEY_LINE_TYPE) else Int.MIN_VALUE
        val lineAnchor =
          if (bundle.containsKey(
              Cue.KEY_LINE_ANCHOR
            )
          ) bundle.getInt(
            Cue.KEY_LINE_ANCHOR
          ) else Int.MIN_VALUE
        val position =
          if (bundle.containsKey(
              Cue.KEY_POSITION
            )
          ) bundle.getFloat(
            Cue.KEY_POSITION
          ) else -Float.MAX_VALUE
        val positionAnchor =
          if (bundle.containsKey(
              Cue.KEY_POSITION_ANCHOR
            )
          ) bundle.getInt(
            Cue.KEY_POSITION_ANCHOR
          ) else Int.MIN_VALUE
        // Text size follows the same pairing rule as line: both keys must exist or both values
        // fall back to their defaults.
        val textSize =
          if (bundle.containsKey(
              Cue.KEY_TEXT_SIZE
            ) && bundle.containsKey(
              Cue.KEY_TEXT_SIZE_TYPE
            )
          ) bundle.getFloat(Cue.KEY_TEXT_SIZE) else -Float.MAX_VALUE
        val textSizeType =
          if (bundle.containsKey(
              Cue.KEY_TEXT_SIZE
            ) && bundle.containsKey(
              Cue.KEY_TEXT_SIZE_TYPE
            )
          ) bundle.getInt(Cue.KEY_TEXT_SIZE_TYPE) else Int.MIN_VALUE
        val size =
          if (bundle.containsKey(Cue.KEY_SIZE)) bundle.getFloat(Cue.KEY_SIZE) else -Float.MAX_VALUE
        val bitmapHeight = if (bundle.containsKey(Cue.KEY_BITMAP_HEIGHT)) bundle.getFloat(Cue.KEY_BITMAP_HEIGHT) else -Float.MAX_VALUE
        // windowColor defaults to black, but windowColorSet is true only when the color key exists
        // and the stored flag is true, so a color saved without the flag counts as not set.
        val windowColor = if (bundle.containsKey(Cue.KEY_WINDOW_COLOR)) {
          bundle.getInt(Cue.KEY_WINDOW_COLOR)
        } else {
          Color.BLACK
        }
        val windowColorSet = bundle.containsKey(Cue.KEY_WINDOW_COLOR) && bundle.getBoolean(Cue.KEY_WINDOW_COLOR_SET, false)
        val verticalType = if (bundle.containsKey(Cue.KEY_VERTICAL_TYPE)) {
          bundle.getInt(Cue.KEY_VERTICAL_TYPE)
        } else {
          Int.MIN_VALUE
        }
        // Shear and z-index default to 0, unlike the other numeric fields.
        val shearDegrees = if (bundle.containsKey(Cue.KEY_SHEAR)) {
          bundle.getFloat(Cue.KEY_SHEAR)
        } else {
          0.0f
        }
        val zIndex = if (bundle.containsKey(Cue.KEY_Z_INDEX)) {
          bundle.getInt(Cue.KEY_Z_INDEX)
        } else {
          0
        }
        // The argument order differs from the read order: textSizeType comes before textSize and
        // windowColorSet before windowColor.
        return Cue(
          text,
          textAlignment,
          multiRowAlignment,
          bitmap,
          line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize,
          size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees, zIndex
        )
      }

      else -> {
        // The single value compared here maps to 0L; every other time, negative ones included, is
        // returned unchanged.
        val time = (input as TimedSample).timeUs
        return if (time == -9223372036854775807L) {
          0L
        } else {
          time
        }
      }
    }
  }

  /**
   * Every branch catches any Throwable, including the NullPointerException a null context causes,
   * and returns null instead.
   */
  fun loadPackageData(context: Context?): Any? {
    return when (role) {
      11 -> {
        try {
          context!!.getPackageManager().getPackageInfo(
            context.getPackageName(),
            PackageFlags.packageInfoFlags()
          )
        } catch (throwable: Throwable) {
          null
        }
      }

      12 -> {
        try {
          // Zero flags requests the basic package info only.
          context!!.getPackageManager().getPackageInfo(context.getPackageName(), 0)
        } catch (throwable: Throwable) {
          null
        }
      }

      13 -> {
        try {
          // A label resource wins; without one the non-localized label is used, and only if that
          // is null the package manager's label.
          val applicationInfo = context!!.getApplicationInfo()
          val labelRes = applicationInfo.labelRes
          if (labelRes == 0) {
            val nonLocalizedLabel = applicationInfo.nonLocalizedLabel
            nonLocalizedLabel?.toString() ?: context.getPackageManager().getApplicationLabel(
              applicationInfo
            ).toString()
          } else {
            context.getString(labelRes)
          }
        } catch (throwable: Throwable) {
          null
        }
      }

      14 -> {
        try {
          context!!.getPackageManager().getApplicationInfo(
            context.getPackageName(),
            PackageFlags.applicationInfoFlags()
          )
        } catch (throwable: Throwable) {
          null
        }
      }

      else -> {
        try {
          // Any role other than 11 to 14 reads application info with its meta-data.
          context!!.getPackageManager().getApplicationInfo(
            context.getPackageName(),
            PackageManager.GET_META_DATA
          )
        } catch (throwable: Throwable) {
          null
        }
      }
    }
  }

  override fun getCurrentTimeMillis(): Long {
    // Uptime since boot leaves out deep sleep and is not wall-clock time, so these values only
    // suit intervals measured within one boot.
    return SystemClock.uptimeMillis()
  }

  /**
   * Each call builds a new object; roles 4, 6, 7, 9, 16 and 21 have branches and any other role
   * takes the else branch.
   */
  override fun evaluate(): Any? {
    when (role) {
      4 -> {
        return SentryOptions.empty()
      }

      6 -> {
        return H1_2()
      }

      7 -> {
        val random = io.sentry.util.SentryRandom.current()
        // Eight random bytes become one long, which is written as 16 hex characters.
        val bytes = ByteArray(8)
        random.nextBytes(bytes)
        // Keep the low nibble of byte 6 and set the version bits to 4
        bytes[6] = ((bytes[6].toInt() and 0xf) or 0x40).toByte()
        var mostSigBits = 0L
        for (index in 0 until 8) {
          // Bytes are packed big-endian, and masking with 0xff stops sign extension: without it a
          // byte of -1 would set every higher bit. Example: bytes 01 02 03 04 05 06 07 08 give
          // 0x0102030405060708.
          mostSigBits = (mostSigBits shl 8) or (bytes[index].toLong() and 0xffL)
        }
        val chars = CharArray(16)
        io.sentry.util.HexWriter.writeLong(chars, mostSigBits)
        return String(chars)
      }

      9 -> {
        return FrameMetricsAggregator()
      }

      16 -> {
        // The timer thread is a daemon, so it does not keep the process alive.
        return Timer(true)
      }

      21 -> {
        // One zero counter is pre-filled for each reason and category pair; the returned map
        // cannot gain or lose keys, but each AtomicLong can still be updated.
        val result: MutableMap<ClientReportKey, AtomicLong> = ConcurrentHashMap()

        for (reason in DiscardReason.values()) {
          for (category in DataCategory.values()) {
            result.put(
              ClientReportKey(
                reason.getReason(),
                category.getCategory()
              ), AtomicLong(0L)
            )
          }
        }

        return Collections.unmodifiableMap(result)
      }

      else -> {
        return com.google.android.gms.internal.play_billing.j.k()
      }
    }
  }

  /**
   * Roles 20 and 23 have their own branches and every other role takes the else branch; a null
   * scope throws NullPointerException in each.
   */
  override fun run(scope: Scope?) {
    when (role) {
      20 -> {
        scope!!.f(SentryId.EMPTY_ID)
      }

      23 -> {
        scope!!.A()
      }

      else -> {
        scope!!.H(io.sentry.android.core.internal.gestures.c_2(7, scope))
      }
    }
  }
}
