// Stand-in for React's LogBoxModule: show, hide and release post their LogBoxTask to the UI thread; records which step ran.
package com.facebook.react.devsupport;

import com.facebook.react.bridge.UiThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class LogBoxModule {
    public final List<String> calls = new ArrayList<>();

    public void show() { UiThreadUtil.getUiThreadHandler().post(new LogBoxTask(this, 0)); }
    public void hide() { UiThreadUtil.getUiThreadHandler().post(new LogBoxTask(this, 1)); }
    public void invalidate() { UiThreadUtil.getUiThreadHandler().post(new LogBoxTask(this, 2)); }

    /**
     * The UI-thread steps only record their name; no LogBox dialog is shown, hidden or released.
     */
    public static void hideOnUiThread(LogBoxModule module) { module.calls.add("hide"); }
    public static void showOnUiThread(LogBoxModule module) { module.calls.add("show"); }
    public static void invalidateOnUiThread(LogBoxModule module) { module.calls.add("invalidate"); }
}
