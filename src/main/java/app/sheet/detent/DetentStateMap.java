/*
 * Builds once, at class load, an int table sized to the DetentState values, mapping ordinal 0 to 1
 * and ordinal 2 to 2.
 */
package app.sheet.detent;

// Lookup table from DetentState ordinals to switch case numbers.
public abstract class DetentStateMap {
    public static final int[] $SwitchMap$truesheet$DetentState;

    static {
        int[] states = new int[truesheet.DetentState.values().length];
        try {
            sheetstate.DetentStateCompanion companion = truesheet.DetentState.companion;
            states[0] = 1;
        } catch (NoSuchFieldError e) {}
        // Each entry is set inside a NoSuchFieldError catch, so a missing companion field leaves
        // that entry 0 instead of failing class loading.
        try {
            sheetstate.DetentStateCompanion companion = truesheet.DetentState.companion;
            states[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$truesheet$DetentState = states;
    }
}
