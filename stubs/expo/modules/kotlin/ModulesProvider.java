// Stand-in for Expo's ModulesProvider interface: the classes of the app's Expo modules.
package expo.modules.kotlin;

public interface ModulesProvider {
    java.util.List<Class<?>> getModulesList();
}
