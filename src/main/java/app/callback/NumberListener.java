/*
 * Change callback reporting an int id together with a Number value.
 */
package app.callback;

public interface NumberListener {
   void onNumberChanged(int id, Number number);
}
