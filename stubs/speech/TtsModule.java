// Stand-in for expo-speech's module: its TextToSpeech engine and the init status reported to it.
package speech;

import android.speech.tts.TextToSpeech;
import expo.modules.kotlin.AppContext;
import modules.BaseModule;

public class TtsModule extends BaseModule {
    public TextToSpeech textToSpeech;
    public Integer initStatus;

    public TtsModule(AppContext appContext) {
        super(appContext);
    }
}
