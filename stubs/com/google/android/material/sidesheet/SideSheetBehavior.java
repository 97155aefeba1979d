// Stand-in for Material's SideSheetBehavior: its drag helper and its state.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        // Only stores the value, unlike Material, which also notifies the sheet's callbacks when
        // the state changes.
        this.state = state;
    }
}
