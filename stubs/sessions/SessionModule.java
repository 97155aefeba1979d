// Stand-in for an Expo module with a session that may be released.
package sessions;

import expo.modules.kotlin.AppContext;
import modules.BaseModule;

public class SessionModule extends BaseModule {
    public boolean released;

    public SessionModule(AppContext appContext) {
        super(appContext);
    }
}
