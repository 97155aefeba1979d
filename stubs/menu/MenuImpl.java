// Stand-in for appcompat's SupportMenu: a menu that the framework wrapper can carry.
package menu;

public interface MenuImpl extends android.view.Menu {
}
