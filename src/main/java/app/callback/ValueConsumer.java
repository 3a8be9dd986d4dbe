/*
 * Callback taking an int type tag and an untyped Object value.
 */
package app.callback;

public interface ValueConsumer {
   void accept(int type, Object value);
}
