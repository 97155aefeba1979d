// Stand-in for an ExoPlayer parser's default settings.
package parsing;

public final class ParserDefaults {
    public static final ParserDefaults DEFAULT = new ParserDefaults();
}
