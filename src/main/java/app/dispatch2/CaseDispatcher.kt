/*
 * Runs one of many small deferred actions chosen by caseIndex, each treating payload as the single
 * object that action needs, so one Function0 type serves many call sites. Both fields are fixed at
 * construction, and invoke may run any number of times. Most branches keep no state of their own;
 * branch 0 stores the React host in ReactHostHolder on first use, and branch 14 stores its engine
 * on the module. A payload of the wrong type fails with ClassCastException at the branch's cast.
 */
package app.dispatch2

import adapters.BaseAdapter
import adapters.ModuleAdapter
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.Parcel
import android.os.Trace
import android.speech.tts.TextToSpeech
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.core.view.WindowInsetsCompat
import audio.AudioModule
import bundled.BundledPackage
import clipboard.ContextProvider
import com.dylanvann.fastimage.FastImageViewPackage
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.modules.appearance.AppearanceModule
import com.facebook.react.runtime.ReactHostImpl
import com.horcrux.svg.SvgPackage
import com.ixmevo.yonunca.MainActivity
import com.ixmevo.yonunca.MainApplication
import com.ixmevo.yonunca.R
import com.margelo.nitro.mmkv.NitroMmkvPackage
import com.revenuecat.purchases.react.RNPurchasesPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.worklets.WorkletsPackage
import data.DataSource
import delegates.DelegateHolder
import dismissal.DismissHandler
import dismissal.DismissState
import emitters.ModuleEventEmitter
import errors.ModuleException
import events.LegacyEventEmitter
import expo.modules.kotlin.ExpoBridgeModule
import expo.modules.kotlin.jni.JavaScriptModuleObject
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject
import expo.modules.video.FullscreenPlayerActivity
import expo.modules.video.player.VideoPlayer
import expohost.ExpoHostConfig
import expohost.ExpoHostListener
import app.expo.ExpoReactPackage
import app.video.fullscreen.FullscreenState
import fullscreenui.FullscreenPresenter
import holders.ModuleHolder
import host.ReactHostHolder
import input.PreDrawHolder
import java.io.BufferedOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Date
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch
import logging.ExpoLogger
import modulepackages.ModulePackage
import modules.BaseModule
import playback.PlayerInitLambda
import playback.PlayerView
import playback.WeakPlayerRef
import predraw.PreDrawListener
import providers.HolderProvider
import providers.ModuleWrapper
import reactpackages.NativePackage
import registry.HandlerRegistry
import registry.RegistryEntry
import resolution.DefaultResolver
import resolution.ResolverRequest
import runtime.ModuleEntry
import sessions.SessionModule
import sessions.SessionTask
import specadapters.SpecAdapter
import specs.ModuleSpec
import speech.TtsListener
import speech.TtsModule
import splash.SplashScreenHost
import splash.StaticPackage
import splashview.SplashHostAdapter
import state.BundleStore
import text.StringHelper
import videolisteners.NoopListener
import views.ViewHolder

/**
 * Pairs a branch selector with its argument; invoke returns the branch's result, or Unit for
 * branches that only have side effects.
 */
class CaseDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val payload: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Indexes 0 to 28 each have their own branch; any other value, negatives included, runs
        // the else branch, which then requires a BundleStore payload.
        when (caseIndex) {
            0 -> {
                // Builds the React host once and caches it for later calls.
                val context = payload as MainApplication
                val applicationContext = context.applicationContext
                // The package list is built on every call but only reaches the host config when no
                // host exists yet; its order is the order handed to the config.
                val packages = ArrayList<NativePackage>(listOf<NativePackage>(
                    BundledPackage(),
                    FastImageViewPackage(),
                    ModulePackage(3),
                    StaticPackage(0),
                    StaticPackage(1),
                    ExpoReactPackage(),
                    ModulePackage(1),
                    NitroMmkvPackage(),
                    ModulePackage(4),
                    RNPurchasesPackage(),
                    ReanimatedPackage(),
                    ModulePackage(0),
                    ModulePackage(2),
                    SvgPackage(),
                    WorkletsPackage(),
                ))
                // The null check makes the host a single shared instance: the first call builds
                // and stores it, and later calls go straight to the return.
                if (ReactHostHolder.reactHost == null) {
                    val hostHandlers = ArrayList<Any>()
                    // Every registered handler's prepare runs before the host config is assembled.
                    for (handler in HandlerRegistry.packageList()) {
                        handler.prepare()
                        hostHandlers.addAll(Collections.emptyList())
                    }
                    // The config holds the application context only through a weak reference,
                    // together with the package list, the virtual Metro entry path and the bundled
                    // asset name.
                    val config = ExpoHostConfig(
                        WeakReference(applicationContext),
                        packages,
                        ".expo/.virtual-metro-entry",
                        "index.android.bundle",
                        hostHandlers,
                    )
                    val componentFactory = ComponentFactory()
                    // Default component registrations are added to the factory before it is handed
                    // to ReactHostImpl below.
                    DefaultComponentsRegistry.register(componentFactory)
                    val handlerIterator = hostHandlers.iterator()
                    if (handlerIterator.hasNext()) {
                        throw ExpoLogger.unexpectedHandler(handlerIterator)
                    }
                    val host = ReactHostImpl(applicationContext, config, componentFactory)
                    val listenerIterator = hostHandlers.iterator()
                    if (listenerIterator.hasNext()) {
                        throw ExpoLogger.unexpectedHandler(listenerIterator)
                    }
                    // The listener is attached before the host is stored in the holder, so any
                    // later caller gets a host that already carries it.
                    host.instanceEventListeners.add(ExpoHostListener(hostHandlers))
                    ReactHostHolder.reactHost = host
                }
                // Returns the cached host, whether it was built by this call or an earlier one.
                return ReactHostHolder.reactHost as ReactHost
            }
            1 -> {
                val module = payload as BaseModule
                val hostContext = module.appContext()
                val moduleDirectory = hostContext.moduleDirectory
                // Any exception from the registry lookup is swallowed and treated as no legacy
                // emitter, so the branch returns null instead of failing.
                val legacyEmitter = (try {
                    hostContext.legacyModules.registry.get(LegacyEventEmitter::class.java)
                } catch (e: Exception) {
                    null
                }) as LegacyEventEmitter?
                if (legacyEmitter != null) {
                    val entries = moduleDirectory.entries
                    // Matches by identity, not equals, so an equal but distinct module instance is
                    // not found; with no match the error lists every registered key, for example
                    // "[A, B]".
                    val entry = entries.values.firstOrNull { it.module === module }
                        ?: throw IllegalArgumentException(
                            "Cannot create an event emitter for module ${module.javaClass}" +
                                " that isn't present in the module registry. Available modules: [" +
                                entries.keys.joinToString(", ") + "]."
                        )
                    // The emitter gets the weak context reference, so it does not keep the React
                    // context alive.
                    return ModuleEventEmitter(entry, legacyEmitter, hostContext.contextHolder.weakContext)
                }
                return null
            }
            2 -> {
                // Detaches the pre-draw listener from the edit text's view tree observer; both
                // stored fields are cast, so the holder must already hold them.
                val holder = payload as PreDrawHolder
                (holder.editText as EditText).viewTreeObserver
                    .removeOnPreDrawListener(holder.preDrawListener as PreDrawListener)
                return Unit
            }
            3 -> {
                // Bottom system-bar inset in pixels as a Float, for example 63 becomes 63.0f.
                return (payload as WindowInsetsCompat).systemBarInsets.bottom.toFloat()
            }
            4 -> {
                return SplashHostAdapter(payload as SplashScreenHost)
            }
            5 -> {
                val session = payload as SessionModule
                // A released session schedules nothing; otherwise SessionTask is launched on the
                // main scope and this call returns without waiting for it.
                if (!session.released) {
                    session.appContext().mainScope.launch(block = SessionTask(1, session, null))
                }
                return Unit
            }
            6 -> {
                val request = payload as ResolverRequest
                val resolver = request.resolver
                val target = request.target
                if (resolver != null) {
                    // A non-null result from the request's own resolver wins; a null resolver or a
                    // null result both fall back to DefaultResolver with the same target.
                    val resolution = resolver.resolve(target)
                    if (resolution != null) {
                        return resolution
                    }
                }
                return DefaultResolver.resolve(target)
            }
            7 -> {
                // Inflating with a null parent returns an unattached root; the cast below assumes
                // the layout's root is a ViewGroup.
                val view = View.inflate(
                    (payload as io.sentry.internal.debugmeta.c_2).activity as MainActivity,
                    R.layout.splash_screen_view,
                    null,
                )
                return view as ViewGroup
            }
            // Flushes buffered bytes to the underlying stream; an IOException from the flush
            // reaches the caller.
            8 -> {
                (payload as BufferedOutputStream).flush()
                return Unit
            }
            9 -> {
                val cacheDir = (payload as ContextProvider).context().cacheDir
                val file = File(cacheDir, ".clipboard")
                // mkdirs also creates missing parents; its Boolean result is not checked, so the
                // File is returned whether the directory was created, already existed, or could
                // not be made.
                file.mkdirs()
                return file
            }
            10 -> {
                // Only narrows the type; an object of another class throws ClassCastException.
                return payload as RegistryEntry
            }
            11 -> {
                return ModuleAdapter(payload as BaseAdapter)
            }
            12 -> {
                // Hands back the payload unchanged, including null.
                return payload
            }
            13 -> {
                return SpecAdapter(payload as ModuleSpec)
            }
            14 -> {
                val module = payload as TtsModule
                val context = module.appContext().contextHolder.reactContext()
                val listener = TtsListener(module)
                // TextToSpeech reports readiness later through the listener, so the engine is
                // stored on the module immediately, before it can speak.
                val engine = TextToSpeech(context, listener)
                module.textToSpeech = engine
                return engine
            }
            15 -> {
                // Unwraps two levels: the holder's delegate must be a DelegateHolder, whose value
                // is returned.
                return ((payload as ModuleHolder).delegate as DelegateHolder).value()
            }
            16 -> {
                return (payload as DataSource).length()
            }
            17 -> {
                val reference = payload as WeakPlayerRef
                // The weak reference may already be cleared, in which case no initialisation is
                // launched.
                val view = reference.playerReference.get() as PlayerView?
                if (view != null) {
                    val player = view as VideoPlayer
                    val hostContext = player.appContext
                    if (hostContext != null) {
                        val scope = hostContext.mainScope
                        if (scope != null) {
                            // Launch needs both an app context and a main scope; if either is null
                            // the player is left as it is.
                            scope.launch(block = PlayerInitLambda(player, null, 14))
                        }
                    }
                }
                // Release runs on every path, whether or not initialisation was launched.
                reference.release()
                return Unit
            }
            18 -> {
                val handler = payload as DismissHandler
                val state = handler.state
                // This guard makes dismissal run once: a handler already dismissing or dismissed
                // is left alone, so onDismiss is not called twice; otherwise the callback runs
                // first, then isPresented is cleared, then finishDismiss.
                if (state != DismissState.DISMISSING && state != DismissState.DISMISSED) {
                    handler.onDismiss.invoke()
                    handler.isPresented = false
                    handler.finishDismiss()
                }
                return Unit
            }
            19 -> {
                val context: ReactContext? = (payload as AudioModule).hostContext.contextHolder.reactContext()
                val systemService = context?.getSystemService(Context.AUDIO_SERVICE)
                // A missing React context and a service that is not an AudioManager both end in
                // ModuleException(5) rather than a null return.
                return systemService as? AudioManager ?: throw ModuleException(5)
            }
            20 -> {
                val context = (payload as ViewHolder).view.context
                val reactContext = context as? ReactContext
                val currentActivity = reactContext?.currentActivity
                // With no React context, no current activity, or an activity that owns no back
                // dispatcher, the branch does nothing.
                val owner = currentActivity as? OnBackPressedDispatcherOwner
                if (owner != null) {
                    owner.onBackPressedDispatcher?.onBackPressed()
                }
                return Unit
            }
            // Attaches a newly created NoopListener to the player each time this branch runs.
            21 -> {
                (payload as VideoPlayer).addListener(NoopListener())
                return Unit
            }
            22 -> {
                val state = payload as FullscreenState
                // The state's activity must be a FullscreenPlayerActivity; the presenter receives
                // both the state and that activity.
                val activity = state.activity as FullscreenPlayerActivity
                return FullscreenPresenter(state, activity)
            }
            23 -> {
                return AppearanceModule.colorSchemeOf(payload as AppearanceModule)
            }
            24 -> {
                return ModuleWrapper((payload as HolderProvider).appContext())
            }
            25 -> {
                return ExpoBridgeModule.appContextOf(payload as ExpoBridgeModule)
            }
            26 -> {
                val entry = payload as ModuleEntry
                // The flag is set before building starts and stays set even if building throws.
                entry.jsObjectRequested = true
                val module = entry.module
                // Traced section, closed in the finally block below.
                ExpoLogger.beginTrace("[ExpoModulesCore] ", StringHelper.concat(entry.name(), ".jsObject"))
                // The try and finally pair keeps trace sections balanced: endSection runs even
                // when attaching decorators or creating the object throws, and the exception still
                // propagates.
                val moduleObject = try {
                    val hostContext = module.appContext()
                    val runtime = module.runtimeContext()
                    val deallocator = runtime.deallocator
                    val decorators = JSDecoratorsBridgingObject(deallocator)
                    // Decorators are filled before created.decorate, so the new module object
                    // receives them.
                    ModuleEntry.attachDecorators(entry, decorators, hostContext, runtime)
                    val created = JavaScriptModuleObject(deallocator, entry.name())
                    created.decorate(decorators)
                    created
                } finally {
                    Trace.endSection()
                }
                return moduleObject
            }
            27 -> {
                // Iterates the array in index order.
                return (payload as Array<Any?>).iterator()
            }
            28 -> {
                // Delegates to the iterable's own iterator.
                return (payload as Iterable<*>).iterator()
            }
            else -> {
                // Restores the saved bundle if it has not expired, then clears the store.
                val store = payload as BundleStore
                // Starts from an empty Bundle, so an expired, missing or unreadable entry still
                // yields a usable Bundle.
                var bundle = Bundle()
                val preferences = store.preferences
                // The expiry is compared with the current time in epoch milliseconds; a missing
                // key reads as 0, which never passes. For example, expire = now + 5000 restores
                // the bundle and expire = now - 1 does not.
                if (preferences.getLong("expire", 0L) > Date().time) {
                    val encoded = preferences.getString("bundle", null)
                    if (encoded != null) {
                        val bytes = Base64.decode(encoded, Base64.DEFAULT)
                        val parcel = Parcel.obtain()
                        parcel.unmarshall(bytes, 0, bytes.size)
                        // unmarshall leaves the read position at the end of the data, so it is
                        // reset to 0 before the bundle is read back.
                        parcel.setDataPosition(0)
                        val restored = parcel.readBundle(null)
                        // The parcel goes back to the pool right after the read; restored does not
                        // depend on it.
                        parcel.recycle()
                        if (restored != null) {
                            bundle = restored
                        }
                    }
                }
                // The preferences are cleared on every path, restored or not, so a saved bundle is
                // read at most once; commit writes synchronously before returning.
                val editor = preferences.edit()
                editor.clear()
                editor.commit()
                return bundle
            }
        }
    }
}
