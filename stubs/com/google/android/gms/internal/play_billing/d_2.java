// Stand-in for Play billing's binder proxy base: holds the remote binder, interface descriptor and transaction code.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.IInterface;

public class d_2 implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int code;

    public d_2(IBinder binder, String descriptor, int code) {
        this.binder = binder; this.descriptor = descriptor; this.code = code;
    }

    @Override public IBinder asBinder() { return binder; }
}
