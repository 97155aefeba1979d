// Stand-in for kotlin-reflect's SignatureEnhancementBuilder.FunctionEnhancementBuilder: collects one method's types.
package enhancement;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

public class MethodSignatureBuilder {
    public final Object owner;
    public final String name;
    public final String qualifier;
    public final List<Pair<String, Object>> parameters = new ArrayList<>();
    public Pair<String, Object> returnType = new Pair<>("V", null);
    public Object info;

    public MethodSignatureBuilder(Object owner, String name, String qualifier) {
        this.owner = owner;
        this.name = name;
        this.qualifier = qualifier;
    }

    public void parameter(String type, Object enhancement) {
        parameters.add(new Pair<>(type, enhancement));
    }

    public void returns(String type, Object enhancement) {
        returnType = new Pair<>(type, enhancement);
    }
}
