// Stand-in for TrueSheet's sheet view: the heights, insets, detents, current detent and dismissal it holds.
package truesheet;

import app.sheet.detent.SheetDelegate;
import java.util.List;

public class TrueSheetView implements SheetDelegate {
    public int screenHeight;
    public int realScreenHeight;
    public int topInset;
    public int contentBottomInset;
    public int keyboardInset;
    public int contentHeight;
    public int headerHeight;
    public int footerHeight;
    public int peekContentHeight;
    public Integer maxContentHeight;
    public List<Double> detents;
    public int currentDetentIndex;
    public boolean dismissible = true;
    public boolean dismissed;
    public boolean dismissAnimated;

    public int getScreenHeight() { return screenHeight; }
    public int getRealScreenHeight() { return realScreenHeight; }
    public int getTopInset() { return topInset; }
    public int getContentBottomInset() { return contentBottomInset; }
    public int getKeyboardInset() { return keyboardInset; }
    public int getContentHeight() { return contentHeight; }
    public int getHeaderHeight() { return headerHeight; }
    public int getFooterHeight() { return footerHeight; }
    public int getPeekContentHeight() { return peekContentHeight; }
    public Integer getMaxContentHeight() { return maxContentHeight; }
    public List<Double> getDetents() { return detents; }

    /**
     * Only records the index; TrueSheet's view also moves the sheet to that detent.
     */
    public void setStateForDetentIndex(int index) {
        currentDetentIndex = index;
    }

    /**
     * Only sets the two flags; TrueSheet's view also closes the sheet.
     */
    public void dismiss(boolean animated) {
        dismissed = true;
        dismissAnimated = animated;
    }
}
