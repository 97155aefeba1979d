// Stand-in for Guava's MediaType: the token character matcher.
package net;

public final class ContentType {
    public static final class CharMatcher {
        public boolean matches(char c) {
            return c < 128 && c > ' ' && c != 127 && "()<>@,;:\\\"/[]?=".indexOf(c) < 0;
        }
    }

    public static final CharMatcher TOKEN_MATCHER = new CharMatcher();
}
