package app.support

import android.os.Handler
import android.os.HandlerThread
import android.text.StaticLayout
import android.util.Log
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

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each call builds a new value. Cases 6 and 7 always throw, and any index above 25 or
        // below 0 supplies Unit.
        when (caseIndex) {
            0 -> return Pattern.compile("[-/ ]")
            1 -> return "[RNScreens] ReactContext missing in onHostResume! This should not happen."
            2 -> return emptyMap<Any?, Any?>()
            3 -> {
                return emptyMap<Any?, Any?>()
            }
            4 -> {
                // getPackageList is called as a static method, so null is passed as the receiver.
                // Its result is re-sorted with PackageOrder(3) before it is returned.
                val list: List<Package> = try {
                    (ModulesPackageList::class.java.getMethod("getPackageList").invoke(null) as List<Package>)
                        .sortedWith(PackageOrder(3))
                } catch (e: Exception) {
                    // Any failure, including a missing method or a failed cast, is logged and
                    // yields an empty list rather than propagating.
                    Log.e("ExpoModulesPackage", "Couldn't get expo package list.", e)
                    emptyList()
                }
                return list
            }
            5 -> return CoroutineScope(Dispatchers.Main)
            6 -> throw IllegalStateException("CT type can't be obtain as KType")
            7 -> throw IllegalStateException("Star projection doesn't have type")
            8 -> return ObjectPool(12)
            9 -> {
                // Android key codes mapped to keyboard event code names
                return mapOf(
                    29 to "KeyA",
                    30 to "KeyB",
                    31 to "KeyC",
                    32 to "KeyD",
                    33 to "KeyE",
                    34 to "KeyF",
                    35 to "KeyG",
                    36 to "KeyH",
                    37 to "KeyI",
                    38 to "KeyJ",
                    39 to "KeyK",
                    40 to "KeyL",
                    41 to "KeyM",
                    42 to "KeyN",
                    43 to "KeyO",
                    44 to "KeyP",
                    45 to "KeyQ",
                    46 to "KeyR",
                    47 to "KeyS",
                    48 to "KeyT",
                    49 to "KeyU",
                    50 to "KeyV",
                    51 to "KeyW",
                    52 to "KeyX",
                    53 to "KeyY",
                    54 to "KeyZ",
                    7 to "Digit0",
                    8 to "Digit1",
                    9 to "Digit2",
                    10 to "Digit3",
                    11 to "Digit4",
                    12 to "Digit5",
                    13 to "Digit6",
                    14 to "Digit7",
                    15 to "Digit8",
                    16 to "Digit9",
                    66 to "Enter",
                    62 to "Space",
                    61 to "Tab",
                    67 to "Backspace",
                    111 to "Escape",
                    59 to "ShiftLeft",
                    60 to "ShiftRight",
                    113 to "ControlLeft",
                    114 to "ControlRight",
                    57 to "AltLeft",
                    58 to "AltRight",
                    117 to "MetaLeft",
                    118 to "MetaRight",
                    19 to "ArrowUp",
                    20 to "ArrowDown",
                    21 to "ArrowLeft",
                    22 to "ArrowRight",
                    23 to "Enter",
                )
            }
            10 -> {
                // Android key codes mapped to keyboard event key names
                return mapOf(
                    66 to "Enter",
                    23 to "Enter",
                    62 to " ",
                    61 to "Tab",
                    67 to "Backspace",
                    111 to "Escape",
                    59 to "Shift",
                    60 to "Shift",
                    113 to "Control",
                    114 to "Control",
                    57 to "Alt",
                    58 to "Alt",
                    117 to "Meta",
                    118 to "Meta",
                    19 to "ArrowUp",
                    20 to "ArrowDown",
                    21 to "ArrowLeft",
                    22 to "ArrowRight",
                )
            }
            11 -> {
                return try {
                    // The three-parameter "d" overload is tried first, then the two-parameter
                    // handleMotionEvent. Callers must check the parameter count of the returned
                    // method before invoking it.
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
                        // Null means neither signature exists, so callers must handle a missing
                        // dispatcher method.
                        null
                    }
                }
            }
            12 -> {
                return mapOf(
                    "DebuggingOverlay" to ModuleSpec.viewManagerSpec(ViewManagerProvider(9)),
                )
            }
            13 -> return SecureRandom()
            14 -> return SecureRandom()
            15 -> return Unit
            16 -> {
                // Upper-case ISO 3166 alpha-3 country codes mapped to their locales
                val isoCountries = Locale.getISOCountries()
                // Insertion order follows getISOCountries. If two countries share a three-letter
                // code, the later one replaces the earlier.
                val countriesByIso3 = LinkedHashMap<String, Locale>()
                for (country in isoCountries) {
                    val locale = Locale("", country)
                    // The locale has an empty language, so only its country fields carry data.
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
                    // If two languages give the same three-letter code, the later entry replaces
                    // the earlier.
                    languagesByIso3[locale.getISO3Language()] = locale
                }
                return languagesByIso3
            }
            18 -> {
                val cleaner: InputMethodCleaner = try {
                    // The fields are looked up in order. The first missing one throws
                    // NoSuchFieldException, and the remaining lookups are skipped.
                    InputMethodManager::class.java.getDeclaredField("mServedView").isAccessible = true
                    InputMethodManager::class.java.getDeclaredField("mNextServedView").isAccessible = true
                    InputMethodManager::class.java.getDeclaredField("mH").isAccessible = true
                    InputMethodCleaner()
                } catch (e: NoSuchFieldException) {
                    // The unavailable cleaner is returned when any of the three fields is absent.
                    InputMethodCleaner.unavailable
                }
                return cleaner
            }
            19 -> return UiThreadUtil.getUiThreadHandler()
            20 -> {
                // nextInt(2147418112) gives 0 to 2147418111. Adding 65536 gives 65536 to
                // 2147483647, so the result never falls below 65536 and never overflows Int.
                return Random.nextInt(2147418112) + 65536
            }
            21 -> {
                return DefaultState()
            }
            22 -> {
                return try {
                    // Null means this StaticLayout.Builder has no such method.
                    StaticLayout.Builder::class.java.getMethod("setUseBoundsForWidth", Boolean::class.java)
                } catch (e: ReflectiveOperationException) {
                    null
                }
            }
            23 -> {
                // The thread must be started before its looper is read. Each call starts a
                // separate worker thread.
                val thread = HandlerThread("FrescoAnimationWorker")
                thread.start()
                return Handler(thread.looper)
            }
            24 -> {
                return try {
                    // This requires a public no-argument constructor. Any failure, including the
                    // cast, is logged and yields null.
                    ModulesPackageList::class.java.getConstructor().newInstance() as ModulesProvider
                } catch (e: Exception) {
                    Log.e("ExpoModulesHelper", "Couldn't get expo modules list.", e)
                    null
                }
            }
            25 -> return DefaultStore()
            else -> {
                return Unit
            }
        }
    }
}
