// Stand-in for Expo's group view definition: adds, removes and reads children of the view group.
package groupview

import android.view.View
import android.view.ViewGroup

class GroupViewDefinition(val kind: Int) {
  fun addViewAt(parent: ViewGroup, child: View, index: Int) = parent.addView(child, index)

  fun removeViewAt(parent: ViewGroup, index: Int) = parent.removeViewAt(index)

  fun getChildCount(parent: ViewGroup): Int = parent.childCount

  fun getChildAt(parent: ViewGroup, index: Int): View? = parent.getChildAt(index)
}
