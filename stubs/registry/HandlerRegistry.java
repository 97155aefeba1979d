// Stand-in for Expo's package list as read when the React host is built.
package registry;

import expo.modules.core.interfaces.Package;
import factory.ProviderFactory;
import java.util.List;

public class HandlerRegistry {
    public static List<Package> packageList() {
        return ProviderFactory.getProviders();
    }
}
