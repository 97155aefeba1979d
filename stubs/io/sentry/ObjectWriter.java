// Stand-in for Sentry's ObjectWriter: the JSON writing calls used by the serializers.
package io.sentry;

import java.io.IOException;

public interface ObjectWriter {
    ObjectWriter beginObject() throws IOException;

    ObjectWriter endObject() throws IOException;

    ObjectWriter name(String name);

    ObjectWriter value(String value) throws IOException;

    ObjectWriter value(boolean value) throws IOException;

    ObjectWriter nullableValue(Boolean value) throws IOException;

    ObjectWriter value(double value) throws IOException;

    ObjectWriter value(long value) throws IOException;

    ObjectWriter value(Number value) throws IOException;

    ObjectWriter newlineValue() throws IOException;

    String getIndent();

    void setLenient(boolean lenient);

    void setIndent(String indent);

    ObjectWriter value(ILogger logger, Object value) throws IOException;
}
