/*
 * Builds the module definition for the NativeNotificationOverlay view inside a trace section that
 * is closed in finally. The definition has the view type, three events, two Boolean props with
 * their setters, one group view and a destroy callback. Each type is first built as a LazyType
 * from a TypeKey and a ViewClassProvider. If that throws or yields null, it falls back to
 * converting the reflective typeOf result.
 */
package app.notificationoverlay

import android.os.Trace

import anytypes.ValueType
import anytypes.ValueTypeCache

import events.EventDefinition

import expo.modules.nativenotificationoverlay.NativeNotificationOverlayView

import groupview.GroupViewDefinition

import kotlin.reflect.typeOf

import lazytypes.LazyType

import moduledef.ModuleBase
import moduledef.ModuleDefinition
import moduledef.ModuleDefinitionBuilder

import tracing.TraceHelper

import typeconversion.KTypeConversion

import typekeys.TypeKey

import viewdefinition.PropDefinition
import viewdefinition.ViewDefinitionBuilder

import viewhooks.ViewBuilderHooks

class NativeNotificationOverlayModule : ModuleBase() {
  override fun definition(): ModuleDefinition {
    TraceHelper.beginSection(
      "[ExpoModulesCore] ",
      TraceHelper.classSectionName(".ModuleDefinition", NativeNotificationOverlayModule::class.java),
    )
    try {
      val builder = ModuleDefinitionBuilder(this, false)
      builder.name = "NativeNotificationOverlay"
      // runCatching swallows any exception from the first construction, so the typeOf fallback
      // also covers failures and not only null.
      val viewType = runCatching {
        LazyType(
          com.bumptech.glide.c_2.toKClass(TypeKey.of(NativeNotificationOverlayView::class.java, false, null)),
          ViewClassProvider.viewType,
        )
      }.getOrNull() ?: KTypeConversion.toLazyType(typeOf<NativeNotificationOverlayView>())
      val viewBuilder = ViewDefinitionBuilder(NativeNotificationOverlayView::class, viewType, builder.converters)
      val props = viewBuilder.props
      ViewBuilderHooks.configure(viewBuilder)
      viewBuilder.events = EventDefinition(false, arrayOf("onDidDetachContent", "onDidHide", "onRequestClose"))

      // A cached ValueType for the pair (Boolean::class, false) is reused when present. Only on a
      // cache miss is a new one built with the same try-then-fallback resolution.
      val blockingType = ValueTypeCache.entries[Pair(Boolean::class, false)]
        ?: ValueType(
          runCatching {
            LazyType(com.bumptech.glide.c_2.toKClass(TypeKey.BOOLEAN), ViewClassProvider.blockingType)
          }.getOrNull() ?: KTypeConversion.toLazyType(typeOf<Boolean>()),
          null,
        )
      // The setter object writes the incoming value onto the view's blocking property.
      props.put("blocking", PropDefinition("blocking", blockingType, OverlayFlagSetter.blocking))

      val presentedType = ValueTypeCache.entries[Pair(Boolean::class, false)]
        ?: ValueType(
          runCatching {
            LazyType(com.bumptech.glide.c_2.toKClass(TypeKey.BOOLEAN), ViewClassProvider.presentedType)
          }.getOrNull() ?: KTypeConversion.toLazyType(typeOf<Boolean>()),
          null,
        )
      props.put("presented", PropDefinition("presented", presentedType, OverlayFlagSetter.presented))

      // Only one group view may be exported, so a group view already set on this builder, for
      // example through ViewBuilderHooks.configure above, stops the build here.
      if (viewBuilder.groupView != null) {
        throw IllegalArgumentException("The viewManager definition may have exported only one groupView definition.")
      }
      viewBuilder.groupView = GroupViewDefinition(6)
      viewBuilder.onDestroy = ViewDestroyer()
      // The view is registered before the module is built so that the final definition includes
      // it.
      builder.registerView(viewBuilder.build())
      return builder.build()
    } finally {
      // The section is ended even when building throws, which keeps the beginSection call above
      // balanced.
      Trace.endSection()
    }
  }
}
