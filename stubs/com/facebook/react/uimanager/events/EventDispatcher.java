// Stand-in for React Native's EventDispatcher: records the events dispatched to it.
package com.facebook.react.uimanager.events;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    public final List<Object> events = new ArrayList<>();

    public void dispatchEvent(Object event) { events.add(event); }
}
