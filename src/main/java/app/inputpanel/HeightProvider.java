/*
 * Single-method contract for anything that can report an int height.
 */
package app.inputpanel;

public interface HeightProvider {
    int getHeight();
}
