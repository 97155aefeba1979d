// Stand-in for React Native's ImageStoreManager: reads a file on its executor and reports it as base64 or an error.
package com.facebook.react.modules.camera;

import android.util.Base64;

import com.facebook.react.bridge.Callback;
import com.facebook.react.devsupport.MediaSessionTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public class ImageStoreManager {
    public final Executor executor;

    public ImageStoreManager(Executor executor) { this.executor = executor; }

    public void getBase64ForTag(String uri, Callback success, Callback error) {
        executor.execute(new MediaSessionTask(this, uri, success, error));
    }

    public static void readFileAsBase64(ImageStoreManager manager, String path, Callback success, Callback error) {
        try {
            // Reads a plain file path; React Native's module opens the URI through the content
            // resolver.
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            success.invoke(Base64.encodeToString(bytes, Base64.NO_WRAP));
        } catch (IOException e) {
            error.invoke(e.getMessage());
        }
    }
}
