// Stand-in for a kotlinx.serialization KSerializer: only its descriptor's serial name is read.
package serialization;

public class ElementSerializer {
    public static class Descriptor {
        private final String serialName;

        public Descriptor(String serialName) {
            this.serialName = serialName;
        }

        public String serialName() {
            return serialName;
        }
    }

    private final Descriptor descriptor;

    public ElementSerializer(String serialName) {
        this.descriptor = new Descriptor(serialName);
    }

    public Descriptor getDescriptor() {
        return descriptor;
    }
}
