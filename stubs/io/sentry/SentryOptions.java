// Stand-in for Sentry's SentryOptions: the settings its readers use, with a silent default logger.
package io.sentry;

public class SentryOptions {
    private static final ILogger NO_OP_LOGGER = new ILogger() {
        @Override public void log(SentryLevel level, String message, Object... args) {}
        @Override public void log(SentryLevel level, String message, Throwable throwable) {}
        @Override public void log(SentryLevel level, Throwable throwable, String message, Object... args) {}
        @Override public boolean isEnabled(SentryLevel level) { return false; }
    };

    private ILogger logger = NO_OP_LOGGER;
    private Object serializer = new Object();
    private SentryLevel diagnosticLevel = SentryLevel.DEBUG;
    private boolean debug;
    private Object onDiscard;

    public static SentryOptions empty() {
        return new SentryOptions();
    }

    public ILogger getLogger() { return logger; }
    /**
     * A non-null logger is stored as given here, while Sentry wraps it in a DiagnosticLogger that
     * drops messages when debug is off or below the diagnostic level.
     */
    public void setLogger(ILogger logger) { this.logger = logger == null ? NO_OP_LOGGER : logger; }
    public Object getSerializer() { return serializer; }
    public SentryLevel getDiagnosticLevel() { return diagnosticLevel; }
    public void setDiagnosticLevel(SentryLevel level) { this.diagnosticLevel = level == null ? SentryLevel.DEBUG : level; }
    public boolean isDebug() { return debug; }
    public void setDebug(boolean debug) { this.debug = debug; }
    public Object getOnDiscard() { return onDiscard; }
    public void setOnDiscard(Object onDiscard) { this.onDiscard = onDiscard; }
}
