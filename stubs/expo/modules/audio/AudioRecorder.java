// Stand-in for expo-audio's AudioRecorder: b0() stops recording.
package expo.modules.audio;

public class AudioRecorder {
    public boolean isRecording;

    public void b0() {
        isRecording = false;
    }
}
