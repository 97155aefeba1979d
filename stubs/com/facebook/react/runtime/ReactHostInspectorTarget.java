// Stand-in for React's host inspector target: takes the frame timings it is given (no inspector).
package com.facebook.react.runtime;

import com.facebook.react.devsupport.inspector.FrameTimingSequence;

public class ReactHostInspectorTarget {
    /**
     * Drops the timings.
     */
    public void recordFrameTimings(FrameTimingSequence sequence) { }
}
