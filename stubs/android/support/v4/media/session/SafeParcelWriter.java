// Stand-in for a merged support helper: safe-parcel field writing and Kotlin Result failures.
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
    private SafeParcelWriter() {}

    /** Wraps the error as a failed kotlin.Result value, for resumeWith. */
    public static Object createFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** Writes the field header: id and size in one int, or a marker and the size when it is large. */
    public static void writeHeader(Parcel out, int id, int size) {
        if (size >= 0xFFFF) {
            out.writeInt(0xFFFF0000 | id);
            out.writeInt(size);
        } else {
            out.writeInt((size << 16) | id);
        }
    }

    /** Opens a field whose size is patched in later by finishObjectHeader; returns where its data starts. */
    private static int open(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Opens the object header; its size is filled in by finishObjectHeader. */
    public static int beginObjectHeader(Parcel out, int id) {
        return open(out, id);
    }

    /** Writes the size of the field or object opened at start. */
    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    /** Writes a parcelable field; a null value writes nothing. */
    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        // Null always writes nothing here; SafeParcelWriter takes a writeNull flag and, when it is
        // set, writes an empty field header.
        if (value == null) return;
        int start = open(out, id);
        value.writeToParcel(out, flags);
        finishObjectHeader(out, start);
    }

    /** Writes a string field; a null value writes nothing. */
    public static void writeString(Parcel out, int id, String value) {
        if (value == null) return;
        int start = open(out, id);
        out.writeString(value);
        finishObjectHeader(out, start);
    }

    /** Writes the string list as field 1; a null list writes nothing. */
    public static void writeStringList(Parcel out, List<String> value) {
        if (value == null) return;
        int start = open(out, 1);
        out.writeStringList(value);
        finishObjectHeader(out, start);
    }
}
