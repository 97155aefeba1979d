// Stand-in for a merged helper class: the default emoji font config lookup, and a fresh counter map.
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import androidx.emoji2.text.n_2;

import fontconfig.FontRequestConfig;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class j {
    /** The emoji font config of an installed system font provider, or null when there is none. */
    public static FontRequestConfig e(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new FontRequestConfig(new n_2(context, null));
            }
        }
        return null;
    }

    public static Object k() {
        return new ConcurrentHashMap<Object, Object>();
    }
}
