/*
 * Supplies singleton KType providers for the module's view class and its two Boolean props. Each
 * is paired with a TypeKey when building a LazyType.
 */
package app.notificationoverlay

import expo.modules.nativenotificationoverlay.NativeNotificationOverlayView

import kotlin.reflect.KType
import kotlin.reflect.typeOf

interface ViewClassProvider : () -> KType {
  object viewType : ViewClassProvider {
    override fun invoke(): KType = typeOf<NativeNotificationOverlayView>()
  }
  object blockingType : ViewClassProvider {
    override fun invoke(): KType = typeOf<Boolean>()
  }
  object presentedType : ViewClassProvider {
    override fun invoke(): KType = typeOf<Boolean>()
  }
}
