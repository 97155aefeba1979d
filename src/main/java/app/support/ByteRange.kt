/*
 * Holds two integer bounds with value equality, hashing and a hyphen-joined text form whose parts
 * come from RangeFormat.boundText. Its companion exposes a Lazy built from ValueSupplier case 0.
 */
package app.support

import delegates.LazyValues
import formatting.RangeFormat

import java.util.Locale

/**
 * A range of bytes given by a start index and an end index.
 */
public class ByteRange(
    @JvmField public val startIndex: Int,
    @JvmField public val endIndex: Int
) {
    @Suppress("MagicNumber")
    public override fun hashCode(): Int {
        // Combines both bounds with the usual multiplier, so start 2 and end 5 give 2 * 31 + 5 =
        // 67.
        var result = startIndex
        result = 31 * result + endIndex
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so only another ByteRange can match.
        if (other == null || javaClass != other::class.java) return false

        val otherRange = other as ByteRange

        if (startIndex != otherRange.startIndex) return false
        if (endIndex != otherRange.endIndex) return false

        return true
    }

    /** string representation of this. */
    public override fun toString(): String {
        // A null locale means the format applies no localization.
        return String.format(
            null as Locale?,
            "%s-%s",
            RangeFormat.boundText(startIndex),
            RangeFormat.boundText(endIndex)
        )
    }

    public companion object {
        @JvmField
        public val separatorPattern: Lazy<Any?> = LazyValues.create(ValueSupplier(0))
    }
}
