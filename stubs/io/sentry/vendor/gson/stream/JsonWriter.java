// Stand-in for Sentry's vendored Gson JsonWriter: the stack-based JSON token writer.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Writer;

public class JsonWriter {
    // Stack entries: 1 empty array, 2 non-empty array, 3 empty object, 4 dangling name,
    // 5 non-empty object, 6 empty document, 7 non-empty document.
    public final Writer out;
    public int[] stack = new int[32];
    public int stackSize = 0;
    /**
     * Setting indent directly leaves separator as ":", and an empty indent still writes newlines.
     * Gson's setIndent switches the separator to ": " and turns an empty indent into null.
     */
    public String indent;
    public String separator = ":";
    public boolean lenient;
    public String deferredName;

    public JsonWriter(Writer out) {
        if (out == null) throw new NullPointerException("out == null");
        this.out = out;
        stack[stackSize++] = 6;
    }

    private int peek() {
        if (stackSize == 0) throw new IllegalStateException("JsonWriter is closed.");
        return stack[stackSize - 1];
    }

    private void newline() throws IOException {
        if (indent == null) return;
        out.write("\n");
        for (int i = 1; i < stackSize; i++) out.write(indent);
    }

    /** Writes the pending name, if any. */
    public void writeDeferredName() throws IOException {
        if (deferredName != null) {
            int context = peek();
            if (context == 5) out.write(',');
            else if (context != 3) throw new IllegalStateException("Nesting problem.");
            newline();
            stack[stackSize - 1] = 4;
            string(deferredName);
            deferredName = null;
        }
    }

    /** Prepares the stack and separators for a value. */
    public void beforeValue() throws IOException {
        switch (peek()) {
            case 7:
                if (!lenient) throw new IllegalStateException("JSON must have only one top-level value.");
                stack[stackSize - 1] = 7;
                break;
            case 6:
                stack[stackSize - 1] = 7;
                break;
            case 1:
                stack[stackSize - 1] = 2;
                newline();
                break;
            case 2:
                out.append(',');
                newline();
                break;
            case 4:
                out.append(separator);
                stack[stackSize - 1] = 5;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    /** Writes null, with the pending name if any. */
    public JsonWriter nullValue() throws IOException {
        // Always writes the pending name and then null, as Gson does with its default
        // serializeNulls. Gson's option to drop both the name and the value has no counterpart
        // here.
        writeDeferredName();
        beforeValue();
        out.write("null");
        return this;
    }

    /** Closes the innermost array or object. */
    public JsonWriter close(int empty, int nonempty, char closeBracket) throws IOException {
        int context = peek();
        if (context != nonempty && context != empty) throw new IllegalStateException("Nesting problem.");
        if (deferredName != null) throw new IllegalStateException("Dangling name: " + deferredName);
        stackSize--;
        if (context == nonempty) newline();
        out.write(closeBracket);
        return this;
    }

    /** Writes a quoted, escaped string. */
    public void string(String value) throws IOException {
        out.write('"');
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
            if (last < i) out.write(value, last, i - last);
            out.write(replacement);
            last = i + 1;
        }
        if (last < length) out.write(value, last, length - last);
        out.write('"');
    }
}
