// Stand-in for an entry of a module registry.
package registry;

public class RegistryEntry {
}
