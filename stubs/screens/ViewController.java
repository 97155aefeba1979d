// Stand-in for a screen's view controller: holds its content view.
package screens;

import android.view.View;

public class ViewController implements ControllerProvider {
    public View contentView;

    public View getContentView() {
        return contentView;
    }
}
