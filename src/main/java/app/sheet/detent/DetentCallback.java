/*
 * Steps the owner's sheet one detent up or down when invoked, returning Unit so it serves as a
 * Kotlin no-argument function.
 */
package app.sheet.detent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import truesheet.TrueSheetView;

public final class DetentCallback implements Function0 {
    public final int kind;
    public final SheetController owner;
    public DetentCallback(SheetController owner, int kind) {
        this.kind = kind; this.owner = owner;
    }

    @Override public Object invoke() {
        // Kind 0 moves up unless at the last detent; any other kind moves down, or at index 0
        // dismisses only if the sheet is dismissible. Nothing happens without a delegate, and the
        // delegate must be a TrueSheetView for the cast.
        switch(this.kind) {
            case 0:
                { SheetDelegate delegate;
                    if((delegate = owner.delegate) != null) { TrueSheetView sheet = (TrueSheetView)delegate;
                        if(sheet.currentDetentIndex < sheet.getDetents().size() - 1) { sheet.setStateForDetentIndex(sheet.currentDetentIndex + 1); } } } break;
            default:
                { SheetDelegate delegate;
                    if((delegate = owner.delegate) != null) { TrueSheetView sheet = (TrueSheetView) delegate;
                        if(sheet.currentDetentIndex > 0) { sheet.setStateForDetentIndex(sheet.currentDetentIndex - 1); }
                        else { if(sheet.dismissible) { sheet.dismiss(true); } } } } break;
        }
        return Unit.INSTANCE;
    }
}
