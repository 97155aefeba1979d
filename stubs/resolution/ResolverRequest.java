// Stand-in for a resolution request: the target and an optional resolver for it.
package resolution;

public class ResolverRequest {
    public interface Resolver {
        Object resolve(Object target);
    }

    public final Resolver resolver;
    public final Object target;

    public ResolverRequest(Resolver resolver, Object target) {
        this.resolver = resolver;
        this.target = target;
    }
}
