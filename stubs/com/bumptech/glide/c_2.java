// Stand-in for a merged helper class: font file mapping, file deletion, headless task lookup, type keys to classes, uninterruptible future reads.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class c_2 {
    private static final Map<Object, HeadlessTasks> headlessTasks = new WeakHashMap<>();

    /** Stand-in for React Native's HeadlessJsTaskContext: the ids of the active headless tasks. */
    public static class HeadlessTasks {
        public final Set<Integer> activeTaskIds = Collections.synchronizedSet(new HashSet<>());
    }

    /** The headless task context of a React context, made on first use. */
    public static synchronized HeadlessTasks headlessTaskContext(Object reactContext) {
        return headlessTasks.computeIfAbsent(reactContext, context -> new HeadlessTasks());
    }

    /** Maps the font file behind the uri read-only, or gives null when it cannot be opened. */
    public static ByteBuffer mmap(Uri uri, Context context) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static kotlin.reflect.KClass<?> toKClass(typekeys.TypeKey key) {
        return kotlin.jvm.JvmClassMappingKt.getKotlinClass(key.type);
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }

    /** Waits for the future's value without giving up on interrupts, then restores the interrupt flag. */
    public static Object getUninterruptibly(Future<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
