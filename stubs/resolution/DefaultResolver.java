// Stand-in for the default resolver: a target resolves to itself.
package resolution;

public class DefaultResolver {
    public static Object resolve(Object target) {
        return target;
    }
}
