// Stand-in for expo-video's player manager entry compared by its view reference.
package fa;

public class c_2 {
}
