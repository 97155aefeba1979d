// Stand-in for EmojiCompat's MetadataRepoLoaderCallback, with the result check the splash sync passes through.
package loading;

public abstract class LoadCallback {
    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable throwable);

    public static boolean verify(boolean result) {
        return result;
    }
}
