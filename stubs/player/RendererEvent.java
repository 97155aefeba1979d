// Stand-in for an event a renderer reports to the player.
package player;

public class RendererEvent {
}
