/*
 * Produces a value on each invoke by switching on the case index fixed at construction, so one
 * class serves as many unrelated zero-argument factories wherever a Function0 is expected, such as
 * ByteRange's lazy separator pattern. Most cases build a fresh object per call: maps, random
 * generators, coroutine scopes, handlers and stores. Several cases probe platform or library
 * classes through reflection and fall back to null, an empty list or a placeholder when the member
 * is missing. Two cases only throw, and unknown indices yield Unit.
 */
package app.support

import android.os.Handler
import android.os.HandlerThread
import android.text.StaticLayout
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

import androidx.activity.InputMethodCleaner

import binding.BindingOwner
import binding.BindingTarget

import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.uimanager.JSPointerDispatcher
import com.facebook.react.uimanager.events.EventDispatcher

import comparators.PackageOrder

import expo.modules.core.interfaces.Package
import expo.modules.kotlin.ModulesProvider

import java.security.SecureRandom
import java.util.Locale
import java.util.regex.Pattern

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import modules.ModulesPackageList

import pools.ObjectPool

import providers.ViewManagerProvider

import state.DefaultState

import store.DefaultStore

/**
 * Supplies one of several values, chosen by [caseIndex].
 */
class ValueSupplier(@JvmField val caseIndex: Int) : Function0<Any?> {

    // Always supplies the value of case 2; the arguments are not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: BindingOwner, target: BindingTarget) : this(2)

