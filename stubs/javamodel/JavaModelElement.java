// Stand-in for a Java model element: its name.
package javamodel;

public class JavaModelElement {
    public final String name;

    public JavaModelElement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
