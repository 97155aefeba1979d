// Stand-in for expo-audio's AudioRecorder: stopRecording() stops recording.
package expo.modules.audio;

public class AudioRecorder {
    public boolean isRecording;

    /**
     * Only clears the flag, unlike expo-audio's, which also stops the recorder.
     */
    public void stopRecording() {
        isRecording = false;
    }
}
