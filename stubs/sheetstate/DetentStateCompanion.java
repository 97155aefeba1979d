// Stand-in for the companion object of TrueSheet's DetentState.
package sheetstate;

public class DetentStateCompanion {
}
