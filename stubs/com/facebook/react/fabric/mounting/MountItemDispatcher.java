// Stand-in for Fabric's MountItemDispatcher: takes the view commands it is given (no mounting).
package com.facebook.react.fabric.mounting;

import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem;

public class MountItemDispatcher {
    public static boolean dispatchCommand(MountItemDispatcher dispatcher, DispatchCommandMountItem item) {
        return true;
    }
}
