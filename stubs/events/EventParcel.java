// Stand-in for a parcelable event: carries its name through a Parcel.
package events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class EventParcel implements Parcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new Parcelable.Creator<EventParcel>() {
        @Override public EventParcel createFromParcel(Parcel in) { return new EventParcel(in.readString()); }
        @Override public EventParcel[] newArray(int size) { return new EventParcel[size]; }
    };
    public final String name;

    public EventParcel(String name) { this.name = name; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { out.writeString(name); }
    @Override public boolean equals(Object o) { return o instanceof EventParcel && Objects.equals(name, ((EventParcel) o).name); }
    @Override public int hashCode() { return Objects.hashCode(name); }
}
