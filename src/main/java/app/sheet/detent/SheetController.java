/*
 * The constructor wires the slider at once: increment gets DetentCallback kind 0 and decrement
 * gets kind 1, and both callbacks hold this controller rather than the delegate.
 */
package app.sheet.detent;

// Joins a sheet slider's accessibility increment and decrement to its delegate's detents.
public class SheetController {
    public SheetDelegate delegate;

    public SheetController(SheetSliderView slider, SheetDelegate delegate) {
        this.delegate = delegate;
        slider.setOnAccessibilityIncrement(new DetentCallback(this, 0));
        slider.setOnAccessibilityDecrement(new DetentCallback(this, 1));
    }
}
