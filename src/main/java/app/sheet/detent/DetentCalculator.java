/*
 * Converts a sheet's detent values into pixel heights, top offsets and screen fractions, and maps
 * a top position back to the detents around it. Every measurement is read from sheetView, which is
 * set after construction; while it is null, heights and insets read as zero and the detent list as
 * empty. interpolateDetent calls getDetentOffset for each detent, which calls resolveDetentHeight,
 * so offsets are recomputed on every call.
 */
package app.sheet.detent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import common.DetentProgress;

import logging.SheetLogger;

import truesheet.TrueSheetView;

public final class DetentCalculator {
    public final com.facebook.react.uimanager.ThemedReactContextBase reactContext;
    public TrueSheetView sheetView;

    public DetentCalculator(com.facebook.react.uimanager.ThemedReactContextBase ctx) {
        this.reactContext = ctx;
    }

    // Maps a sheet top position to the detents it lies between and the progress between them;
    // index -1 means the sheet is below the first detent.
    public final DetentProgress interpolateDetent(int visualY) {
        int count = this.getDetents().size();
        if(count == 0) { return null; }

        int firstOffset = this.getDetentOffset(0);
        // A larger y is lower on screen, so the sheet is under the first detent: with real height
        // 2000, firstOffset 1500 and visualY 1750, progress is 250 / 500 = 0.5; a range of zero or
        // less keeps 0.
        if(visualY > firstOffset) {
            int range = this.getRealScreenHeight() - firstOffset;
            float progress = 0.0f;
            if(range > 0) { progress = ((float)(visualY - firstOffset)) / ((float) range); }
            return new DetentProgress(-1, 0, progress);
        }

        if(count == 1) { return new DetentProgress(0, 0, 0.0f); }

        int lastIndex = count - 1;
        // Above the highest detent the result pins to the last index with no progress.
        if(visualY < this.getDetentOffset(lastIndex)) { return new DetentProgress(lastIndex, lastIndex, 0.0f); }

        for(int index = 0; index < lastIndex; ++index) {
            int lowerOffset = this.getDetentOffset(index);
            int upperOffset = this.getDetentOffset(index + 1);
            // Offsets fall as the index rises, so the matching pair has upper <= visualY <= lower;
            // equal offsets are skipped to avoid a zero span. Lower 1500, upper 1000 and visualY
            // 1250 give 250 / 500 = 0.5.
            if(lowerOffset != upperOffset && upperOffset <= visualY && visualY <= lowerOffset) {
                int span = lowerOffset - upperOffset;
                float fraction = 0.0f;
                if(span > 0) { fraction = ((float)(lowerOffset - visualY)) / ((float) span); }
                return new DetentProgress(index, index + 1, Math.max(0.0f, Math.min(1.0f, fraction)));
            }
        }
        // Reached only when no pair brackets visualY, as when offsets do not fall with the index.
        return new DetentProgress(lastIndex, lastIndex, 0.0f);
    }

    // A detent of -1 sizes the sheet to its content, -2 to its peek height, anything else is a screen fraction.
    public final int resolveDetentHeight(double value, boolean addKeyboard) {
        int height;
        if(value == -1.0d) {
            TrueSheetView sheet = this.sheetView;
            int contentHeight = sheet != null ? sheet.getContentHeight() : 0;
            int headerHeight = sheet != null ? sheet.getHeaderHeight() : 0;
            int contentWithHeader = contentHeight + headerHeight;
            int bottomInset = sheet != null ? sheet.getContentBottomInset() : 0;
            height = contentWithHeader + bottomInset;
        } else if(value == -2.0d) {
            int peekHeight = this.getPeekHeight();
            TrueSheetView sheet = this.sheetView;
            int bottomInset = sheet != null ? sheet.getContentBottomInset() : 0;
            height = peekHeight + bottomInset;
        } else {
            // Only fractions in (0, 1] pass: 0.5 on a 1600-pixel screen gives 800 plus the bottom
            // inset, while 0, negatives other than -1 and -2, or values above 1 throw.
            if(!(value <= 0.0 || value > 1.0)) {
                int fractionHeight = (int) (value * ((double) this.getScreenHeight()));
                TrueSheetView sheet = this.sheetView;
                int bottomInset = sheet != null ? sheet.getContentBottomInset() : 0;
                height = fractionHeight + bottomInset;
            } else {
                StringBuilder message = new StringBuilder();
                message.append("TrueSheet: detent fraction (");
                message.append(value);
                message.append(") must be between 0 and 1");
                throw new IllegalArgumentException(message.toString());
            }
        }

        // The keyboard inset is added before capping, so it cannot push the height past the limits
        // below.
        if(addKeyboard) {
            TrueSheetView keyboardSheet = this.sheetView;
            int keyboardInset = keyboardSheet != null ? keyboardSheet.getKeyboardInset() : 0;
            height += keyboardInset;
        }
        int screenHeight = this.getScreenHeight();
        TrueSheetView sheet = this.sheetView;
        int bottomInset = sheet != null ? sheet.getContentBottomInset() : 0;
        // The cap is screen height plus bottom inset and, when set, the max content height: screen
        // 1600 and inset 40 turn a 2000-pixel content height into 1640.
        int maxHeight = screenHeight + bottomInset;
        Number maxContentHeight = sheet != null ? sheet.getMaxContentHeight() : null;
        return maxContentHeight != null ? Math.min(height, Math.min(maxContentHeight.intValue(), maxHeight)) : Math.min(height, maxHeight);
    }

