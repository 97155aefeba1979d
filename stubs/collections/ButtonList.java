// Stand-in for an immutable list of command buttons.
package collections;

import java.util.ArrayList;

public class ButtonList extends ArrayList<Object> {
}
