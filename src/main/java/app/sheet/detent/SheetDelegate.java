package app.sheet.detent;

// The sheet that a SheetController steps through its detents.
public interface SheetDelegate {
}
