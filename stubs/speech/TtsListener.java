// Stand-in for expo-speech's init listener: reports the engine's init status to the module.
package speech;

import android.speech.tts.TextToSpeech;

public class TtsListener implements TextToSpeech.OnInitListener {
    public final TtsModule module;

    public TtsListener(TtsModule module) {
        this.module = module;
    }

    @Override
    public void onInit(int status) {
        module.initStatus = status;
    }
}
