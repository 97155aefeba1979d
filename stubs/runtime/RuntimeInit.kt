// Stand-in for React Native's DefaultNewArchitectureEntryPoint: lazy host creation and the app's native library load (recorded, nothing loaded).
package runtime

object RuntimeInit {
    @JvmField
    var loaded = false

    @JvmStatic
    fun <T> createLazy(initializer: kotlin.jvm.functions.Function0<T>): Lazy<T> = lazy { initializer.invoke() }

    @JvmStatic
    fun load() {
        loaded = true
    }
}
