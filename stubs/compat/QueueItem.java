// Stand-in for MediaSessionCompat.QueueItem: a description with its queue id.
package compat;

public class QueueItem {
    public final DescriptionCompat description;
    public final long queueId;

    public QueueItem(DescriptionCompat description, long queueId) {
        // Takes any arguments, unlike MediaSessionCompat.QueueItem, which throws
        // IllegalArgumentException for a null description or an id of UNKNOWN_ID.
        this.description = description; this.queueId = queueId;
    }
}
