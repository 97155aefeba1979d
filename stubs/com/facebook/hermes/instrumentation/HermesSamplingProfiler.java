// Stand-in for Hermes' sampling profiler: tracks whether sampling is on and writes the (empty) trace it collected.
package com.facebook.hermes.instrumentation;

import java.io.FileWriter;
import java.io.IOException;

public class HermesSamplingProfiler {
    public static boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    /**
     * Writes an empty trace; Hermes writes its samples.
     */
    public static void dumpSampledTraceToFile(String filename) {
        try (FileWriter writer = new FileWriter(filename)) {
            writer.write("{\"traceEvents\":[]}");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
