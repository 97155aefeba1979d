// Stand-in for a registry's key type.
package registry;

public class RegistryKey {
}
