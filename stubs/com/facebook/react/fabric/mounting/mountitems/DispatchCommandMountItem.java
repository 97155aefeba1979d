// Stand-in for Fabric's command mount item: the view and command it targets.
package com.facebook.react.fabric.mounting.mountitems;

public class DispatchCommandMountItem {
    public final int surfaceId;
    public final int reactTag;
    public final String commandId;

    public DispatchCommandMountItem(int surfaceId, int reactTag, String commandId) {
        this.surfaceId = surfaceId; this.reactTag = reactTag; this.commandId = commandId;
    }
}
