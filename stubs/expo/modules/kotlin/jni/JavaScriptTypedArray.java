// Stand-in for Expo's JSI typed array handle.
package expo.modules.kotlin.jni;

public class JavaScriptTypedArray {
}
