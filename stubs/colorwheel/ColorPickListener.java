// Stand-in for a colour-picker library's colour-change listener type; the app's listener implements no method.
package colorwheel;

public interface ColorPickListener {
}
