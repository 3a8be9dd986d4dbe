/*
 * Observer taking three ints in order: code, priority, selected.
 */
package app.callback;

public interface TripleObserver {
   void observe(int code, int priority, int selected);
}
