// Stand-in for the safe-parcelable creators: reads each object's header and fields back by field id.
package creators;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.sheet.result.ActivityResultParcel;
import app.sheet.result.EventResult;
import app.sheet.result.StringListParcel;

import events.EventParcel;
import payloads.PayloadParcel;

import java.util.ArrayList;

public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) { this.kind = kind; }

    private static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    @Override public Object createFromParcel(Parcel in) {
        int header = in.readInt();
        // Play services' SafeParcelReader reports a bad header with its ParseException rather than
        // IllegalArgumentException.
        if ((header & 0xFFFF) != 20293) throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        int length = size(in, header);
        int end = in.dataPosition() + length;
        int i1 = 0, i2 = 0;
        Object o2 = null, o3 = null;
        String s2 = null;
        ArrayList<String> list = null;
        while (in.dataPosition() < end) {
            int h = in.readInt();
            int id = h & 0xFFFF;
            int n = size(in, h);
            int next = in.dataPosition() + n;
            switch (kind * 10 + id) {
                case 171: i1 = in.readInt(); break;
                case 172: i2 = in.readInt(); break;
                case 173: o3 = Intent.CREATOR.createFromParcel(in); break;
                case 181: list = in.createStringArrayList(); break;
                case 182: s2 = in.readString(); break;
                case 191: i1 = in.readInt(); break;
                case 192: o2 = EventParcel.CREATOR.createFromParcel(in); break;
                case 193: o3 = PayloadParcel.CREATOR.createFromParcel(in); break;
                default: break;
            }
            in.setDataPosition(next);
        }
        // Jumps to the object's end, unlike SafeParcelReader, which throws a ParseException when
        // the fields read past it.
        in.setDataPosition(end);
        switch (kind) {
            case 17: return new ActivityResultParcel(i1, i2, (Intent) o3);
            case 18: return new StringListParcel(s2, list);
            default: return new EventResult(i1, (EventParcel) o2, (PayloadParcel) o3);
        }
    }

    @Override public Object[] newArray(int size) {
        switch (kind) {
            case 17: return new ActivityResultParcel[size];
            case 18: return new StringListParcel[size];
            default: return new EventResult[size];
        }
    }
}
