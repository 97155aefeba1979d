// Stand-in for a view's animated value holder: keeps the last value it was given.
package C7;

public class PixelValueHolder {
    public float value;

    public void setValue(float value) { this.value = value; }
}
