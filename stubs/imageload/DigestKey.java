// Stand-in for an image cache key: feeds its identity into a digest.
package imageload;

import java.security.MessageDigest;

public interface DigestKey {
    void updateDigest(MessageDigest digest);
}
