// Stand-in for kotlin-reflect's PredefinedFunctionEnhancementInfo: return and parameter enhancements.
package enhancement;

import java.util.List;

public class MethodEnhancement {
    public final Object returnEnhancement;
    public final List<Object> parameterEnhancements;
    public final Object info;

    public MethodEnhancement(Object returnEnhancement, List<Object> parameterEnhancements, Object info) {
        this.returnEnhancement = returnEnhancement;
        this.parameterEnhancements = parameterEnhancements;
        this.info = info;
    }
}
