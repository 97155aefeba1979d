// Stand-in for React dev support's insets listener: hands each insets change to its handler.
package com.facebook.react.devsupport;

import android.view.View;
import android.view.WindowInsets;

import insets.InsetHandler;

public class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final InsetHandler handler;

    public InsetsApplier(InsetHandler handler) { this.handler = handler; }

    @Override public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return handler.apply(view, insets);
    }
}
