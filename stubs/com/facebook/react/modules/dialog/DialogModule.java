// Stand-in for React Native's DialogModule: shows an alert by handing it its arguments and callback.
package com.facebook.react.modules.dialog;

import android.os.Bundle;

import com.facebook.react.bridge.Callback;

import dialogs.AlertFragment;

public class DialogModule {
    public static void showAlert(AlertFragment fragment, Bundle arguments, Callback callback) {
        // Only stores them; shows no dialog.
        fragment.arguments = arguments;
        fragment.callback = callback;
    }
}