    /**
     * Keys 4, 6 and 3 are tied to indices only for one to three detents; other counts give null.
     * With two detents, keys 6 and 3 both point at index 1.
     */
    public final Map buildDetentMap() {
        Map map;
        switch(this.getDetents().size()) {
            case 1:
                map = MapsKt.mapOf(new Pair(4, 0), new Pair(3, 0));
                break;
            case 2:
                map = MapsKt.mapOf(new Pair(4, 0), new Pair(6, 1), new Pair(3, 1));
                break;
            case 3:
                map = MapsKt.mapOf(new Pair(4, 0), new Pair(6, 1), new Pair(3, 2));
                break;
            default:
                map = null;
        }
        return map;
    }

    /**
     * Unlike resolveDetentHeight, content and peek detents here leave out the bottom inset and
     * keyboard; an out-of-range index yields 0.
     */
    public final float getDetentFraction(int index) {
        if(index >= 0 && index < this.getDetents().size()) {
            double detent = ((Number) this.getDetents().get(index)).doubleValue();
            float fraction;
            if(detent == -1.0d) {
                TrueSheetView sheet = this.sheetView;
                int contentHeight = sheet != null ? sheet.getContentHeight() : 0;
                int headerHeight = sheet != null ? sheet.getHeaderHeight() : 0;
                fraction = ((float)(contentHeight + headerHeight)) / ((float) this.getScreenHeight());
            } else if(detent == -2.0d) {
                fraction = ((float) this.getPeekHeight()) / ((float) this.getScreenHeight());
            } else {
                fraction = (float) detent;
            }
            return fraction;
        }
        return 0.0f;
    }

    public final List getDetents() {
        TrueSheetView sheet;
        // An empty list lets callers count detents without null checks.
        return (sheet = this.sheetView) != null && (sheet.getDetents() != null) ? sheet.getDetents() : CollectionsKt.emptyList();
    }

    public final int getPeekHeight() {
        TrueSheetView sheet = this.sheetView;
        int height = sheet != null ? sheet.getHeaderHeight() : 0;
        height += sheet != null ? sheet.getFooterHeight() : 0;
        int peekContentHeight = sheet != null ? sheet.getPeekContentHeight() : 0;
        int total = height + peekContentHeight;
        // When header, footer and peek content add up to zero or less, the value
        // M3.PixelUtil.toPixelFromDIP returns for 150 is used.
        return total > 0 ? total : ((int) M3.PixelUtil.toPixelFromDIP(150.0f));
    }

    public final int getRealScreenHeight() {
        TrueSheetView sheet = this.sheetView;
        return sheet != null ? sheet.getRealScreenHeight() : 0;
    }

    public final int getScreenHeight() {
        TrueSheetView sheet = this.sheetView;
        return sheet != null ? sheet.getScreenHeight() : 0;
    }

    public final int getDetentOffset(int index) {
        if(index >= 0 && index < this.getDetents().size()) {
            int realScreenHeight = this.getRealScreenHeight();
            TrueSheetView sheet = this.sheetView;
            int topInset = sheet != null ? sheet.getTopInset() : 0;
            // Capping at real height minus top inset keeps the offset, measured from the top, at
            // or below that inset: real 2000, inset 100 and height 2500 give offset 100.
            int maxHeight = realScreenHeight - topInset;
            return this.getRealScreenHeight() - Math.min(this.resolveDetentHeight(((Number) this.getDetents().get(index)).doubleValue(), true), maxHeight);
        } else {
            StringBuilder message = new StringBuilder();
            message.append("TrueSheet: Detent index (");
            message.append(index);
            message.append(") is out of bounds (0..");
            message.append(this.getDetents().size() - 1);
            message.append(")");
            SheetLogger.warn(reactContext, message.toString());
            // A bad index logs a warning and returns the real screen height instead of throwing;
            // with no detents the message shows 0..-1.
            return this.getRealScreenHeight();
        }
    }

    // Returns the key mapped to the given detent index, or 5 when there is none.
    public final int findDetentKey(int index) {
        // Kotlin's mapOf keeps insertion order, so the first key listed for an index wins: with
        // two detents, index 1 gives 6, not 3.
        Map map = this.buildDetentMap();
        if(map != null) {
            Iterator iterator = map.entrySet().iterator();
            Object candidate;
            while(true) {
                if(!iterator.hasNext()) {
                    candidate = null;
                    break;
                }

                candidate = iterator.next();
                if(((Number)(((Map.Entry)(candidate))).getValue()).intValue() == index) {
                    break;
                }

            }

            Map.Entry entry = (Map.Entry)candidate;
            return entry != null ? ((Number)(entry.getKey())).intValue() : 5;
        }

        return 5;
    }
}
