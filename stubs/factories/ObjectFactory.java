// Stand-in for a pool's object factory; kind 9 makes SHA-256 digest containers.
package factories;

import app.bridge.DigestContainer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ObjectFactory {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    public Object create() {
        try {
            return new DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
