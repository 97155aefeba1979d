// Stand-in for Kotlin collection helpers: a sequence view over an iterable and joinToString.
package listutil;

public final class CollectionHelpers {
    public static final class SequenceView {
        public final Iterable<?> source;

        public SequenceView(Iterable<?> source) {
            this.source = source;
        }
    }

    private CollectionHelpers() {}

    public static SequenceView asSequenceView(Iterable<?> source) {
        return new SequenceView(source);
    }

    /**
     * Joins the items with the separator. In mask, bits 2 and 4 take the default empty prefix and
     * postfix, and bit 32 the default toString transform, as Kotlin's default-argument call does.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1<Object, CharSequence> transform, int mask) {
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 32) != 0) transform = null;
        StringBuilder out = new StringBuilder(prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) out.append(separator);
            first = false;
            out.append(transform != null ? transform.invoke(item) : String.valueOf(item));
        }
        return out.append(postfix).toString();
    }
}
