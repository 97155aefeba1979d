// Stand-in for a stream processor.
package stream;

import streamitems.StreamItem;

public interface StreamProcessor {
    void process(StreamItem item);
}
