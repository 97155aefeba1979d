// Stand-in for appcompat's MenuWrapperICS: a framework Menu forwarding to the wrapped menu.
package menu

import android.content.Context
import android.view.Menu

/**
 * Items come straight from the wrapped menu, while appcompat's MenuWrapperICS wraps each one.
 */
class MenuWrapper(@JvmField val context: Context, @JvmField val menu: MenuImpl) : Menu by menu
