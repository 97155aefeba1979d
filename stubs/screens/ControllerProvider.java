// Stand-in for something that provides a screen controller.
package screens;

public interface ControllerProvider {
}