    /**
     * The unchecked cast is the reflective package list in case 4, where nothing checks element
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseIndex) {
            // Matches one hyphen, slash or space; a new Pattern is compiled on each call, so
            // callers that want reuse must keep the result.
            0 -> return Pattern.compile("[-/ ]")
            1 -> return "[RNScreens] ReactContext missing in onHostResume! This should not happen."
            // Cases 2 and 3 both give an empty map; case 2 is also what the two-argument
            // constructor selects.
            2 -> return emptyMap<Any?, Any?>()
            3 -> {
                return emptyMap<Any?, Any?>()
            }
            4 -> {
                // Calls the static getPackageList with a null receiver, then sorts with
                // PackageOrder(3). Any failure, including a missing method or a failed cast, is
                // logged and replaced by an empty list, so callers never see the exception.
                val list: List<Package> = try {
                    (ModulesPackageList::class.java.getMethod("getPackageList").invoke(null) as List<Package>)
                        .sortedWith(PackageOrder(3))
                } catch (e: Exception) {
                    Log.e("ExpoModulesPackage", "Couldn't get expo package list.", e)
                    emptyList()
                }
                return list
            }
            // Each call creates a separate scope on the main dispatcher; cancelling one leaves
            // scopes from other calls untouched.
            5 -> return CoroutineScope(Dispatchers.Main)
            // Cases 6 and 7 never return; invoking them always throws IllegalStateException with
            // the given message.
            6 -> throw IllegalStateException("CT type can't be obtain as KType")
            7 -> throw IllegalStateException("Star projection doesn't have type")
            8 -> return ObjectPool(12)
            // The map is rebuilt per call; ENTER and DPAD_CENTER share the name Enter, so a
            // reverse lookup by name is not one-to-one.
            9 -> {
                // Android key codes mapped to keyboard event code names
                return mapOf(
                    KeyEvent.KEYCODE_A to "KeyA",
                    KeyEvent.KEYCODE_B to "KeyB",
                    KeyEvent.KEYCODE_C to "KeyC",
                    KeyEvent.KEYCODE_D to "KeyD",
                    KeyEvent.KEYCODE_E to "KeyE",
                    KeyEvent.KEYCODE_F to "KeyF",
                    KeyEvent.KEYCODE_G to "KeyG",
                    KeyEvent.KEYCODE_H to "KeyH",
                    KeyEvent.KEYCODE_I to "KeyI",
                    KeyEvent.KEYCODE_J to "KeyJ",
                    KeyEvent.KEYCODE_K to "KeyK",
                    KeyEvent.KEYCODE_L to "KeyL",
                    KeyEvent.KEYCODE_M to "KeyM",
                    KeyEvent.KEYCODE_N to "KeyN",
                    KeyEvent.KEYCODE_O to "KeyO",
                    KeyEvent.KEYCODE_P to "KeyP",
                    KeyEvent.KEYCODE_Q to "KeyQ",
                    KeyEvent.KEYCODE_R to "KeyR",
                    KeyEvent.KEYCODE_S to "KeyS",
                    KeyEvent.KEYCODE_T to "KeyT",
                    KeyEvent.KEYCODE_U to "KeyU",
                    KeyEvent.KEYCODE_V to "KeyV",
                    KeyEvent.KEYCODE_W to "KeyW",
                    KeyEvent.KEYCODE_X to "KeyX",
                    KeyEvent.KEYCODE_Y to "KeyY",
                    KeyEvent.KEYCODE_Z to "KeyZ",
                    KeyEvent.KEYCODE_0 to "Digit0",
                    KeyEvent.KEYCODE_1 to "Digit1",
                    KeyEvent.KEYCODE_2 to "Digit2",
                    KeyEvent.KEYCODE_3 to "Digit3",
                    KeyEvent.KEYCODE_4 to "Digit4",
                    KeyEvent.KEYCODE_5 to "Digit5",
                    KeyEvent.KEYCODE_6 to "Digit6",
                    KeyEvent.KEYCODE_7 to "Digit7",
                    KeyEvent.KEYCODE_8 to "Digit8",
                    KeyEvent.KEYCODE_9 to "Digit9",
                    KeyEvent.KEYCODE_ENTER to "Enter",
                    KeyEvent.KEYCODE_SPACE to "Space",
                    KeyEvent.KEYCODE_TAB to "Tab",
                    KeyEvent.KEYCODE_DEL to "Backspace",
                    KeyEvent.KEYCODE_ESCAPE to "Escape",
                    KeyEvent.KEYCODE_SHIFT_LEFT to "ShiftLeft",
                    KeyEvent.KEYCODE_SHIFT_RIGHT to "ShiftRight",
                    KeyEvent.KEYCODE_CTRL_LEFT to "ControlLeft",
                    KeyEvent.KEYCODE_CTRL_RIGHT to "ControlRight",
                    KeyEvent.KEYCODE_ALT_LEFT to "AltLeft",
                    KeyEvent.KEYCODE_ALT_RIGHT to "AltRight",
                    KeyEvent.KEYCODE_META_LEFT to "MetaLeft",
                    KeyEvent.KEYCODE_META_RIGHT to "MetaRight",
                    KeyEvent.KEYCODE_DPAD_UP to "ArrowUp",
                    KeyEvent.KEYCODE_DPAD_DOWN to "ArrowDown",
                    KeyEvent.KEYCODE_DPAD_LEFT to "ArrowLeft",
                    KeyEvent.KEYCODE_DPAD_RIGHT to "ArrowRight",
                    KeyEvent.KEYCODE_DPAD_CENTER to "Enter",
                )
            }
            // Unlike case 9, it has no letters or digits, left and right modifiers collapse to one
            // name, and space maps to a single blank, so lookups for other keys return null.
            10 -> {
                // Android key codes mapped to keyboard event key names
                return mapOf(
                    KeyEvent.KEYCODE_ENTER to "Enter",
                    KeyEvent.KEYCODE_DPAD_CENTER to "Enter",
                    KeyEvent.KEYCODE_SPACE to " ",
                    KeyEvent.KEYCODE_TAB to "Tab",
                    KeyEvent.KEYCODE_DEL to "Backspace",
                    KeyEvent.KEYCODE_ESCAPE to "Escape",
                    KeyEvent.KEYCODE_SHIFT_LEFT to "Shift",
                    KeyEvent.KEYCODE_SHIFT_RIGHT to "Shift",
                    KeyEvent.KEYCODE_CTRL_LEFT to "Control",
                    KeyEvent.KEYCODE_CTRL_RIGHT to "Control",
                    KeyEvent.KEYCODE_ALT_LEFT to "Alt",
                    KeyEvent.KEYCODE_ALT_RIGHT to "Alt",
                    KeyEvent.KEYCODE_META_LEFT to "Meta",
                    KeyEvent.KEYCODE_META_RIGHT to "Meta",
                    KeyEvent.KEYCODE_DPAD_UP to "ArrowUp",
                    KeyEvent.KEYCODE_DPAD_DOWN to "ArrowDown",
                    KeyEvent.KEYCODE_DPAD_LEFT to "ArrowLeft",
                    KeyEvent.KEYCODE_DPAD_RIGHT to "ArrowRight",
                )
            }
            11 -> {
                return try {
                    // Tries the three-argument method named d first, then the two-argument
                    // handleMotionEvent. Whichever exists is returned as a Method, and null when
                    // neither is found.
                    JSPointerDispatcher::class.java.getMethod(
                        "d",
                        MotionEvent::class.java,
                        EventDispatcher::class.java,
                        Boolean::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    try {
                        JSPointerDispatcher::class.java.getMethod(
                            "handleMotionEvent",
                            MotionEvent::class.java,
                            EventDispatcher::class.java
                        )
                    } catch (e2: NoSuchMethodException) {
                        null
                    }
                }
            }
            12 -> {
                // A single-entry map whose spec is built from ViewManagerProvider(9).
                return mapOf(
                    "DebuggingOverlay" to ModuleSpec.viewManagerSpec(ViewManagerProvider(9)),
                )
            }
            // Cases 13 and 14 each return a new SecureRandom.
            13 -> return SecureRandom()
            14 -> return SecureRandom()
            // Returns Unit, the same as the else branch.
            15 -> return Unit
            16 -> {
                // Upper-case ISO 3166 alpha-3 country codes mapped to their locales
                val isoCountries = Locale.getISOCountries()
                // Insertion order follows getISOCountries. If two countries gave the same
                // three-letter key, the later locale would replace the earlier one but keep its
                // position.
                val countriesByIso3 = LinkedHashMap<String, Locale>()
                for (country in isoCountries) {
                    val locale = Locale("", country)
                    // Keys come from getISO3Country, upper-cased with that same locale.
                    countriesByIso3[locale.getISO3Country().uppercase(locale)] = locale
                }
                return countriesByIso3
            }
            17 -> {
                // ISO 639-2 language codes mapped to their locales
                val isoLanguages = Locale.getISOLanguages()
                val languagesByIso3 = LinkedHashMap<String, Locale>()
                for (language in isoLanguages) {
                    val locale = Locale(language)
                    // Keys are the three-letter codes as returned, without the case change used in
                    // case 16.
                    languagesByIso3[locale.getISO3Language()] = locale
                }
                return languagesByIso3
            }
            18 -> {
                // Only checks that the three InputMethodManager fields exist. A
                // NoSuchFieldException on any of them selects InputMethodCleaner.unavailable
                // instead of a new cleaner, and other exceptions propagate.
                val cleaner: InputMethodCleaner = try {
                    InputMethodManager::class.java.getDeclaredField("mServedView").isAccessible = true
                    InputMethodManager::class.java.getDeclaredField("mNextServedView").isAccessible = true
                    InputMethodManager::class.java.getDeclaredField("mH").isAccessible = true
                    InputMethodCleaner()
                } catch (e: NoSuchFieldException) {
                    InputMethodCleaner.unavailable
                }
                return cleaner
            }
            // Returns the shared UI thread handler from UiThreadUtil rather than a new one.
            19 -> return UiThreadUtil.getUiThreadHandler()
            20 -> {
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
                // 2147483647, which is Int.MAX_VALUE, without overflow.
                return Random.nextInt(2147418112) + 65536
            }
            21 -> {
                // A new DefaultState per call.
                return DefaultState()
            }
            22 -> {
                return try {
                    // Null when StaticLayout.Builder lacks setUseBoundsForWidth(boolean) on the
                    // running platform, so callers must check before invoking it.
                    StaticLayout.Builder::class.java.getMethod("setUseBoundsForWidth", Boolean::class.java)
                } catch (e: ReflectiveOperationException) {
                    null
                }
            }
            23 -> {
                // Every call starts a new named thread that keeps running. start must come first
                // because the looper is only available once the thread runs.
                val thread = HandlerThread("FrescoAnimationWorker")
                thread.start()
                return Handler(thread.looper)
            }
            24 -> {
                return try {
                    // Instantiates ModulesPackageList through its public no-argument constructor.
                    // Any failure, including a failed cast to ModulesProvider, is logged and gives
                    // null.
                    ModulesPackageList::class.java.getConstructor().newInstance() as ModulesProvider
                } catch (e: Exception) {
                    Log.e("ExpoModulesHelper", "Couldn't get expo modules list.", e)
                    null
                }
            }
            // A new DefaultStore per call.
            25 -> return DefaultStore()
            else -> {
                // Any index outside 0 to 25 reaches this branch and returns Unit.
                return Unit
            }
        }
    }
}
