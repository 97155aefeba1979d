/*
 * Packs an integer code with an event and a payload parcelable into a Parcel as fields 1 to 3 in
 * one object header; the ParcelCreator built with 19 rebuilds it.
 */
package app.sheet.result;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import events.EventParcel;

import payloads.PayloadParcel;

public final class EventResult extends parcels.ParcelableBase {
    public static final Parcelable.Creator<EventResult> CREATOR = new ParcelCreator(19);
    public final int code; public final EventParcel event; public final PayloadParcel payload;

    public EventResult(int code, EventParcel event, PayloadParcel payload) {
        this.code = code; this.event = event; this.payload = payload;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
        int headerStart = android.support.v4.media.session.SafeParcelWriter.beginObjectHeader(out, 20293);
        android.support.v4.media.session.SafeParcelWriter.writeHeader(out, 1, 4); out.writeInt(this.code);
        // Both nested parcelables reuse the incoming flags, and their field numbers 2 and 3 must
        // match what the reader expects.
        android.support.v4.media.session.SafeParcelWriter.writeParcelable(out, 2, this.event, flags);
        android.support.v4.media.session.SafeParcelWriter.writeParcelable(out, 3, this.payload, flags);
        android.support.v4.media.session.SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
