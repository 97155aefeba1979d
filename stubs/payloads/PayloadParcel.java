// Stand-in for a parcelable payload: carries its bytes through a Parcel.
package payloads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class PayloadParcel implements Parcelable {
    public static final Parcelable.Creator<PayloadParcel> CREATOR = new Parcelable.Creator<PayloadParcel>() {
        @Override public PayloadParcel createFromParcel(Parcel in) { return new PayloadParcel(in.createByteArray()); }
        @Override public PayloadParcel[] newArray(int size) { return new PayloadParcel[size]; }
    };
    public final byte[] data;

    public PayloadParcel(byte[] data) { this.data = data; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { out.writeByteArray(data); }
    @Override public boolean equals(Object o) { return o instanceof PayloadParcel && Arrays.equals(data, ((PayloadParcel) o).data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
}
