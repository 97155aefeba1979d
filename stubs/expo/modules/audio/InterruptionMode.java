// Stand-in for expo-audio's InterruptionMode.
package expo.modules.audio;

public enum InterruptionMode {
    MIX_WITH_OTHERS,
    DO_NOT_MIX,
    DUCK_OTHERS
}
