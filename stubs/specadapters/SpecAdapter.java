// Stand-in for an adapter that wraps a module spec.
package specadapters;

import specs.ModuleSpec;

public class SpecAdapter {
    public final ModuleSpec spec;

    public SpecAdapter(ModuleSpec spec) {
        this.spec = spec;
    }
}
