/*
 * Checks the overlay module's definition from end to end. The module class is found in the
 * provider's module list and built by reflection. Its definition is then read for the name, view
 * class, props and events. The second half creates the view against a Robolectric-backed React
 * context, sets its props and destroys it. Both halves share one context, because creation must
 * register the view as a lifecycle listener and destroy must remove it.
 */
package app.notificationoverlay

import app.support.ValueSupplier
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModulesProvider
import expo.modules.nativenotificationoverlay.NativeNotificationOverlayView
import moduledef.ModuleBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewdefinition.ViewDefinition

@RunWith(RobolectricTestRunner::class)
class NativeNotificationOverlayModuleTest {
  @Suppress("UNCHECKED_CAST")
  @Test
  fun definitionDescribesTheOverlayView() {
    // ValueSupplier(24) yields the ModulesProvider. The single call fails the test if the overlay
    // module appears zero times or more than once.
    val modules = (ValueSupplier(24).invoke() as ModulesProvider).modulesList
    val module = modules.single { it == NativeNotificationOverlayModule::class.java }
      .getConstructor().newInstance() as ModuleBase
    val definition = module.definition()
    assertEquals("NativeNotificationOverlay", definition.name)
    val views = definition.views.single() as ViewDefinition<NativeNotificationOverlayView>
    assertEquals(NativeNotificationOverlayView::class, views.viewClass)
    assertEquals(NativeNotificationOverlayView::class, views.viewType.classifier)
    // The keys are compared as an ordered list, so the props must be declared in exactly this
    // order, and each one is typed Boolean.
    assertEquals(listOf("blocking", "presented"), views.props.keys.toList())
    views.props.values.forEach { assertEquals(Boolean::class, it.type.lazyType.classifier) }
    assertEquals(listOf("onDidDetachContent", "onDidHide", "onRequestClose"), views.events!!.names.toList())

    val app = RuntimeEnvironment.getApplication()
    val context = ThemedReactContext(ReactApplicationContext(app), app)
    val view = views.createView(context, AppContext())
    // Registration here is what lets destroy be checked later by the view's removal from the same
    // list.
    assertTrue(view in context.lifecycleListeners)
    views.setProp(view, "blocking", false)
    views.setProp(view, "presented", true)
    assertFalse(view.blocking)
    assertTrue(view.presented)
    assertNotNull(views.groupView)
    views.destroy(view)
    assertFalse(view in context.lifecycleListeners)
  }
}
