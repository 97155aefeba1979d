/*
 * Click listener whose action depends on type. The no-argument constructor sets type 2, for which
 * a click does nothing.
 */
package com.facebook.react.devsupport;

import views.ViewHost;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

  public final int type;

  public NoOpClickListener(ViewHost host, int type) {
    this.type = type;
  }
  public NoOpClickListener() {
    this.type = 2;
  }


  private void dismissView(View view) {
  }
  @Override public final void onClick(View view) {
    switch(type) {
      case 0: 
        throw null;
      case 1:
        throw null;
      // Any type other than 0 or 1 makes onClick a no-op.
      default: 
        break;
    }
    
  }
}
