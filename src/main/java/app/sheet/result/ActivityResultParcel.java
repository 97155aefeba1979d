/*
 * Carries an activity result code, request code and Intent across a Parcel as numbered fields
 * inside one object header; reading goes through the shared ParcelCreator built with 17.
 */
package app.sheet.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

public final class ActivityResultParcel extends parcels.ParcelableBase {
    public static final Parcelable.Creator<ActivityResultParcel> CREATOR = new ParcelCreator(17);
    public final int resultCode;
    public final int requestCode;
    public final Intent data;

    public ActivityResultParcel(int resultCode, int requestCode, Intent data) {
        this.resultCode = resultCode; this.requestCode = requestCode; this.data = data;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
        int headerStart = android.support.v4.media.session.SafeParcelWriter.beginObjectHeader(out, 20293);
        // Each int gets a header with its field number and size 4 before writeInt; field numbers 1
        // to 3 must stay in step with the reader.
        android.support.v4.media.session.SafeParcelWriter.writeHeader(out, 1, 4); out.writeInt(this.resultCode);
        android.support.v4.media.session.SafeParcelWriter.writeHeader(out, 2, 4); out.writeInt(this.requestCode);
        android.support.v4.media.session.SafeParcelWriter.writeParcelable(out, 3, data, flags);
        android.support.v4.media.session.SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
