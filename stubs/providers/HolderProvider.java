// Stand-in for an Expo object that reaches its app context.
package providers;

import expo.modules.kotlin.AppContext;

public interface HolderProvider {
    AppContext appContext();
}
