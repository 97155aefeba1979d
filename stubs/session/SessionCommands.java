// Stand-in for media3's SessionCommands: a set of custom command actions.
package session;

import java.util.LinkedHashSet;
import java.util.Set;

public class SessionCommands {
    public final Set<String> commands = new LinkedHashSet<>();

    public SessionCommands(String... commands) { for (String c : commands) this.commands.add(c); }
}
