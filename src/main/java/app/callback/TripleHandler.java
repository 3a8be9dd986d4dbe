/*
 * Handler taking three ints in order: code, priority, selected.
 */
package app.callback;

public interface TripleHandler {
   void handle(int code, int priority, int selected);
}
