// Stand-in for a platform component factory.
package provider;

public interface ComponentFactory {
    PlatformComponent createPlatformView();
}
