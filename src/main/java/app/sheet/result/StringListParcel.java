/*
 * Writes a list of strings and a name into a Parcel inside one object header, with the name as
 * field 2; the ParcelCreator built with 18 reads it back.
 */
package app.sheet.result;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcel extends parcels.ParcelableBase {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new ParcelCreator(18);
    public final List items; public final String name;

    public StringListParcel(String name, ArrayList items) {
        this.items = items; this.name = name;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
        int headerStart = android.support.v4.media.session.SafeParcelWriter.beginObjectHeader(out, 20293);
        // The list goes before the name and, unlike the name, without a field number passed in.
        android.support.v4.media.session.SafeParcelWriter.writeStringList(out, this.items);
        android.support.v4.media.session.SafeParcelWriter.writeString(out, 2, this.name);
        android.support.v4.media.session.SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
