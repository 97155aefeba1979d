// Stand-in for a controller's callback stub: holds the controller's remote interface.
package session;

import android.os.IInterface;

public class ControllerStub {
    public final IInterface remote;

    public ControllerStub(IInterface remote) { this.remote = remote; }
}
