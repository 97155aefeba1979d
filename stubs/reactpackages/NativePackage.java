// Stand-in for React Native's ReactPackage type as listed in the host's package list.
package reactpackages;

public interface NativePackage {
}
