// Stand-in for a merged helper class: the default emoji font config lookup (it asks the system font provider for the emoji font), and a fresh counter map.
package com.google.android.gms.internal.play_billing;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

import androidx.emoji2.text.FontRequestMetadataLoader;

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
                // Queries the provider at once and checks no signing certificates; androidx's
                // DefaultEmojiCompatConfig builds a FontRequest with the provider's package and
                // certificates and loads the font later.
                return new FontRequestConfig(new FontRequestMetadataLoader(context, fetchFont(context, provider.authority)));
            }
        }
        return null;
    }

    /** The provider's answer for the emoji font (FontsContract's file id and result code), or null when it answers nothing. */
    private static FontsContractCompat.FontInfo fetchFont(Context context, String authority) {
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"_id", "file_id", "result_code"},
                "query = ?", new String[] {"emojicompat-emoji-font"}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int fileId = cursor.getColumnIndex("file_id");
            int resultCode = cursor.getColumnIndex("result_code");
            Uri base = fileId == -1 ? uri : uri.buildUpon().appendPath("file").build();
            long id = cursor.getLong(fileId == -1 ? cursor.getColumnIndex("_id") : fileId);
            return new FontsContractCompat.FontInfo(ContentUris.withAppendedId(base, id),
                    resultCode == -1 ? 0 : cursor.getInt(resultCode));
        }
    }

    public static Object k() {
        return new ConcurrentHashMap<Object, Object>();
    }
}
