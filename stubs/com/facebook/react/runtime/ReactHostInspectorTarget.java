// Stand-in for React's host inspector target: records the frame timings it is given.
package com.facebook.react.runtime;

import com.facebook.react.devsupport.inspector.FrameTimingSequence;

import java.util.ArrayList;
import java.util.List;

public class ReactHostInspectorTarget {
    public final List<FrameTimingSequence> frameTimings = new ArrayList<>();

    public void recordFrameTimings(FrameTimingSequence sequence) { frameTimings.add(sequence); }
}
