// Stand-in for ExoPlayer's VoiceSpan: the speaker's name.
package subtitle;

public final class NamedSpan {
    public static final String KEY_NAME = "voice_name";

    public final String name;

    public NamedSpan(String name) {
        this.name = name;
    }
}
