// Stand-in for the merged systrace helper: begins a trace section.
package com.facebook.imagepipeline.nativecode;

import android.os.Trace;

public class b_2 {
    public static void b(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
