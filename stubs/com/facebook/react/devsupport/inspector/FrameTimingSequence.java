// Stand-in for the inspector's frame timing record.
package com.facebook.react.devsupport.inspector;

public class FrameTimingSequence {
    public final int id;
    public final long beginTimestamp;
    public final long endTimestamp;

    public FrameTimingSequence(int id, long beginTimestamp, long endTimestamp) {
        this.id = id; this.beginTimestamp = beginTimestamp; this.endTimestamp = endTimestamp;
    }
}
