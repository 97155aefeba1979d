// Stand-in for Fabric's MountItemDispatcher: records the view commands it is given.
package com.facebook.react.fabric.mounting;

import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem;

import java.util.ArrayList;
import java.util.List;

public class MountItemDispatcher {
    public final List<DispatchCommandMountItem> viewCommands = new ArrayList<>();

    public static boolean d(MountItemDispatcher dispatcher, DispatchCommandMountItem item) {
        return dispatcher.viewCommands.add(item);
    }
}
