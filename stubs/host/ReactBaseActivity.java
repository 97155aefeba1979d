// Stand-in for React Native's ReactActivity: hands onCreate to the React activity delegate and back presses to the host, then to the default handling.
package host;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import react.ActivityDelegate;

public class ReactBaseActivity extends Activity {
    public ActivityDelegate delegate;

    protected String getMainComponentName() {
        return null;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is made here rather than in the constructor as in ReactActivity, so it
        // stays null until onCreate runs, which onBackPressed checks.
        delegate = new ActivityDelegate(this, getMainComponentName());
        delegate.onCreate();
    }

    @Override
    public void onBackPressed() {
        if (delegate == null || !delegate.onBackPressed()) {
            invokeDefaultOnBackPressed();
        }
    }

    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
