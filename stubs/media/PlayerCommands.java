// Stand-in for media3's Player.Commands: a set of command codes.
package media;

import java.util.HashSet;
import java.util.Set;

public class PlayerCommands {
    public final Set<Integer> commands = new HashSet<>();

    public PlayerCommands(int... commands) { for (int c : commands) this.commands.add(c); }
}
