// Stand-in for Expo's ModulesProvider interface.
package expo.modules.kotlin;

public interface ModulesProvider {
    java.util.List<Class<?>> getModulesList();
}
