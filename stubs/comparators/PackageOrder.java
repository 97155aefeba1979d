// Stand-in for the comparator that orders Expo packages: kind 3 orders them by class name.
package comparators;

import expo.modules.core.interfaces.Package;

import java.util.Comparator;

public class PackageOrder implements Comparator<Package> {
    public final int kind;

    public PackageOrder(int kind) { this.kind = kind; }

    @Override public int compare(Package a, Package b) {
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
