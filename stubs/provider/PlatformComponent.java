// Stand-in for a platform view component made by a ComponentFactory.
package provider;

public interface PlatformComponent {
}
