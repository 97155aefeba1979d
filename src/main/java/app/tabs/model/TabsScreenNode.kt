/*
 * Both icons are nullable, mutable properties that start null.
 */
package app.tabs.model

import android.graphics.drawable.Drawable

/** A tab screen: the icons shown for its tab, set once they are loaded. */
class TabsScreenNode {
    var icon: Drawable? = null
    var selectedIcon: Drawable? = null
}
