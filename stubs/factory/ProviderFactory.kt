// Stand-in for Expo's ExpoModulesPackage companion: the app's Expo package list, read once through ValueSupplier case 4.
package factory

import app.support.ValueSupplier
import expo.modules.core.interfaces.Package

object ProviderFactory {
    private val packages by lazy(ValueSupplier(4))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getProviders(): List<Package> = packages as List<Package>
}
