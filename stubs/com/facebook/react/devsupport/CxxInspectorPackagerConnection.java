// Stand-in for React's C++ inspector packager connection: posts web socket events to its delegate on the UI thread; the delegate records the calls it gets.
package com.facebook.react.devsupport;

import com.facebook.react.bridge.UiThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class CxxInspectorPackagerConnection {
    public static void onOpen(WebSocketDelegate delegate) {
        UiThreadUtil.getUiThreadHandler().post(new WebSocketLifecycleTask(1, delegate));
    }

    public static void onMessage(WebSocketDelegate delegate, String text) {
        UiThreadUtil.getUiThreadHandler().post(new WebSocketCallbackTask(text, delegate));
    }

    public static void onFailure(WebSocketDelegate delegate, Exception error) {
        UiThreadUtil.getUiThreadHandler().post(new WebSocketCallbackTask(error, delegate));
    }

    public static void onClosed(WebSocketDelegate delegate) {
        UiThreadUtil.getUiThreadHandler().post(new WebSocketLifecycleTask(0, delegate));
    }

    /**
     * Records each call; React Native's delegate passes these calls to native code.
     */
    public static class WebSocketDelegate {
        public final List<String> messages = new ArrayList<>();
        public final List<String> errors = new ArrayList<>();
        public final List<String> calls = new ArrayList<>();

        public void didReceiveMessage(String message) { messages.add(message); calls.add("didReceiveMessage"); }
        public void didFailWithError(Integer posixCode, String error) { errors.add(error); calls.add("didFailWithError"); }
        public void didOpen() { calls.add("didOpen"); }
        public void didClose() { calls.add("didClose"); }
        public void close() { calls.add("close"); }
    }
}
