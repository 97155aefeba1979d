/*
 * Forwards a binder, descriptor string and code unchanged to its d_2 superclass.
 */
package app.sheet.result;

import android.os.IBinder;

public final class BillingBinder extends com.google.android.gms.internal.play_billing.d_2 {
    public BillingBinder(IBinder b, String desc, int code) { super(b, desc, code); }
}
