// Stand-in for a view's animated value holder: keeps the last value it was given.
package C7;

public class c_2 {
    public float value;

    public void u(float value) { this.value = value; }
}
