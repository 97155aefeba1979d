package audio

/** expo-audio's module, which `audio.focus` holds in full. */
typealias AudioModule = audio.focus.AudioModule
