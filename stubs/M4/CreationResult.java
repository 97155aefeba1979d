// Stand-in for React's created-instance result: the React context and whether it should resume.
package M4;

import com.facebook.react.bridge.ReactContext;

public class CreationResult {
    public final ReactContext reactContext;
    public final boolean shouldResume;

    public CreationResult(ReactContext reactContext, boolean shouldResume) { this.reactContext = reactContext; this.shouldResume = shouldResume; }
}
