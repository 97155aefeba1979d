// Stand-in for Kotlin's TypeReference: a KType that renders itself with its type arguments.
package kotlin.jvm.internal;

import app.expo.CallbackDispatcher;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public class y_2 implements KType {
    public final KClassifier classifier;
    public final List<KTypeProjection> arguments;
    public final boolean nullable;

    public y_2(KClassifier classifier, List<KTypeProjection> arguments, boolean nullable) {
        this.classifier = classifier; this.arguments = arguments; this.nullable = nullable;
    }

    public String asString(boolean convertPrimitives) {
        // The convertPrimitives argument is ignored, so a primitive always renders boxed, as
        // java.lang.Integer. Kotlin's TypeReference boxes only when asked and names arrays as
        // kotlin.IntArray.
        String name = classifier instanceof KClass
            ? JvmClassMappingKt.getJavaObjectType((KClass) classifier).getName()
            : String.valueOf(classifier);
        StringBuilder sb = new StringBuilder(name);
        if (!arguments.isEmpty()) {
            CallbackDispatcher render = new CallbackDispatcher(18, this);
            sb.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                if (i > 0) sb.append(", ");
                sb.append(render.invoke(arguments.get(i)));
            }
            sb.append('>');
        }
        if (nullable) sb.append('?');
        return sb.toString();
    }

    @Override public KClassifier getClassifier() { return classifier; }
    @Override public List<KTypeProjection> getArguments() { return arguments; }
    @Override public boolean isMarkedNullable() { return nullable; }
    @Override public List<Annotation> getAnnotations() { return Collections.emptyList(); }
    @Override public String toString() { return asString(false); }
}
