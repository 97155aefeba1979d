// Stand-in for a text input holding the pre-draw listener registered on it.
package input;

public class PreDrawHolder {
    public Object editText;
    public Object preDrawListener;
}
