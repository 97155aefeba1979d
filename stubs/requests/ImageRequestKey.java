// Stand-in for an image request key whose priority adjustments are tracked.
package requests;

public class ImageRequestKey {
}
