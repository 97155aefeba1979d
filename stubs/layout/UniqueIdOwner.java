// Stand-in for an object that supplies a unique id.
package layout;

public interface UniqueIdOwner {
    int getUniqueId();
}
