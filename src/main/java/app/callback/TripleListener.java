/*
 * Change callback taking three ints in order: code, priority, selected.
 */
package app.callback;

public interface TripleListener {
   void onTripleChanged(int code, int priority, int selected);
}
