// Stand-in for the annotation-argument kind of a descriptor tag.
package util;

public enum Kinds {
    DEFAULT
}
