// Stand-in for RevenueCat's device identifier fetcher: without Play services there is no advertising id.
package com.revenuecat.purchases.google.attribution;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GoogleDeviceIdentifiersFetcher {
    @SuppressWarnings("unchecked")
    public static void a(GoogleDeviceIdentifiersFetcher fetcher, Application application, Object completion) {
        Map<String, String> identifiers = new HashMap<>();
        identifiers.put("$ip", "true");
        ((Function1<Object, Unit>) completion).invoke(identifiers);
    }
}
