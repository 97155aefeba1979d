/*
 * Dialog that shows a given view with no title bar over a black window background. Once the dialog
 * is created, window insets for that view are routed through an InsetsApplier built on an
 * InsetHandler.
 */
package com.facebook.react.devsupport;

import insets.InsetHandler;

import com.ixmevo.yonunca.R;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

public final class FullScreenDialog extends Dialog {

  public final View contentView;

  public FullScreenDialog(Activity activity, View view) {
    super(activity, R.style.FullScreenDialog);
    contentView = view;
    // Requested before setContentView, because window features must be requested before content is
    // added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (view != null) {
      setContentView(view);
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Window window = getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }
    if(contentView != null) {

      // Inset handling is set up only when a view was passed, because the constructor sets no
      // content for a null view.
      InsetHandler handler = new InsetHandler(16);
        InsetsApplier listener = new InsetsApplier(handler);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, listener);
    }

  }
}
