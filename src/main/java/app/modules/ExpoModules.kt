/*
 * Each call asks ProviderFactory again and returns its list unchanged.
 */
package app.modules

import expo.modules.core.interfaces.Package
import factory.ProviderFactory

/** The app's installed Expo module packages. */
object ExpoModules {
    @JvmStatic
    fun modules(): List<Package> = ProviderFactory.getProviders()
}
