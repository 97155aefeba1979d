/*
 * Checks TabsScreenFilter by kind. Kinds 0 and 1 match a child or a node only when it holds the
 * very same node instance. Kinds 2 and 3 store the given drawable as the node's icon or selected
 * icon.
 */
package app.tabs

import android.graphics.drawable.ColorDrawable
import app.tabs.model.TabsScreenChild
import app.tabs.model.TabsScreenNode
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabsScreenFilterTest {
  @Test
  fun filtersByIdentityAndSetsIcons() {
    val node = TabsScreenNode()
    // A fresh TabsScreenNode is a different instance, so it does not match even though it is built
    // the same way.
    assertEquals(true, TabsScreenFilter(node, 0)(TabsScreenChild(node)))
    assertEquals(false, TabsScreenFilter(node, 0)(TabsScreenChild(TabsScreenNode())))
    assertEquals(true, TabsScreenFilter(node, 1)(node))
    assertEquals(false, TabsScreenFilter(node, 1)(TabsScreenNode()))
    val icon = ColorDrawable(1)
    val selected = ColorDrawable(2)
    TabsScreenFilter(node, 2)(icon)
    TabsScreenFilter(node, 3)(selected)
    assertSame(icon, node.icon)
    assertSame(selected, node.selectedIcon)
  }
}
