/*
 * Packs four one-argument callbacks into one Function1: two test by reference whether a value
 * belongs to target, two hand target and a Drawable to TabsScreenViewManager.
 */
package app.tabs

import android.graphics.drawable.Drawable
import app.tabs.model.TabsScreenChild
import app.tabs.model.TabsScreenNode
import com.swmansion.rnscreens.gamma.tabs.screen.TabsScreenViewManager

// One callback class for several lambdas; `kind` selects which one runs.
class TabsScreenFilter(
    val target: TabsScreenNode,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when value has another type or is null.
                val child = value as TabsScreenChild
                return child.parent === target
            }
            1-> {
                val node = value as TabsScreenNode
                return node === target
            }
            2 -> {
                return TabsScreenViewManager.applyIcon(target, value as Drawable)
            }
            else -> {
                // Any kind other than 0, 1 or 2 reaches here, so kind 7 also applies the selected
                // icon.
                return TabsScreenViewManager.applySelectedIcon(target, value as Drawable)
            }
        }
    }
}
