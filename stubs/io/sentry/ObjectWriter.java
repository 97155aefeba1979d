// Stand-in for Sentry's ObjectWriter: the JSON writing calls used by the serializers.
package io.sentry;

import java.io.IOException;

public interface ObjectWriter {
    ObjectWriter n() throws IOException;

    ObjectWriter g() throws IOException;

    ObjectWriter q(String name);

    ObjectWriter c(String value) throws IOException;

    ObjectWriter f(boolean value) throws IOException;

    ObjectWriter p(Boolean value) throws IOException;

    ObjectWriter b(double value) throws IOException;

    ObjectWriter a(long value) throws IOException;

    ObjectWriter j(Number value) throws IOException;

    ObjectWriter m() throws IOException;

    String e();

    void d(boolean lenient);

    void h(String indent);

    ObjectWriter o(ILogger logger, Object value) throws IOException;
}
