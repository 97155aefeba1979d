// Stand-in for Material's SideSheetBehavior: its drag helper and its state.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    public DragHelper i;
    public int h;

    public void x(int state) {
        h = state;
    }
}
