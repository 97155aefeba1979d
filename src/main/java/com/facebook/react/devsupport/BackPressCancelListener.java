/*
 * Handles a dialog being cancelled by emitting a "hardwareBackPress" device event to whichever
 * React context the host's controller currently holds.
 */
package com.facebook.react.devsupport;

import android.content.DialogInterface;

import com.facebook.react.bridge.ReactContext;

import devtools.DevSupportController;
import support.DevSupportHost;

/**
 * The cast in onCancel requires host.controller to be a DevSupportController.
 */
public final class BackPressCancelListener implements DialogInterface.OnCancelListener {
        public final DevSupportHost host;
        public BackPressCancelListener(DevSupportHost host) {
            this.host = host;
        }

        @Override public final void onCancel(DialogInterface dialogInterface) {

            // report the cancel to JS as a hardware back press
            ReactContext context = ((DevSupportController) host.controller).getCurrentReactContext();
            // A cancel that arrives while no React context is current is dropped.
            if (context != null) {
              context.emitDeviceEvent("hardwareBackPress");
            }
        }
 }
