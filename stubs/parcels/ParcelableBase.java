// Stand-in for the safe-parcelable base class: a Parcelable with no file descriptors.
package parcels;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override public int describeContents() { return 0; }
}
