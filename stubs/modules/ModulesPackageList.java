// Stand-in for Expo's generated package list: the installed packages, and the modules provider.
package modules;

import expo.modules.core.interfaces.Package;
import expo.modules.kotlin.ModulesProvider;

import java.util.ArrayList;
import java.util.List;

public class ModulesPackageList implements ModulesProvider {
    public static final List<Package> packages = new ArrayList<>();

    public ModulesPackageList() {}

    public static List<Package> getPackageList() { return new ArrayList<>(packages); }

    @Override
    public List<Class<?>> getModulesList() {
        List<Class<?>> modules = new ArrayList<>();
        modules.add(app.notificationoverlay.NativeNotificationOverlayModule.class);
        return modules;
    }
}
