/*
 * Callback taking three ints in order: code, priority, selected.
 */
package app.callback;

public interface TripleConsumer {
   void accept(int code, int priority, int selected);
}
