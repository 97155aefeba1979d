// Stand-in for Sentry's vendored Gson JsonWriter: the stack-based JSON token writer.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Writer;

public class JsonWriter {
    // Stack entries: 1 empty array, 2 non-empty array, 3 empty object, 4 dangling name,
    // 5 non-empty object, 6 empty document, 7 non-empty document.
    public final Writer q;
    public int[] r = new int[32];
    public int s = 0;
    public String t;
    public String u = ":";
    public boolean v;
    public String w;

    public JsonWriter(Writer out) {
        if (out == null) throw new NullPointerException("out == null");
        this.q = out;
        r[s++] = 6;
    }

    private int peek() {
        if (s == 0) throw new IllegalStateException("JsonWriter is closed.");
        return r[s - 1];
    }

    private void newline() throws IOException {
        if (t == null) return;
        q.write("\n");
        for (int i = 1; i < s; i++) q.write(t);
    }

    /** Writes the pending name, if any. */
    public void u() throws IOException {
        if (w != null) {
            int context = peek();
            if (context == 5) q.write(',');
            else if (context != 3) throw new IllegalStateException("Nesting problem.");
            newline();
            r[s - 1] = 4;
            q(w);
            w = null;
        }
    }

    /** Prepares the stack and separators for a value. */
    public void c() throws IOException {
        switch (peek()) {
            case 7:
                if (!v) throw new IllegalStateException("JSON must have only one top-level value.");
                r[s - 1] = 7;
                break;
            case 6:
                r[s - 1] = 7;
                break;
            case 1:
                r[s - 1] = 2;
                newline();
                break;
            case 2:
                q.append(',');
                newline();
                break;
            case 4:
                q.append(u);
                r[s - 1] = 5;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    /** Writes null, with the pending name if any. */
    public JsonWriter l() throws IOException {
        u();
        c();
        q.write("null");
        return this;
    }

    /** Closes the innermost array or object. */
    public JsonWriter g(int empty, int nonempty, char close) throws IOException {
        int context = peek();
        if (context != nonempty && context != empty) throw new IllegalStateException("Nesting problem.");
        if (w != null) throw new IllegalStateException("Dangling name: " + w);
        s--;
        if (context == nonempty) newline();
        q.write(close);
        return this;
    }

    /** Writes a quoted, escaped string. */
    public void q(String value) throws IOException {
        q.write('"');
        int last = 0;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            String replacement;
            if (c == '"') replacement = "\\\"";
            else if (c == '\\') replacement = "\\\\";
            else if (c == '\t') replacement = "\\t";
            else if (c == '\b') replacement = "\\b";
            else if (c == '\n') replacement = "\\n";
            else if (c == '\r') replacement = "\\r";
            else if (c == '\f') replacement = "\\f";
            else if (c < 0x20 || c == '\u2028' || c == '\u2029') replacement = String.format("\\u%04x", (int) c);
            else continue;
            if (last < i) q.write(value, last, i - last);
            q.write(replacement);
            last = i + 1;
        }
        if (last < length) q.write(value, last, length - last);
        q.write('"');
    }
}
