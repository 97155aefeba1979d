// Stand-in for TrueSheet's DetentState enum.
package truesheet;

import sheetstate.DetentStateCompanion;

public enum DetentState {
    COLLAPSED, DRAGGING, EXPANDED;

    public static final DetentStateCompanion companion = new DetentStateCompanion();
}
