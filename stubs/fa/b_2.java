// Stand-in for expo-video's player, compared by weak reference.
package fa;

public class b_2 {
}
