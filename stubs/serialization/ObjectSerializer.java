// Stand-in for Sentry's JsonObjectSerializer: writes maps, lists, strings, numbers, booleans and null.
package serialization;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;
import io.sentry.SentryLevel;
import io.sentry.vendor.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class ObjectSerializer {
    public final int maxDepth;

    public ObjectSerializer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public void serialize(ObjectWriter writer, ILogger logger, Object value) throws IOException {
        write(writer, logger, value, 0);
    }

    private void write(ObjectWriter writer, ILogger logger, Object value, int depth) throws IOException {
        if (value == null) {
            writer.value((String) null);
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof Character) {
            writer.value(value.toString());
        } else if (value instanceof Boolean) {
            writer.nullableValue((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Enum) {
            writer.value(((Enum<?>) value).name());
        } else if (depth >= maxDepth) {
            logger.log(SentryLevel.ERROR, "Max depth exceeded. Calling it a day.");
            writer.value((String) null);
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getKey() instanceof String) {
                    writer.name((String) entry.getKey());
                    write(writer, logger, entry.getValue(), depth + 1);
                }
            }
            writer.endObject();
        } else if (value instanceof Collection || value.getClass().isArray()) {
            Collection<?> items;
            if (value instanceof Collection) {
                items = (Collection<?>) value;
            } else {
                Object[] copy = new Object[Array.getLength(value)];
                for (int i = 0; i < copy.length; i++) copy[i] = Array.get(value, i);
                items = Arrays.asList(copy);
            }
            JsonWriter json = jsonOf(writer);
            json.writeDeferredName();
            json.beforeValue();
            if (json.stackSize == json.stack.length) json.stack = Arrays.copyOf(json.stack, json.stackSize * 2);
            json.stack[json.stackSize++] = 1;
            json.out.write('[');
            for (Object item : items) write(writer, logger, item, depth + 1);
            json.close(1, 2, ']');
        } else {
            // Any other type is written as its toString here, unlike Sentry's serializer, which
            // handles dates, UUIDs, JsonSerializable values and more itself and serializes
            // remaining objects by reflecting over their fields.
            writer.value(value.toString());
        }
    }

    // The Sentry writer interface has no array calls; arrays are written on the writer's JsonWriter.
    private static JsonWriter jsonOf(ObjectWriter writer) {
        return (JsonWriter) ((app.holder.TaggedHolder) writer).first;
    }
}
