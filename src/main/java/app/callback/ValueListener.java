/*
 * Change callback taking an int type tag and an untyped Object value.
 */
package app.callback;

public interface ValueListener {
   void onValueChanged(int type, Object value);
}
