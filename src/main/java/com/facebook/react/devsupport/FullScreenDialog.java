package com.facebook.react.devsupport;

import insets.InsetHandler;

import com.ixmevo.yonunca.R;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.G_2;
import androidx.core.view.O_2;

import java.util.WeakHashMap;

public final class FullScreenDialog extends Dialog {

  public final View contentView;

  public FullScreenDialog(Activity activity, View view2) {
    super(activity, R.style.FullScreenDialog);
    contentView = view2;
    // Requested before setContentView, because window features must be requested before content is
    // added; 1 is Window.FEATURE_NO_TITLE.
    requestWindowFeature(1);
    if (view2 != null) {
      setContentView(view2);
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Window window = getWindow();
    if (window != null) {
      // -16777216 is 0xFF000000, an opaque black ARGB color.
      window.setBackgroundDrawable(new ColorDrawable(-16777216));
    }
    // The insets listener is attached only when a content view was given.
    if(contentView != null) {

      InsetHandler handler = new InsetHandler(16);
        InsetsApplier listener = new InsetsApplier(handler);
        WeakHashMap weakHashMap = O_2.a;
        G_2.c(contentView, listener);
    }

  }
}
