// Stand-in for Expo's React host listener over the host handlers.
package expohost;

import java.util.List;

public class ExpoHostListener {
    public final List<Object> hostHandlers;

    public ExpoHostListener(List<Object> hostHandlers) {
        this.hostHandlers = hostHandlers;
    }
}
