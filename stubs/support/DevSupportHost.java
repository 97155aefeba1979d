// Stand-in for the dev support dialog host: holds its dev support controller.
package support;

public class DevSupportHost {
    public Object controller;

    public DevSupportHost(Object controller) { this.controller = controller; }
}
