// Stand-in for Material's CarouselLayoutManager: counts the deferred keyline refreshes.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int refreshCount;

    public void refreshKeylineState() {
        // Only counts the call, unlike Material, which rebuilds the keyline state.
        refreshCount++;
    }
}
